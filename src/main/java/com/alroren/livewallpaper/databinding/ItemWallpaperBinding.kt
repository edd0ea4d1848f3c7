/*
 * Holds the path text of one wallpaper row; WallpaperAdapter inflates it detached and sets the
 * text on each bind.
 */
package com.alroren.livewallpaper.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alroren.livewallpaper.R

class ItemWallpaperBinding(rootView: View) : Binding(rootView) {
    val tvPath: TextView = rootView.findViewById(R.id.tv_path)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemWallpaperBinding(inflater.inflateLayout(R.layout.item_wallpaper, parent, attachToParent))
    }
}
