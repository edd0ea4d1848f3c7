/*
 * Holds a native ad block, a shimmer placeholder and the ad view, found under the given root; the
 * tests expect a load to leave the shimmer gone and the ad view shown or hidden by the result.
 */
package com.alroren.livewallpaper.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alroren.livewallpaper.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView

class LayoutNativeAdBinding(rootView: View) : Binding(rootView) {
    val shimmerLayout: ShimmerFrameLayout = rootView.findViewById(R.id.shimmer_layout)
    val adView: NativeAdView = rootView.findViewById(R.id.ad_view)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LayoutNativeAdBinding(inflater.inflateLayout(R.layout.layout_native_ad, parent, attachToParent))
    }
}
