/*
 * Robolectric tests of shared helpers called from a running MainActivity: the loading dialog's
 * timed callback, native ad loading and population, a forced interstitial, and reading and
 * filtering the wallpaper list. StandInAds.fill decides whether an ad request fills, and a saved
 * premium flag suppresses ads.
 */
package com.alroren.livewallpaper

import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import com.alroren.livewallpaper.databinding.LayoutNativeAdBinding
import com.alroren.livewallpaper.model.LiveWPData
import com.alroren.livewallpaper.ui.dialog.LoadingDialog
import com.alroren.livewallpaper.utils.AdsUtils
import com.alroren.livewallpaper.utils.AppConfig
import com.alroren.livewallpaper.utils.LiveWPUtils
import com.alroren.livewallpaper.utils.RemoteConfigExt
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** LoadingDialog, AdsUtils and LiveWPUtils as the app's screens call them. */
@RunWith(RobolectricTestRunner::class)
class PublicCallsTest {
    /**
     * JUnit builds a new instance per test, so every test gets its own resumed activity.
     */
    private val controller = launch()
    private val activity = controller.get()

    @After
    fun fillAds() {
        // Restores filling so a test that turned it off does not leak into the next.
        StandInAds.fill = true
    }

    /**
     * Shows the dialog under the tag "loading" and runs pending tasks so it is attached before the
     * caller goes on.
     */
    private fun loadingDialog(onDone: () -> Unit) =
        LoadingDialog.newInstance("Loading") { onDone() }.also { it.show(activity.supportFragmentManager, "loading"); idle() }

    @Test
    fun loadingDialogCallsBackOnceThenCloses() {
        var calls = 0
        loadingDialog { calls++ }
        // Recreation destroys the shown dialog and restores it from saved state; the one found by
        // tag below is that restored copy.
        controller.recreate()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("loading") as LoadingDialog
        assertEquals("Loading", dialog.binding.textMessage.text.toString())
        assertEquals(false, dialog.isCancelable)
        // Twice the configured loading time lets the timer run out; exactly one call means
        // recreation neither lost nor repeated it.
        idle(RemoteConfigExt.loadingScreenTimeMs() * 2)
        assertEquals(1, calls)
        assertEquals(false, dialog.isAdded)
    }

    @Test
    fun removedLoadingDialogNeverCallsBack() {
        var calls = 0
        // Dismissed before its time runs out, the dialog must not call back.
        loadingDialog { calls++ }.dismiss()
        idle(RemoteConfigExt.loadingScreenTimeMs())
        assertEquals(0, calls)
    }

    /** Loads into a new native-ad layout and checks the shimmer, the ad view and its headline. */
    private fun assertLoad(load: (LayoutNativeAdBinding, Boolean) -> Unit, hideOnFailure: Boolean, adVisibility: Int, headline: String) {
        val views = LayoutNativeAdBinding.inflate(activity.layoutInflater, null, false)
        load(views, hideOnFailure)
        // Lets posted load results land before the views are checked.
        idle()
        assertEquals(View.GONE, views.shimmerLayout.visibility)
        assertEquals(adVisibility, views.adView.visibility)
        assertEquals(headline, views.adView.findViewById<TextView>(R.id.ad_headline).text.toString())
    }

    @Test
    fun nativeAdWithShimmerForActivityFragmentAndDialog() {
        val dialog = loadingDialog {}
        val loads = listOf<(LayoutNativeAdBinding, Boolean) -> Unit>(
            { v, hide -> AdsUtils.loadNativeAdWithShimmer(activity, v.shimmerLayout, v.adView, hide) },
            { v, hide -> AdsUtils.loadNativeAdWithShimmer(activity.top(), v.shimmerLayout, v.adView, hide) },
            { v, hide -> AdsUtils.loadNativeAdWithShimmer(dialog, v.shimmerLayout, v.adView, hide) }
        )
        for (load in loads) {
            // Per host: a filled load shows the ad with its headline; an empty load hides the view
            // only when hideOnFailure is true, and otherwise leaves it visible with no headline.
            StandInAds.fill = true
            assertLoad(load, true, View.VISIBLE, "Test ad")
            StandInAds.fill = false
            assertLoad(load, true, View.GONE, "")
            assertLoad(load, false, View.VISIBLE, "")
        }
        StandInAds.fill = true
        // With the premium flag saved, every host must hide the ad view even though requests would
        // fill.
        activity.getSharedPreferences(MyApplication.PREFS, 0).edit().putBoolean("is_premium", true).commit()
        for (load in loads) assertLoad(load, true, View.GONE, "")
    }

