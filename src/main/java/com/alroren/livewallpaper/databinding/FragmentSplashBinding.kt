/*
 * Holds the splash layout's video view and the frame that receives an ad view; both are found once
 * when the binding is built, and inflate attaches the root only on request.
 */
package com.alroren.livewallpaper.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView
import com.alroren.livewallpaper.R

class FragmentSplashBinding(rootView: View) : Binding(rootView) {
    val videoView: VideoView = rootView.findViewById(R.id.video_view)
    val adViewContainer: FrameLayout = rootView.findViewById(R.id.ad_view_container)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentSplashBinding(inflater.inflateLayout(R.layout.fragment_splash, parent, attachToParent))
    }
}
