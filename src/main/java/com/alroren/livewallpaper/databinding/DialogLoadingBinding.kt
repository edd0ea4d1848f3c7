/*
 * Holds the loading dialog's message text; inflate builds it unattached unless asked, and
 * construction throws if the layout lacks text_message.
 */
package com.alroren.livewallpaper.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alroren.livewallpaper.R

class DialogLoadingBinding(rootView: View) : Binding(rootView) {
    val textMessage: TextView = rootView.findViewById(R.id.text_message)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DialogLoadingBinding(inflater.inflateLayout(R.layout.dialog_loading, parent, attachToParent))
    }
}
