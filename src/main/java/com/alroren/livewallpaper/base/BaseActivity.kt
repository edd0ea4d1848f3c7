/*
 * Base for activities: each gets a context in the saved language before it inflates anything, and
 * can hide the status and navigation bars on request.
 */
package com.alroren.livewallpaper.base

import android.content.Context
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import com.alroren.livewallpaper.utils.LanguageUtil

abstract class BaseActivity : FragmentActivity() {

    override fun attachBaseContext(newBase: Context) {
        // A language saved later shows only once the activity is created again.
        super.attachBaseContext(LanguageUtil.applyLanguage(newBase))
    }

    fun hideSystemBars() {
        WindowCompat.getInsetsController(window, window.decorView).run {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }
}
