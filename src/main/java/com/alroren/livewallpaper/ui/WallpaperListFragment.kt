/*
 * Lists the wallpapers of one category and routes a tap toward the download screen. With no
 * network a tap only shows a toast. Otherwise the item is stored in the activity-scoped
 * WallpaperViewModel. Items flagged watchAd then go through a confirm dialog and a rewarded ad,
 * and the rest open DownloadWallpaperFragment at once. Every tap, online or not, logs a click
 * event carrying the watchAd flag.
 */
package com.alroren.livewallpaper.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.alroren.core.UniversalAdFactory
import com.alroren.core.bads.BAdRewardListener
import com.alroren.core.bads.BRewardedAd
import com.alroren.core.utils.FirebaseHelper
import com.alroren.livewallpaper.R
import com.alroren.livewallpaper.base.BaseFragment
import com.alroren.livewallpaper.databinding.FragmentListWallpaperBinding
import com.alroren.livewallpaper.ui.adapter.WallpaperAdapter
import com.alroren.livewallpaper.ui.dialog.WatchAdsDialog
import com.alroren.livewallpaper.utils.WallpaperManager
import com.alroren.livewallpaper.viewmodel.WallpaperViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardItem

class WallpaperListFragment : BaseFragment<FragmentListWallpaperBinding>() {
    /**
     * Scoped to the activity, so the wallpaper set here is the same instance other fragments of
     * that activity get through activityViewModels.
     */
    private val viewModel: WallpaperViewModel by activityViewModels()
    /**
     * "All" is used when the fragment is created without newInstance. Kept in the arguments, so a
     * recreated fragment shows the same category.
     */
    private var categoryName: String
        get() = arguments?.getString("categoryName") ?: "All"
        set(value) { arguments = Bundle().apply { putString("categoryName", value) } }
    private var bRewardedAd: BRewardedAd? = null
    val handler = Handler(Looper.getMainLooper())

    /**
     * Returns false when the fragment has no activity, the service is missing or there is no
     * active network. The trailing == true turns a null result into false.
     */
    private fun isNetworkConnected(): Boolean {
        val connectivityManager = activity?.run {
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        }
        return connectivityManager?.run {
            activeNetworkInfo != null && activeNetworkInfo?.isConnected == true
        } == true
    }

    private fun showWatchAdsDialog() {
        // System bars are hidden whether or not the user confirmed. The loading overlay is shown
        // only under a ChooseWallpaperFragment parent; the safe cast makes it a no-op under any
        // other parent.
        val dialog = WatchAdsDialog.newInstance { isConfirm ->
            if (isConfirm) {
                //If user agree to watch ad. Call show reward ad
                (parentFragment as? ChooseWallpaperFragment)?.showHideLoadingAds(true)
                // The content callback handles dismissal and show failure. The reward listener
                // opens the download screen as soon as the reward is earned.
                UniversalAdFactory.showRewardedAd(activity, object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Ad callbacks can arrive after the fragment is detached. isAdded guards
                        // the parent lookup, getString and fragment transactions, which need an
                        // attached fragment.
                        if (isAdded) {
                            (parentFragment as? ChooseWallpaperFragment)?.showHideLoadingAds(false)
                            // If User just close app, not reward -> not continue download wallpaper
                            handler.postDelayed({
                                bRewardedAd?.let {
                                    if (it.isRewarded) {
                                        addFragment(R.id.main_container, DownloadWallpaperFragment())
                                    }
                                }
                            }, 200)
                            hideSystemBars()
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(e: AdError) {
                        if (isAdded) {
                            (parentFragment as? ChooseWallpaperFragment)?.showHideLoadingAds(false)
                            // Picks the toast by connectivity: the core library's reward-failure
                            // message when online, the no-connection message otherwise.
                            if (isNetworkConnected()) {
                                Toast.makeText(
                                    context,
                                    com.bsoft.core.R.string.msg_load_reward_ad_fail,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                Toast.makeText(
                                    context,
                                    getString(R.string.msg_no_network_connection),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }, object : BAdRewardListener {
                    override fun onAdRewarded(item: RewardItem) {
                        bRewardedAd = null
                        if (isAdded) {
                            addFragment(
                                R.id.main_container, DownloadWallpaperFragment()
                            )
                        }
                    }
                })
            }
            hideSystemBars()
        }
        activity?.run {
            // If the fragment is detached, the dialog is built but never shown.
            dialog.show(this.supportFragmentManager, "WatchAdsDialog")
        }
    }

    override fun initView() {
        // The list is read once for the current category when the view is built.
        binding.rvWallpaper.adapter = WallpaperAdapter(
            this,
            WallpaperManager.getWallpaperList(categoryName)
        ) {
            if (isNetworkConnected()) {
                // Stored before branching, so the selection is already in the shared view model
                // whichever path opens the download screen.
                viewModel.setWallpaper(it)
                if (it.watchAd) {
                    showWatchAdsDialog()
                } else {
                    addFragment(R.id.main_container, DownloadWallpaperFragment())
                }
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.msg_no_network_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Logged outside the network check, so offline taps are counted too. The flag is sent
            // as the string "true" or "false".
            val bundle = Bundle()
            bundle.putString("item_wtc_ads", if (it.watchAd) "true" else "false")
            FirebaseHelper.logEvent("on_item_wall_clicked", bundle)

        }
    }

    /**
     * Left empty, so this screen sends no screen event of its own.
     */
    override fun onFirebaseLogEvent() {
    }

    override fun initBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentListWallpaperBinding {
        return FragmentListWallpaperBinding.inflate(inflater, group, false)
    }

    companion object {
        /**
         * categoryName is set on the new instance and read in initView to choose the list.
         */
        fun newInstance(categoryName: String): WallpaperListFragment {
            val fragment = WallpaperListFragment()
            fragment.categoryName = categoryName
            return fragment
        }
    }
}
