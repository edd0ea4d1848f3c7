// Stand-in for the maker's core library's analytics helpers (not served): events and ad revenue
// are written to the log instead of Firebase and Adjust.
package com.alroren.core.utils

import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

object FirebaseHelper {
    fun logEvent(name: String, bundle: Bundle? = null) {
        Log.d("FirebaseHelper", "$name ${bundle ?: ""}")
    }
}

object AdjustHelper {
    fun handleBannerAdRevenue(adView: AdView, adValue: AdValue) {
        Log.d("AdjustHelper", "banner ${adView.adUnitId} ${adValue.valueMicros} ${adValue.currencyCode}")
    }

    fun handleNativeAdRevenue(ad: NativeAd, adValue: AdValue) {
        Log.d("AdjustHelper", "native ${ad.headline} ${adValue.valueMicros} ${adValue.currencyCode}")
    }
}
