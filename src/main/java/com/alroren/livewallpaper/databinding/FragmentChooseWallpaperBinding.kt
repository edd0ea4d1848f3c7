/*
 * Holds the home screen's views: the row that receives a button per category, the frame that hosts
 * the list fragment, the settings button and a progress bar for ads. inflate builds it from
 * fragment_choose_wallpaper; each view is looked up once, and a missing id throws at construction.
 */
package com.alroren.livewallpaper.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.alroren.livewallpaper.R

class FragmentChooseWallpaperBinding(rootView: View) : Binding(rootView) {
    val categoryContainer: LinearLayout = rootView.findViewById(R.id.category_container)
    val listContainer: FrameLayout = rootView.findViewById(R.id.list_container)
    val btnSetting: Button = rootView.findViewById(R.id.btn_setting)
    val loadingAds: ProgressBar = rootView.findViewById(R.id.loading_ads)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentChooseWallpaperBinding(inflater.inflateLayout(R.layout.fragment_choose_wallpaper, parent, attachToParent))
    }
}
