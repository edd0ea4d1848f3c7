/*
 * Holds the watch and cancel buttons of the watch-ads dialog layout, looked up once when the
 * binding is built; inflate adds the root to the parent only when attachToParent is true.
 */
package com.alroren.livewallpaper.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.alroren.livewallpaper.R

class DialogWatchAdsBinding(rootView: View) : Binding(rootView) {
    val btnWatch: Button = rootView.findViewById(R.id.btn_watch)
    val btnCancel: Button = rootView.findViewById(R.id.btn_cancel)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DialogWatchAdsBinding(inflater.inflateLayout(R.layout.dialog_watch_ads, parent, attachToParent))
    }
}
