/*
 * Checks that the splash hands over to the intro in three ad cases under Robolectric: an open ad
 * that loads and closes, one that fails because StandInAds.fill is off, and a premium user for
 * whom no open ad is requested. Each case runs the same timing check, so ad outcome and premium
 * status must not change when the intro appears.
 */
package com.alroren.livewallpaper

import com.alroren.livewallpaper.ui.IntroFragment
import com.alroren.livewallpaper.ui.SplashFragment
import com.alroren.livewallpaper.utils.RemoteConfigExt
import com.google.android.gms.ads.StandInAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * StandInAds.fill is a global switch, so each test turns it back on afterwards and a
     * failing-ad test cannot leave it off for the next.
     */
    @After
    fun fillAds() {
        StandInAds.fill = true
    }

    /** The splash shows first; the intro follows the open ad's end by the configured delay. */
    private fun assertSplashThenIntro() {
        val activity = launch().get()
        assertTrue(activity.top() is SplashFragment)
        // Idling 100 ms short of the delay must leave the splash up, and the next 100 ms reach it
        // exactly; with a 3000 ms delay that is 2900, then 100.
        idle(RemoteConfigExt.delayedToStartIntroScreen() - 100)
        assertTrue(activity.top() is SplashFragment)
        idle(100)
        assertTrue(activity.top() is IntroFragment)
    }

    @Test
    fun introFollowsClosedOpenAd() {
        assertSplashThenIntro()
        assertTrue(logged("AdmobOpenApp", "loadOpenAd"))
    }

    @Test
    fun introFollowsFailedOpenAd() {
        StandInAds.fill = false
        assertSplashThenIntro()
    }

    @Test
    fun premiumAsksForNoOpenAd() {
        // commit() writes at once, so the flag is stored before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(MyApplication.PREFS, 0)
            .edit().putBoolean("is_premium", true).commit()
        assertSplashThenIntro()
        assertEquals(false, logged("AdmobOpenApp", "loadOpenAd"))
    }
}
