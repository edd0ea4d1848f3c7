/*
 * Builds the settings screen. It loads a native ad into a shimmer placeholder, fills the version
 * label and wires each row to an action. Opening the language screen and leaving this screen both
 * request an interstitial after the fragment change. The rate, feedback and share rows hand off to
 * BUtils. The privacy row opens a web page through an implicit intent.
 */
package com.alroren.livewallpaper.ui

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bsoft.core.BUtils
import com.alroren.core.utils.FirebaseHelper
import com.alroren.livewallpaper.R
import com.alroren.livewallpaper.base.BaseFragment
import com.alroren.livewallpaper.databinding.FragmentSettingBinding
import com.alroren.livewallpaper.utils.AdsUtils

class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    override fun initView() {
        AdsUtils.loadNativeAdWithShimmer(
            this,
            binding.layoutNativeAd.shimmerLayout,
            binding.layoutNativeAd.adView
        )

        // The second %s is a fixed literal, so the label does not follow the installed build's
        // version name unless this line is edited.
        binding.tvVersion.text = String.format("%s (%s)", getString(R.string.version), "1.1.9")
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.language.setOnClickListener {
            addFragment(R.id.main_container, LanguageFragment())
            AdsUtils.showInterstitialAd(activity)
        }
        binding.rateUs.setOnClickListener { openAppClick(it) }
        binding.feedback.setOnClickListener { feedbackClick(it) }
        binding.shareApp.setOnClickListener { shareAppClick(it) }
        binding.privacyPolicy.setOnClickListener { privacyPolicyClick(it) }
    }

    /**
     * The base back handling runs first and the interstitial is requested afterwards, so the ad
     * covers whatever screen the back step lands on.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdsUtils.showInterstitialAd(activity)
    }

    private fun openAppClick(v: View) {
        BUtils.openApp(context)
    }

    private fun feedbackClick(v: View) {
        BUtils.sendFeedback(
            context,
            getString(R.string.app_name),
            "feedback@mail.example"
        )
    }

    private fun shareAppClick(v: View) {
        BUtils.shareApp(context, getString(R.string.app_name))
    }

    private fun privacyPolicyClick(v: View) {
        // startActivity throws ActivityNotFoundException when no installed app handles ACTION_VIEW
        // for the link. The catch turns that, or any other exception, into a short toast instead
        // of a crash.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/privacy-policy/")
                )
            )
        } catch (e: Exception) {
            Toast.makeText(
                context,
                getString(R.string.app_not_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onFirebaseLogEvent() {
        FirebaseHelper.logEvent("on_screen_setting")
    }

    /**
     * With attachToParent false, the root gets group's layout params but is not added to group
     * here.
     */
    override fun initBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentSettingBinding {
        return FragmentSettingBinding.inflate(inflater, group, false)
    }


}
