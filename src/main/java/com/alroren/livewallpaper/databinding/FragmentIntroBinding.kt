/*
 * Holds the intro layout's start button; inflate returns the binding with its root unattached
 * unless attachToParent is true, so the fragment base can return that root.
 */
package com.alroren.livewallpaper.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.alroren.livewallpaper.R

class FragmentIntroBinding(rootView: View) : Binding(rootView) {
    val btnStart: Button = rootView.findViewById(R.id.btn_start)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentIntroBinding(inflater.inflateLayout(R.layout.fragment_intro, parent, attachToParent))
    }
}
