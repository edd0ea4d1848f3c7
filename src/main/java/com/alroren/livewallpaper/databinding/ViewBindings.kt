package com.alroren.livewallpaper.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * The root of a hand-written binding, as view binding would generate it.
 */
abstract class Binding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}

/**
 * Inflates a binding's layout and adds it to the parent when asked, as generated bindings do.
 */
internal fun LayoutInflater.inflateLayout(layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): View =
    inflate(layoutId, parent, false).also { if (attachToParent) parent?.addView(it) }
