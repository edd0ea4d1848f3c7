/*
 * Lists the app's languages and marks the saved one; a pick saves the code and recreates the
 * activity so BaseActivity rebuilds it in that language.
 */
package com.alroren.livewallpaper.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alroren.core.utils.FirebaseHelper
import com.alroren.livewallpaper.base.BaseFragment
import com.alroren.livewallpaper.databinding.FragmentLanguageBinding
import com.alroren.livewallpaper.ui.adapter.LanguageAdapter
import com.alroren.livewallpaper.utils.LanguageUtil

class LanguageFragment : BaseFragment<FragmentLanguageBinding>() {

    override fun initView() {
        val adapter = LanguageAdapter(context, LanguageUtil.languages) {
            // apply writes to disk later but updates the in-memory preferences at once, so the
            // recreated activity already reads the new code.
            LanguageUtil.saveLanguage(requireContext(), it.languageCode)
            // The recreated activity picks up the saved language.
            activity?.recreate()
        }
        val saved = LanguageUtil.getSavedLanguage(requireContext())
        // With no saved code, or one not in the list, no row is marked.
        LanguageUtil.languages.find { it.languageCode == saved }?.let { adapter.setLangSelect(it) }
        binding.rvLanguage.adapter = adapter
    }

    override fun onFirebaseLogEvent() {
        FirebaseHelper.logEvent("on_screen_language")
    }

    override fun initBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentLanguageBinding =
        FragmentLanguageBinding.inflate(inflater, group, false)
}
