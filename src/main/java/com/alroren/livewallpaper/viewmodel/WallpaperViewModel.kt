package com.alroren.livewallpaper.viewmodel

import androidx.lifecycle.ViewModel
import com.alroren.livewallpaper.model.LiveWPData

class WallpaperViewModel : ViewModel() {
    /**
     * The wallpaper picked from a list, read by the download screen.
     */
    var selected: LiveWPData? = null
        private set

    fun setWallpaper(data: LiveWPData) {
        selected = data
    }
}
