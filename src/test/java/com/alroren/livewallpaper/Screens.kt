/*
 * Shared test helpers: they run the main looper for simulated time, launch the activity or walk it
 * to the home screen, and read the top fragment and logs.
 */
package com.alroren.livewallpaper

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Runs every main-looper task due within ms of simulated time; the default 0 runs only those
 * already due.
 */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

/** Starts the app and goes through the splash and the intro to the home screen. */
fun launchHome(): ActivityController<MainActivity> = launch().also {
    idle(10_000)
    it.get().click(R.id.btn_start)
}

fun MainActivity.top(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_container)

fun MainActivity.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

fun logged(tag: String, message: String) = ShadowLog.getLogsForTag(tag).any { it.msg.contains(message) }
