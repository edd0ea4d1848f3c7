package com.alroren.livewallpaper.model

/**
 * One wallpaper of the asset list; Gson fills it. watchAd is also set when the path is in the
 * remote watch-ads list.
 */
class LiveWPData(val path: String = "", val category: String = "", var watchAd: Boolean = false)
