/*
 * Holds the recycler view that lists a category's wallpapers, found once in
 * fragment_list_wallpaper; inflate adds the root to the parent only when attachToParent is true.
 */
package com.alroren.livewallpaper.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alroren.livewallpaper.R

class FragmentListWallpaperBinding(rootView: View) : Binding(rootView) {
    val rvWallpaper: RecyclerView = rootView.findViewById(R.id.rv_wallpaper)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentListWallpaperBinding(inflater.inflateLayout(R.layout.fragment_list_wallpaper, parent, attachToParent))
    }
}
