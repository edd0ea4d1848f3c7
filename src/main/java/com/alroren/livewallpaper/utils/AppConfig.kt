/*
 * App-wide constants, including the wallpaper list asset path; showLoadingScreen always returns
 * true.
 */
package com.alroren.livewallpaper.utils

class AppConfig {
    companion object {
        const val ADJUST_TOKEN = "YOUR_ADJUST_TOKEN"
        const val UnityGameID = ""
        const val WALLPAPER_JSON_FILE = "wallpaper/wallpaper_list.json"
        val showLoadingScreen get() = true
    }
}
