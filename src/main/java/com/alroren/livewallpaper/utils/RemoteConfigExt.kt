package com.alroren.livewallpaper.utils

/**
 * No remote-config service is part of this build: these are the app's in-app defaults.
 */
object RemoteConfigExt {
    fun loadingScreenTimeMs(): Long = 2000L

    fun delayedToStartIntroScreen(): Long = 1000L

    /**
     * Paths of the wallpapers that are unlocked by watching a rewarded ad.
     */
    fun getWatchAdsList(): List<String> = listOf("space/galaxy.mp4", "city/night.mp4")
}
