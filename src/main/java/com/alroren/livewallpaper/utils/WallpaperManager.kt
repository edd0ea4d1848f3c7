package com.alroren.livewallpaper.utils

import android.content.Context
import com.alroren.livewallpaper.model.LiveWPData

object WallpaperManager {
    /**
     * The application context, given by MyApplication.
     */
    lateinit var context: Context

    private val wallpapers: MutableList<LiveWPData> by lazy {
        LiveWPUtils.readLiveWPDataList(context, AppConfig.WALLPAPER_JSON_FILE).orEmpty().toMutableList()
    }

    /**
     * Loads the list on first use and shuffles it.
     */
    fun shuffled() {
        wallpapers.shuffle()
    }

    /**
     * "All" gives every wallpaper; any other name only the wallpapers of that category.
     */
    fun getWallpaperList(categoryName: String): List<LiveWPData> =
        if (categoryName == "All") wallpapers else LiveWPUtils.filterByCategory(wallpapers, categoryName)
}
