/*
 * Robolectric tests of the settings screen reached from home. They cover the version label, the
 * native ad filled and unfilled, the back button's return with an interstitial logged, each link's
 * intent, the toast when no app opens one, and a language choice lasting across recreation and a
 * new launch.
 */
package com.alroren.livewallpaper

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.alroren.livewallpaper.ui.ChooseWallpaperFragment
import com.alroren.livewallpaper.ui.LanguageFragment
import com.alroren.livewallpaper.ui.SettingFragment
import com.google.android.gms.ads.StandInAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Each test starts at the home screen on its own activity.
     */
    private val controller = launchHome()
    private val store = "https://play.google.com/store/apps/details?id=com.alroren.livewallpaper"

    @After
    fun fillAds() {
        StandInAds.fill = true
    }

    private fun settings(): SettingFragment {
        controller.get().click(R.id.btn_setting)
        // The cast fails the test if the settings click did not put SettingFragment on top.
        return controller.get().top() as SettingFragment
    }

    @Test
    fun settingsShowVersionAndNativeAdThenBack() {
        val settings = settings()
        val ad = settings.binding.layoutNativeAd
        assertEquals("Version (1.1.9)", settings.binding.tvVersion.text)
        assertEquals("Test ad", ad.adView.findViewById<TextView>(R.id.ad_headline).text)
        assertEquals(View.GONE, ad.shimmerLayout.visibility)
        // The shimmer must be stopped, not just hidden.
        assertEquals(false, ad.shimmerLayout.isShimmerStarted)
        settings.binding.btnBack.performClick()
        idle()
        assertTrue(controller.get().top() is ChooseWallpaperFragment)
        // Back must both return home and log an interstitial request under UniversalAdFactory.
        assertTrue(logged("UniversalAdFactory", "showInterstitialAd"))
    }

    @Test
    fun unfilledNativeAdHides() {
        StandInAds.fill = false
        val ad = settings().binding.layoutNativeAd
        assertEquals(View.GONE, ad.shimmerLayout.visibility)
        assertEquals(View.GONE, ad.adView.visibility)
    }

    @Test
    fun linksStartTheirIntents() {
        val settings = settings().binding
        val started = { view: View -> view.performClick(); shadowOf(controller.get()).nextStartedActivity }
        assertEquals(store, started(settings.rateUs).dataString)
        val feedback = started(settings.feedback)
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals("Live Wallpaper", feedback.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Live Wallpaper $store", started(settings.shareApp).getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("https://policy.example/privacy-policy/", started(settings.privacyPolicy).dataString)
        // From here Robolectric resolves started intents and throws when no activity matches,
        // which the fragment must turn into a toast.
        shadowOf(controller.get().application).checkActivities(true)
        settings.privacyPolicy.performClick()
        assertEquals("No app found to open this link", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pickedLanguageIsSavedAndShown() {
        settings()
        controller.get().click(R.id.language)
        // Re-read on each call, since recreation replaces the recycler view's rows.
        val rows = { controller.get().findViewById<RecyclerView>(R.id.rv_language).children.toList() }
        val flags = rows().map { shadowOf((it.findViewById<ImageView>(R.id.language_flag)).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.flag_en, R.drawable.flag_vi), flags)
        // The second row is the Vietnamese entry, in the order of LanguageUtil.languages.
        rows()[1].performClick()
        idle()
        // The recreated activity restores the language screen as the top fragment.
        assertTrue(controller.get().top() is LanguageFragment)
        assertEquals("Cài đặt", controller.get().getString(R.string.settings))
        assertEquals(R.drawable.bg_item_language_selected, shadowOf(rows()[1].background).createdFromResId)
        // A fresh launch also reads the saved choice, so it lasts beyond the recreated activity.
        assertEquals("Cài đặt", launch().get().getString(R.string.settings))
    }
}
