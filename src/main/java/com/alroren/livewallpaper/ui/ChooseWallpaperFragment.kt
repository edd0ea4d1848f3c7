/*
 * Builds the home screen from the categories array at run time. Each button swaps a
 * WallpaperListFragment for its name into the child list frame, and the settings button stacks the
 * settings screen over the whole activity. The list lives in the child fragment manager, so it is
 * saved and restored with this screen.
 */
package com.alroren.livewallpaper.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.alroren.core.utils.FirebaseHelper
import com.alroren.livewallpaper.R
import com.alroren.livewallpaper.base.BaseFragment
import com.alroren.livewallpaper.databinding.FragmentChooseWallpaperBinding

/**
 * The home screen: a button per category shows that category's list below them.
 */
class ChooseWallpaperFragment : BaseFragment<FragmentChooseWallpaperBinding>() {

    override fun initView() {
        // first() below throws NoSuchElementException if the array is empty.
        val categories = resources.getStringArray(R.array.categories)
        categories.forEach { name ->
            binding.categoryContainer.addView(Button(context).apply {
                text = name
                setOnClickListener { showCategory(name) }
            })
        }
        binding.btnSetting.setOnClickListener { addFragment(R.id.main_container, SettingFragment()) }
        // A restored screen keeps the list it showed.
        if (childFragmentManager.findFragmentById(R.id.list_container) == null) {
            showCategory(categories.first())
        }
    }

    private fun showCategory(name: String) {
        // A replace with no back stack entry: back leaves the home screen instead of stepping
        // through the categories viewed.
        childFragmentManager.beginTransaction()
            .replace(R.id.list_container, WallpaperListFragment.newInstance(name))
            .commit()
    }

    fun showHideLoadingAds(show: Boolean) {
        // GONE frees the bar's space in the layout, unlike INVISIBLE.
        binding.loadingAds.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onFirebaseLogEvent() {
        FirebaseHelper.logEvent("on_screen_home")
    }

    override fun initBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentChooseWallpaperBinding =
        FragmentChooseWallpaperBinding.inflate(inflater, group, false)
}
