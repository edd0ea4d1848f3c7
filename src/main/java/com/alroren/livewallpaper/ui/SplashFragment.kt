/*
 * Plays a looping splash video and loads a large banner while an app-open ad loads, then replaces
 * itself with the intro screen. Navigation can be triggered by the premium check, the timeout, a
 * failed ad load or the ad closing. The count flag lets only the first of these schedule the intro
 * transaction, and a loaded ad is shown only if none has fired yet. Wallpaper data is shuffled on
 * each view creation.
 */
package com.alroren.livewallpaper.ui

import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alroren.core.UniversalAdFactory
import com.alroren.core.bads.AdReport
import com.alroren.core.bads.AdmobOpenApp
import com.alroren.core.utils.AdjustHelper
import com.alroren.core.utils.FirebaseHelper
import com.alroren.livewallpaper.MyApplication
import com.alroren.livewallpaper.R
import com.alroren.livewallpaper.base.BaseFragment
import com.alroren.livewallpaper.databinding.FragmentSplashBinding
import com.alroren.livewallpaper.utils.RemoteConfigExt
import com.alroren.livewallpaper.utils.WallpaperManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import java.util.concurrent.atomic.AtomicInteger

class SplashFragment : BaseFragment<FragmentSplashBinding>(), AdmobOpenApp.AppOpenListener {
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Posted when the ad load starts and removed once the ad loads or fails, so it fires only when
     * neither callback arrives within MIN_DELAYED_TIME_MS.
     */
    private val mTimeoutRunnable = Runnable { nextScreen() }
    /**
     * Zero until the first nextScreen call; compareAndSet flips it to one, so later calls do
     * nothing. Example: the timeout fires at 8000 ms and the ad loads at 9000 ms, so
     * onOpenAdLoaded sees 1 and skips showing it.
     */
    private val count = AtomicInteger(0)

    private fun loadOpenAd() {
        // Premium users skip the ad, and no timeout is posted.
        if (MyApplication.isPremium()) {
            nextScreen()
        } else {
            AdmobOpenApp.loadOpenAd(context, this)
            handler.postDelayed(mTimeoutRunnable, MIN_DELAYED_TIME_MS)
        }
    }

    private fun nextScreen() {
        if (count.compareAndSet(0, 1)) {
            // Runs after the remote-config delay, when state may already be saved.
            // commitAllowingStateLoss avoids the exception a plain commit would throw then, and
            // activity?. skips the transaction if the fragment is detached.
            handler.postDelayed(
                {
                    activity?.supportFragmentManager?.run {
                        beginTransaction()
                            .replace(R.id.main_container, IntroFragment())
                            .commitAllowingStateLoss()
                    }
                },
                RemoteConfigExt.delayedToStartIntroScreen()
            )
        }
    }

    override fun initView() {
        activity?.run {
            val path = "android.resource://${this.packageName}/${R.raw.splash_video}"
            binding.videoView.setVideoURI(Uri.parse(path))
            binding.videoView.setOnPreparedListener { mediaPlayer: MediaPlayer ->
                mediaPlayer.isLooping = true
            }
            binding.videoView.setOnCompletionListener {
                isPlayVideoDone = true
            }
            binding.videoView.start()
        }

        // Load open ads
        loadOpenAd()

        // Load Data Wallpaper
        WallpaperManager.shuffled()

        activity?.run {
            val adView = AdView(this)
            adView.adUnitId = getString(R.string.admob_banner_id_at_splash)
            adView.setAdSize(AdSize.LARGE_BANNER)
            // Cleared first so the container holds only this banner.
            binding.adViewContainer.removeAllViews()
            binding.adViewContainer.addView(adView)
            adView.setOnPaidEventListener { adValue: AdValue ->
                AdjustHelper.handleBannerAdRevenue(adView, adValue)
            }
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }
    }

    override fun onFirebaseLogEvent() {
        FirebaseHelper.logEvent("on_screen_splash")
    }

    override fun onOpenAdClosed(openAd: AdmobOpenApp?, adReport: AdReport) {
        UniversalAdFactory.updateLastTimeAdClose()
        hideSystemBars()
        nextScreen()
    }

    override fun onOpenAdFailedToLoad(openAd: AdmobOpenApp?) {
        handler.removeCallbacks(mTimeoutRunnable)
        nextScreen()
    }

    override fun onOpenAdLoaded(openAd: AdmobOpenApp?) {
        handler.removeCallbacks(mTimeoutRunnable)
        if (count.get() == 0) {
            openAd?.showAdIfAvailable(activity)
        }
    }

    // Video Background
    private var isPlayVideoDone = false
    private var videoPosition: Int = 0
    override fun onPause() {
        super.onPause()
        // The position is saved here so onResume can seek back to it.
        videoPosition = binding.videoView.currentPosition
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        // Restarts only when the video is not already playing and the completion listener has not
        // fired.
        if (!binding.videoView.isPlaying && !isPlayVideoDone) {
            binding.videoView.seekTo(videoPosition)
            binding.videoView.start()
        }
    }

    override fun initBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentSplashBinding =
        FragmentSplashBinding.inflate(inflater, group, false)

    companion object {
        private const val MIN_DELAYED_TIME_MS = 8000L
    }
}
