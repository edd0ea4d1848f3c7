/*
 * Holds the language screen's recycler view, whose adapter the fragment sets; inflate attaches the
 * root to the parent only on request.
 */
package com.alroren.livewallpaper.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alroren.livewallpaper.R

class FragmentLanguageBinding(rootView: View) : Binding(rootView) {
    val rvLanguage: RecyclerView = rootView.findViewById(R.id.rv_language)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentLanguageBinding(inflater.inflateLayout(R.layout.fragment_language, parent, attachToParent))
    }
}
