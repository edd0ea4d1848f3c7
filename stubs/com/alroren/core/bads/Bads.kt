// Stand-in for the maker's core library's ad classes (not served): open and native ads through the
// ads SDK stand-in.
package com.alroren.core.bads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardItem

interface BAdRewardListener {
    fun onAdRewarded(item: RewardItem)
}

class BRewardedAd {
    var isRewarded = false
}

class AdReport

class AdmobOpenApp private constructor(private val listener: AppOpenListener) {
    interface AppOpenListener {
        fun onOpenAdLoaded(openAd: AdmobOpenApp?)
        fun onOpenAdFailedToLoad(openAd: AdmobOpenApp?)
        fun onOpenAdClosed(openAd: AdmobOpenApp?, adReport: AdReport)
    }

    /** Shows the loaded ad, then reports it closed. */
    fun showAdIfAvailable(activity: Activity?) = StandInAds.post {
        listener.onOpenAdClosed(this, AdReport())
    }

    companion object {
        fun loadOpenAd(context: Context?, listener: AppOpenListener) {
            Log.d("AdmobOpenApp", "loadOpenAd")
            StandInAds.post {
                if (StandInAds.fill && context != null) listener.onOpenAdLoaded(AdmobOpenApp(listener))
                else listener.onOpenAdFailedToLoad(null)
            }
        }
    }
}

object NativeAdHolder {
    fun loadNativeAd(activity: Activity?, adUnitId: String, onAdLoaded: (NativeAd) -> Unit, onAdFailedToLoad: () -> Unit) {
        if (activity == null) return onAdFailedToLoad()
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd(onAdLoaded)
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) = onAdFailedToLoad()
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
