// Stand-in for the Google Mobile Ads SDK's native ads: a plain ad whose assets a caller can set,
// and the views that show it.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.VideoOptions

class NativeAd {
    var headline: String? = null
    var body: String? = null
    var callToAction: String? = null
    var advertiser: String? = null
    var starRating: Double? = null
    var icon: Image? = null
    private var paidEventListener: OnPaidEventListener? = null

    /**
     * Nothing here ever calls the listener; the SDK calls it when an ad earns revenue.
     */
    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        paidEventListener = listener
    }

    class Image(val drawable: Drawable?)
}

class NativeAdOptions {
    class Builder {
        fun setMediaAspectRatio(ratio: Int) = this
        fun setVideoOptions(options: VideoOptions) = this
        fun build() = NativeAdOptions()
    }
}

class MediaView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var imageScaleType: ImageView.ScaleType? = null
}

class NativeAdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var starRatingView: View? = null
    var advertiserView: View? = null
    var mediaView: MediaView? = null
    private var ad: NativeAd? = null

    /**
     * Only keeps the ad; the SDK's view also tracks impressions and clicks.
     */
    fun setNativeAd(ad: NativeAd) {
        this.ad = ad
    }
}
