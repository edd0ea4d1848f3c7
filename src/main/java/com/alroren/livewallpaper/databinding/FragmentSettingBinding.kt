/*
 * Holds the settings screen's views: a version label, a back button, and text rows for language,
 * rating, feedback, sharing and the privacy policy.
 */
package com.alroren.livewallpaper.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.alroren.livewallpaper.R

class FragmentSettingBinding(rootView: View) : Binding(rootView) {
    /**
     * Wraps the included ad layout's root, so the shimmer and ad view are found inside that
     * subtree and not across the whole screen.
     */
    val layoutNativeAd = LayoutNativeAdBinding(rootView.findViewById(R.id.layout_native_ad))
    val tvVersion: TextView = rootView.findViewById(R.id.tv_version)
    val btnBack: Button = rootView.findViewById(R.id.btn_back)
    val language: TextView = rootView.findViewById(R.id.language)
    val rateUs: TextView = rootView.findViewById(R.id.rate_us)
    val feedback: TextView = rootView.findViewById(R.id.feedback)
    val shareApp: TextView = rootView.findViewById(R.id.share_app)
    val privacyPolicy: TextView = rootView.findViewById(R.id.privacy_policy)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentSettingBinding(inflater.inflateLayout(R.layout.fragment_setting, parent, attachToParent))
    }
}
