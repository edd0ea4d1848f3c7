/*
 * Starts the app's single activity full screen and, on a fresh start, puts the splash screen in
 * main_container.
 */
package com.alroren.livewallpaper

import android.os.Bundle
import com.alroren.livewallpaper.base.BaseActivity
import com.alroren.livewallpaper.ui.SplashFragment

class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // System bars come back only briefly on a swipe, as set in BaseActivity.
        hideSystemBars()
        // A recreated activity gets its screens back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.main_container, SplashFragment())
                .commit()
        }
    }
}
