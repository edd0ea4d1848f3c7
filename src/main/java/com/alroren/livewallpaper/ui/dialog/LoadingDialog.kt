/*
 * Shows a non-cancelable dialog with a message, and after a delay taken from remote config runs
 * the callback and dismisses itself. Message and callback are set only through newInstance, so a
 * dialog built directly has an empty message and a no-op callback.
 */
package com.alroren.livewallpaper.ui.dialog

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alroren.core.utils.FirebaseHelper
import com.alroren.livewallpaper.base.BaseDialogFragment
import com.alroren.livewallpaper.databinding.DialogLoadingBinding
import com.alroren.livewallpaper.utils.RemoteConfigExt

class LoadingDialog : BaseDialogFragment<DialogLoadingBinding>() {

    private var message = ""
    private var callback: (() -> Unit) = {}

    companion object {
        fun newInstance(message: String, callback: () -> Unit): LoadingDialog {
            val loadingDialog = LoadingDialog()
            loadingDialog.message = message
            loadingDialog.callback = callback
            // The same instance, with its message, callback and timer, outlives a rotation.
            loadingDialog.retainInstance = true
            return loadingDialog
        }
    }

    override fun initView() {
        isCancelable = false
        binding.textMessage.setText(message)
        Handler(Looper.getMainLooper()).postDelayed({
            // If the dialog is no longer attached when the delay ends, the callback is skipped
            // entirely.
            if (isAdded) {
                callback()
                // State loss is allowed because the timer can fire after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }
        }, RemoteConfigExt.loadingScreenTimeMs())
    }

    override fun onFirebaseLogEvent() {
        FirebaseHelper.logEvent("show_loading")
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(inflater, container, false)
    }

}
