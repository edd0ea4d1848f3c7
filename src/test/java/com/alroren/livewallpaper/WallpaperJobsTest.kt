/*
 * Drives the home screen's wallpaper list under Robolectric: category filtering and its survival
 * across recreation, the download screen for a free wallpaper, the watch-ads dialog for locked
 * ones, a rewarded ad that fails, and a tap while offline. JUnit makes a new instance for each
 * test, so the fields launch a fresh home screen every time. After each tap the test idles the
 * main looper so that posted ad callbacks and fragment transactions run. Assertions read the top
 * fragment, the activity's WallpaperViewModel, toasts and the lines the stub helpers log.
 */
package com.alroren.livewallpaper

import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alroren.livewallpaper.ui.ChooseWallpaperFragment
import com.alroren.livewallpaper.ui.DownloadWallpaperFragment
import com.alroren.livewallpaper.ui.dialog.WatchAdsDialog
import com.alroren.livewallpaper.viewmodel.WallpaperViewModel
import com.google.android.gms.ads.StandInAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A tall screen, so that every row of the shuffled list is laid out. */
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner::class)
class WallpaperJobsTest {
    private val controller = launchHome()
    private val activity = controller.get()
    /**
     * The cast throws if launchHome ends on any screen other than ChooseWallpaperFragment.
     */
    private val home = activity.top() as ChooseWallpaperFragment

    @After
    fun fillAds() {
        StandInAds.fill = true
    }

    /**
     * Reads the laid-out child views rather than the adapter's items; the cast throws if a row is
     * not a TextView.
     */
    private fun rows() = activity.findViewById<RecyclerView>(R.id.rv_wallpaper).children.map { it as TextView }

    private fun tap(path: String) {
        // first() throws NoSuchElementException when no row shows that path.
        rows().first { it.text == path }.performClick()
        idle()
    }

    /**
     * Uses the activity as owner, so it gets the instance any fragment of this activity gets
     * through the same owner.
     */
    private fun selected() = ViewModelProvider(activity)[WallpaperViewModel::class.java].selected

    private fun answerWatchAds(watch: Boolean) {
        // Found by tag, so the cast fails unless the tap before it opened the dialog.
        val dialog = activity.supportFragmentManager.findFragmentByTag("WatchAdsDialog") as WatchAdsDialog
        (if (watch) dialog.binding.btnWatch else dialog.binding.btnCancel).performClick()
    }

    /**
     * Counts every DownloadWallpaperFragment the manager holds, not only the one on top.
     */
    private fun downloads() = activity.supportFragmentManager.fragments.count { it is DownloadWallpaperFragment }

    @Test
    fun homeListsWallpapersByCategory() {
        val buttons = home.binding.categoryContainer.children.map { it as Button }.toList()
        assertEquals(listOf("All", "Nature", "Space", "City"), buttons.map { it.text })
        assertEquals(6, rows().count())
        // In the order just checked, index 2 is Space, which should leave only its two wallpapers.
        buttons[2].performClick()
        idle()
        assertEquals(setOf("space/galaxy.mp4", "space/moon.mp4"), rows().map { it.text.toString() }.toSet())
        // recreate() rebuilds the activity as a rotation would; two items afterwards show the
        // Space filter survived.
        val rotated = controller.recreate().get().findViewById<RecyclerView>(R.id.rv_wallpaper)
        assertEquals(2, rotated.adapter!!.itemCount)
    }

    @Test
    fun freeWallpaperOpensDownloadScreen() {
        tap("nature/lake.mp4")
        assertTrue(logged("FirebaseHelper", "on_item_wall_clicked Bundle[{item_wtc_ads=false}]"))
        val download = activity.top() as DownloadWallpaperFragment
        assertEquals("nature/lake.mp4", selected()?.path)
        assertEquals("nature/lake.mp4", download.binding.tvPath.text)
        download.binding.btnBack.performClick()
        idle()
        assertTrue(activity.top() is ChooseWallpaperFragment)
    }

    @Test
    fun watchAdWallpaperOpensDownloadOnceRewarded() {
        tap("space/galaxy.mp4")
        assertTrue(logged("FirebaseHelper", "on_item_wall_clicked Bundle[{item_wtc_ads=true}]"))
        // Cancelling and then waiting a second must open no download screen.
        answerWatchAds(false)
        idle(1000)
        assertEquals(0, downloads())
        // The cancelled dialog is gone, so the wallpaper is tapped again to reopen it.
        tap("space/galaxy.mp4")
        answerWatchAds(true)
        assertEquals(View.VISIBLE, home.binding.loadingAds.visibility)
        idle(1000)
        assertEquals(1, downloads())
        assertEquals(View.GONE, home.binding.loadingAds.visibility)
    }

    @Test
    fun unfilledRewardedAdShowsToast() {
        StandInAds.fill = false
        tap("city/night.mp4")
        answerWatchAds(true)
        idle(1000)
        assertEquals(activity.getString(com.bsoft.core.R.string.msg_load_reward_ad_fail), ShadowToast.getTextOfLatestToast())
        assertEquals(0, downloads())
    }

    @Test
    fun offlineTapShowsToastAndStoresNothing() {
        // A null active network counts as offline; the tap must toast and leave the selection
        // empty.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tap("nature/lake.mp4")
        assertEquals(activity.getString(R.string.msg_no_network_connection), ShadowToast.getTextOfLatestToast())
        assertNull(selected())
    }
}
