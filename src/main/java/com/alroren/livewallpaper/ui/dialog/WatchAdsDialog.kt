/*
 * A yes/no dialog before an ad: each button closes it and passes the answer to the callback set by
 * newInstance.
 */
package com.alroren.livewallpaper.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alroren.core.utils.FirebaseHelper
import com.alroren.livewallpaper.base.BaseDialogFragment
import com.alroren.livewallpaper.databinding.DialogWatchAdsBinding

/**
 * Asks to watch an ad: watch answers true, cancel false.
 */
class WatchAdsDialog : BaseDialogFragment<DialogWatchAdsBinding>() {

    /**
     * Held only in this field, not in the arguments, so a copy the system recreates keeps this
     * empty default.
     */
    private var callback: (Boolean) -> Unit = {}

    companion object {
        fun newInstance(callback: (Boolean) -> Unit): WatchAdsDialog {
            val dialog = WatchAdsDialog()
            dialog.callback = callback
            return dialog
        }
    }

    override fun initView() {
        binding.btnWatch.setOnClickListener { answer(true) }
        binding.btnCancel.setOnClickListener { answer(false) }
    }

    private fun answer(isConfirm: Boolean) {
        // Dismissed first, so the callback can show other screens without this dialog on top.
        dismiss()
        callback(isConfirm)
    }

    override fun onFirebaseLogEvent() {
        FirebaseHelper.logEvent("show_watch_ads_dialog")
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogWatchAdsBinding =
        DialogWatchAdsBinding.inflate(inflater, container, false)
}
