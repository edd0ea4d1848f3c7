/*
 * Loads native ads, shows a shimmer placeholder while a load runs, and fills a NativeAdView with
 * the loaded ad's assets; interstitial display is handed to UniversalAdFactory. loadFullNativeAd
 * builds an AdLoader directly and returns the ad through callbacks. The three
 * loadNativeAdWithShimmer overloads go through NativeAdHolder and route success into
 * populateNativeAdView, differing only in where the context and ad unit string come from. For
 * premium users, as reported by MyApplication.isPremium, the shimmer overloads make no request and
 * just hide the placeholders.
 */
package com.alroren.livewallpaper.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alroren.core.UniversalAdFactory
import com.alroren.core.bads.NativeAdHolder
import com.alroren.core.utils.AdjustHelper
import com.alroren.livewallpaper.MyApplication
import com.alroren.livewallpaper.R
import com.alroren.livewallpaper.base.BaseActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class AdsUtils {
    companion object {

        // Load a native ad and hand it to onAdLoaded
        fun loadFullNativeAd(
            context: Context?,
            adUnitId: String?,
            onAdLoaded: (NativeAd) -> Unit,
            onAdFailedToLoad: () -> Unit,
            mediaAspectRatio: Int = 1
        ) {
            // With a null context or ad unit id nothing is requested and neither callback runs, so
            // a caller waiting on one of them gets no answer.
            context?.let {
                adUnitId?.let {
                    val builder: AdLoader.Builder = AdLoader.Builder(context, adUnitId)
                    // Video assets start muted and ask for custom playback controls;
                    // mediaAspectRatio defaults to 1 and goes straight to the options builder.
                    val videoOptions = VideoOptions.Builder().setStartMuted(true).setCustomControlsRequested(true).build()
                    val adOptions =
                        NativeAdOptions.Builder().setMediaAspectRatio(mediaAspectRatio).setVideoOptions(videoOptions).build()
                    builder.withNativeAdOptions(adOptions)
                    // Handle the native ad
                    builder.forNativeAd { ad: NativeAd ->
                        ad.setOnPaidEventListener { adValue ->
                            AdjustHelper.handleNativeAdRevenue(ad, adValue)
                        }
                        // The paid-event listener is attached before the ad reaches the caller, so
                        // revenue from any impression is forwarded to AdjustHelper.
                        onAdLoaded(ad)
                    }
                    // Handle ad failure
                    builder.withAdListener(
                        object : AdListener() {
                            // The LoadAdError details are dropped; the caller only learns that
                            // loading failed.
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                onAdFailedToLoad()
                            }
                        }
                    )
                    // Build the AdLoader
                    val adLoader = builder.build()
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }
        }

        // Load and populate a native ad with shimmer effect
        // Note: this is for activity
        fun loadNativeAdWithShimmer(
            activity: Activity?,
            shimmerLayout: ShimmerFrameLayout,
            nativeAdView: NativeAdView,
            hideOnFailure: Boolean = true,
            adUnitResId: Int = R.string.admob_native_id
        ) {
            // On the premium path the shimmer stops and hides, and the ad view is hidden only when
            // hideOnFailure is true, matching the failure branch below.
            if (MyApplication.isPremium()) {
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
                if (hideOnFailure) nativeAdView.visibility = View.GONE
            } else {
                // A null activity leaves everything as it is: no shimmer starts and no ad loads.
                activity?.let {
                    shimmerLayout.startShimmer()
                    // Both callbacks stop and hide the shimmer; success fills nativeAdView, while
                    // failure hides it only when hideOnFailure is true and otherwise keeps the
                    // visibility the layout gave it.
                    NativeAdHolder.loadNativeAd(
                        activity,
                        activity.getString(adUnitResId),
                        {
                            shimmerLayout.stopShimmer()
                            shimmerLayout.visibility = View.GONE
                            populateNativeAdView(it, nativeAdView)
                        },
                        {
                            shimmerLayout.stopShimmer()
                            shimmerLayout.visibility = View.GONE
                            if (hideOnFailure) nativeAdView.visibility = View.GONE
                        }
                    )
                }
            }
        }

        // Load and populate a native ad with shimmer effect
        // Note: this is for fragment
        fun loadNativeAdWithShimmer(
            fragment: Fragment?,
            shimmerLayout: ShimmerFrameLayout,
            nativeAdView: NativeAdView,
            hideOnFailure: Boolean = true,
            adUnitResId: Int = R.string.admob_native_id
        ) {
            if (MyApplication.isPremium()) {
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
                if (hideOnFailure) nativeAdView.visibility = View.GONE
            } else {
                // getString throws IllegalStateException if the fragment is not attached to a
                // context, so call this while the fragment is added.
                fragment?.let { frag ->
                    shimmerLayout.startShimmer()
                    NativeAdHolder.loadNativeAd(
                        frag.activity,
                        frag.getString(adUnitResId),
                        {
                            shimmerLayout.stopShimmer()
                            shimmerLayout.visibility = View.GONE
                            populateNativeAdView(it, nativeAdView)
                        },
                        {
                            shimmerLayout.stopShimmer()
                            shimmerLayout.visibility = View.GONE
                            if (hideOnFailure) nativeAdView.visibility = View.GONE
                        }
                    )
                }
            }
        }

        // Load and populate a native ad with shimmer effect
        // Note: this is for dialog fragment
        fun loadNativeAdWithShimmer(
            dialogFragment: DialogFragment?,
            shimmerLayout: ShimmerFrameLayout,
            nativeAdView: NativeAdView,
            hideOnFailure: Boolean = true,
            adUnitResId: Int = R.string.admob_native_id
        ) {
            if (MyApplication.isPremium()) {
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
                if (hideOnFailure) nativeAdView.visibility = View.GONE
            } else {
                // Because DialogFragment extends Fragment, Kotlin picks this overload for
                // arguments typed as DialogFragment and the fragment overload otherwise; the
                // behavior is the same.
                dialogFragment?.let { frag ->
                    shimmerLayout.startShimmer()
                    NativeAdHolder.loadNativeAd(
                        frag.activity,
                        frag.getString(adUnitResId),
                        {
                            shimmerLayout.stopShimmer()
                            shimmerLayout.visibility = View.GONE
                            populateNativeAdView(it, nativeAdView)
                        },
                        {
                            shimmerLayout.stopShimmer()
                            shimmerLayout.visibility = View.GONE
                            if (hideOnFailure) nativeAdView.visibility = View.GONE
                        }
                    )
                }
            }
        }

        // Populate the NativeAdView with NativeAd data
        fun populateNativeAdView(
            nativeAd: NativeAd,
            adView: NativeAdView?,
            showMedia: Boolean = true,
            centerCrop: Boolean = true
        ) {
            // Ensure the adView is not null
            adView ?: return

            // Headline
            adView.findViewById<TextView>(R.id.ad_headline)?.apply {
                // Each asset view found in the layout is filled and assigned to the matching
                // NativeAdView property so the SDK knows which view shows that asset; optional
                // views missing from the layout are skipped.
                text = nativeAd.headline
                adView.headlineView = this
            }

            adView.findViewById<Button>(R.id.ad_call_to_action)?.apply {
                text = nativeAd.callToAction
                adView.callToActionView = this
            }

            // Icon
            adView.findViewById<ImageView>(R.id.ad_icon)?.apply {
                nativeAd.icon.let {
                    // A missing icon hides the ImageView, but it is still assigned as iconView.
                    if (it == null) visibility = View.GONE
                    else setImageDrawable(it.drawable)
                }
                adView.iconView = this
            }
            // Body
            adView.findViewById<TextView>(R.id.ad_body)?.apply {
                text = nativeAd.body
                adView.bodyView = this
            }
            // Star rating and advertiser
            val adStars: RatingBar = adView.findViewById(R.id.ad_stars)
            val adAdvertiserView: TextView = adView.findViewById(R.id.ad_advertiser)
            // Rating and advertiser share a slot: with a rating the stars show and the advertiser
            // is GONE; without one the advertiser text shows, or becomes INVISIBLE when absent so
            // the slot keeps its space.
            if (nativeAd.starRating == null) {
                adStars.visibility = View.GONE
                if (nativeAd.advertiser == null) {
                    adAdvertiserView.visibility = View.INVISIBLE
                } else {
                    adAdvertiserView.apply {
                        text = nativeAd.advertiser
                        visibility = View.VISIBLE
                    }
                }
            } else {
                adStars.apply {
                    // starRating is a Double, while RatingBar takes a Float.
                    rating = nativeAd.starRating!!.toFloat()
                    visibility = View.VISIBLE
                }
                adAdvertiserView.visibility = View.GONE
            }
            adView.starRatingView = adStars
            adView.advertiserView = adAdvertiserView
            // Media
            if (showMedia) {
                adView.findViewById<MediaView>(R.id.ad_media)?.apply {
                    if (centerCrop)
                        // CENTER_CROP is applied only when centerCrop is true; otherwise the
                        // MediaView keeps its own scale type.
                        imageScaleType = ImageView.ScaleType.CENTER_CROP
                    adView.mediaView = this
                }
            }
            adView.visibility = View.VISIBLE
            // setNativeAd comes last, after every asset view has been assigned and the view made
            // visible.
            adView.setNativeAd(nativeAd)
        }

        /**
         * Delegates directly to UniversalAdFactory, with no premium check in this method.
         */
        fun showInterstitialAd(activity: FragmentActivity?) {
            UniversalAdFactory.showInterstitialAd(activity)
        }


        fun forceShowInterstitialAd(fragmentActivity: FragmentActivity?, interval: Long) {
            // The interval is passed to UniversalAdFactory unchanged, and its effect is decided
            // there.
            UniversalAdFactory.showInterstitialAdWithInterval(
                fragmentActivity,
                object : AdListener() {
                    override fun onAdClosed() {
                        // After the interstitial closes, a BaseActivity hides its system bars
                        // again; other activities are left as they are.
                        if (fragmentActivity is BaseActivity) {
                            fragmentActivity.hideSystemBars()
                        }
                    }
                },
                interval
            )
        }
    }
}
