/*
 * Intro screen whose start button replaces everything in main_container with the home screen; it
 * logs on_screen_intro when shown.
 */
package com.alroren.livewallpaper.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alroren.core.utils.FirebaseHelper
import com.alroren.livewallpaper.R
import com.alroren.livewallpaper.base.BaseFragment
import com.alroren.livewallpaper.databinding.FragmentIntroBinding

class IntroFragment : BaseFragment<FragmentIntroBinding>() {

    override fun initView() {
        binding.btnStart.setOnClickListener {
            // No back stack entry is added, so back from the home screen does not bring the intro
            // back.
            parentFragmentManager.beginTransaction()
                .replace(R.id.main_container, ChooseWallpaperFragment())
                .commit()
        }
    }

    override fun onFirebaseLogEvent() {
        FirebaseHelper.logEvent("on_screen_intro")
    }

    override fun initBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentIntroBinding =
        FragmentIntroBinding.inflate(inflater, group, false)
}
