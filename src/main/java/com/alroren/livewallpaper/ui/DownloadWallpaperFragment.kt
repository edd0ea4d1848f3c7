/*
 * Shows the path of the wallpaper chosen elsewhere on the same activity, read from the shared view
 * model, with a back button that pops the back stack.
 */
package com.alroren.livewallpaper.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.alroren.core.utils.FirebaseHelper
import com.alroren.livewallpaper.base.BaseFragment
import com.alroren.livewallpaper.databinding.FragmentDownloadWallpaperBinding
import com.alroren.livewallpaper.viewmodel.WallpaperViewModel

/**
 * Shows the wallpaper selected in the activity's view model.
 */
class DownloadWallpaperFragment : BaseFragment<FragmentDownloadWallpaperBinding>() {
    /**
     * Scoped to the activity, so every fragment of it shares this instance.
     */
    private val viewModel: WallpaperViewModel by activityViewModels()

    override fun initView() {
        // With nothing selected the label is set to null, which shows empty text.
        binding.tvPath.text = viewModel.selected?.path
        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    override fun onFirebaseLogEvent() {
        FirebaseHelper.logEvent("on_screen_download")
    }

    override fun initBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentDownloadWallpaperBinding =
        FragmentDownloadWallpaperBinding.inflate(inflater, group, false)
}
