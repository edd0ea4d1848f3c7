package com.alroren.livewallpaper

import android.app.Application
import com.alroren.livewallpaper.utils.WallpaperManager

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        WallpaperManager.context = this
    }

    companion object {
        const val PREFS = "app_prefs"
        private lateinit var instance: MyApplication

        /**
         * A saved flag, false unless set. This build has no purchase flow, so nothing in the app
         * sets it.
         */
        fun isPremium(): Boolean =
            instance.getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean("is_premium", false)
    }
}
