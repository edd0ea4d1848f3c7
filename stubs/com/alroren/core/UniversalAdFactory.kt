// Stand-in for the maker's core library (not served): shows full-screen ads through the ads SDK
// stand-in, so a show succeeds or fails as StandInAds.fill says.
package com.alroren.core

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import com.alroren.core.bads.BAdRewardListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.rewarded.RewardItem

object UniversalAdFactory {
    private const val TAG = "UniversalAdFactory"
    private var lastTimeAdClose: Long? = null

    /** Filled: rewards, then dismisses. Otherwise the ad fails to show. */
    fun showRewardedAd(activity: Activity?, callback: FullScreenContentCallback, listener: BAdRewardListener) {
        Log.d(TAG, "showRewardedAd")
        StandInAds.post {
            if (StandInAds.fill && activity != null) {
                listener.onAdRewarded(RewardItem("reward", 1))
                callback.onAdDismissedFullScreenContent()
            } else {
                callback.onAdFailedToShowFullScreenContent(AdError())
            }
        }
    }

    fun showInterstitialAd(activity: Activity?) = showInterstitialAdWithInterval(activity, AdListener(), 0)

    /** Shows, then calls onAdClosed, only when `interval` ms have passed since the last ad closed. */
    fun showInterstitialAdWithInterval(activity: Activity?, listener: AdListener, interval: Long) {
        Log.d(TAG, "showInterstitialAd")
        val last = lastTimeAdClose
        if (last != null && SystemClock.uptimeMillis() - last < interval) return
        StandInAds.post {
            if (StandInAds.fill && activity != null) {
                updateLastTimeAdClose()
                listener.onAdClosed()
            } else {
                listener.onAdFailedToLoad(LoadAdError())
            }
        }
    }

    fun updateLastTimeAdClose() {
        lastTimeAdClose = SystemClock.uptimeMillis()
    }
}
