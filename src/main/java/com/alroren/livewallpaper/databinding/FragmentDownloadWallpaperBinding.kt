/*
 * Holds the download screen's path text and back button, found by id in
 * fragment_download_wallpaper when the binding is built; a missing id throws then rather than on
 * first use.
 */
package com.alroren.livewallpaper.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.alroren.livewallpaper.R

class FragmentDownloadWallpaperBinding(rootView: View) : Binding(rootView) {
    val tvPath: TextView = rootView.findViewById(R.id.tv_path)
    val btnBack: Button = rootView.findViewById(R.id.btn_back)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentDownloadWallpaperBinding(inflater.inflateLayout(R.layout.fragment_download_wallpaper, parent, attachToParent))
    }
}
