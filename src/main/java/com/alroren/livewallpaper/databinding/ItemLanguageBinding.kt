/*
 * Holds one language row: its clickable container, flag image and name text, looked up in
 * item_language when the binding is built. inflate keeps the root detached unless attachToParent
 * is true, as rows built for a recycler view must be.
 */
package com.alroren.livewallpaper.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alroren.livewallpaper.R

class ItemLanguageBinding(rootView: View) : Binding(rootView) {
    val itemLanguage: LinearLayout = rootView.findViewById(R.id.item_language)
    val languageFlag: ImageView = rootView.findViewById(R.id.language_flag)
    val languageName: TextView = rootView.findViewById(R.id.language_name)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemLanguageBinding(inflater.inflateLayout(R.layout.item_language, parent, attachToParent))
    }
}