    @Test
    fun populateNativeAdViewShowsStarsOrAdvertiser() {
        fun populate(ad: NativeAd, showMedia: Boolean = true) =
            LayoutNativeAdBinding.inflate(activity.layoutInflater, null, false).adView
                .also { AdsUtils.populateNativeAdView(ad, it, showMedia) }
        fun View.shown(id: Int) = findViewById<View>(id).visibility
        // A star rating wins: the stars show and the advertiser line is gone even though an
        // advertiser is set.
        val rated = populate(NativeAd().apply { starRating = 4.0; advertiser = "Maker" })
        assertEquals(View.VISIBLE, rated.shown(R.id.ad_stars))
        assertEquals(View.GONE, rated.shown(R.id.ad_advertiser))
        val advertised = populate(NativeAd().apply { advertiser = "Maker" })
        assertEquals(View.GONE, advertised.shown(R.id.ad_stars))
        assertEquals("Maker", advertised.findViewById<TextView>(R.id.ad_advertiser).text)
        assertEquals(View.VISIBLE, advertised.shown(R.id.ad_advertiser))
        // With neither field the advertiser line keeps its space as INVISIBLE, the icon is GONE,
        // and showMedia false leaves no media view.
        val plain = populate(NativeAd(), showMedia = false)
        assertEquals(View.INVISIBLE, plain.shown(R.id.ad_advertiser))
        assertEquals(View.GONE, plain.shown(R.id.ad_icon))
        assertTrue(rated.mediaView != null)
        assertNull(plain.mediaView)
    }

    @Test
    fun forcedInterstitialHidesSystemBarsWhenClosed() {
        val bars = activity.window.insetsController!!
        val statusAndNavigation = WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
        // The bars start visible, so the check passes only if the forced ad path hides them again.
        bars.show(statusAndNavigation)
        AdsUtils.forceShowInterstitialAd(activity, 0)
        idle()
        assertEquals(0, bars.requestedVisibleTypes and statusAndNavigation)
    }

    @Test
    fun readLiveWPDataListMarksWatchAds() {
        val list = LiveWPUtils.readLiveWPDataList(activity, AppConfig.WALLPAPER_JSON_FILE)!!
        // Of the six entries, three must be flagged; two of those paths are the ones
        // RemoteConfigExt.getWatchAdsList returns.
        assertEquals(6, list.size)
        assertEquals(
            setOf("nature/forest.mp4", "space/galaxy.mp4", "city/night.mp4"),
            list.filter { it.watchAd }.map { it.path }.toSet()
        )
        // A missing asset yields an empty list, not null.
        assertEquals(0, LiveWPUtils.readLiveWPDataList(activity, "missing.json")!!.size)
    }

    @Test
    fun filterByCategoryMatchesSubstrings() {
        val data = listOf(LiveWPData("a", "Nature"), LiveWPData("b", "Space"))
        // A null list or category gives nothing; a category matches as a substring, so "atur"
        // keeps only the row in Nature.
        assertEquals(0, LiveWPUtils.filterByCategory(null, "Nature").size)
        assertEquals(0, LiveWPUtils.filterByCategory(data, null).size)
        assertEquals(2, LiveWPUtils.filterByCategory(data, "").size)
        assertEquals(listOf("a"), LiveWPUtils.filterByCategory(data, "atur").map { it.path })
    }
}
