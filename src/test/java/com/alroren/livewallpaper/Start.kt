package com.alroren.livewallpaper

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app under Robolectric, lets the splash run to its end and prints the screen reached.
 * Its name keeps it out of the default test run: `mvn -B -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.main_container)?.javaClass?.simpleName }
        println("Started on ${screen()}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        println("Reached ${screen()}")
    }
}
