// Stand-in for the Google Mobile Ads SDK (not served by any registry here): only the members the
// app calls. No ad network is reached; StandInAds.fill decides whether loads and shows succeed.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/** The stand-in's one switch: on, every load fills with a plain test ad; off, every load or show fails. */
object StandInAds {
    var fill = true

    /** Ad callbacks arrive later, on the main thread, as the SDK's do. */
    fun post(callback: () -> Unit) {
        Handler(Looper.getMainLooper()).post(callback)
    }
}

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}

class AdValue(val valueMicros: Long, val currencyCode: String)

class AdSize(val width: Int, val height: Int) {
    companion object {
        val LARGE_BANNER = AdSize(320, 100)
    }
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError

class LoadAdError : AdError()

open class AdListener {
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

open class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(e: AdError) {}
}

/** A banner: a filled load shows a plain "Test ad" label. */
class AdView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var adUnitId = ""
    private var size: AdSize? = null
    private var paidEventListener: OnPaidEventListener? = null

    fun setAdSize(size: AdSize) {
        this.size = size
    }

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        paidEventListener = listener
    }

    fun loadAd(request: AdRequest) = StandInAds.post {
        if (StandInAds.fill) text = "Test ad"
    }
}

class VideoOptions {
    class Builder {
        fun setStartMuted(muted: Boolean) = this
        fun setCustomControlsRequested(requested: Boolean) = this
        fun build() = VideoOptions()
    }
}

class AdLoader private constructor(private val builder: Builder) {
    fun loadAd(request: AdRequest) = StandInAds.post {
        if (StandInAds.fill) builder.onNativeAd(NativeAd().apply { headline = "Test ad"; body = "A plain test ad" })
        else builder.adListener?.onAdFailedToLoad(LoadAdError())
    }

    class Builder(context: Context, adUnitId: String) {
        internal var onNativeAd: (NativeAd) -> Unit = {}
        internal var adListener: AdListener? = null

        fun forNativeAd(listener: (NativeAd) -> Unit) = apply { onNativeAd = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(this)
    }
}
