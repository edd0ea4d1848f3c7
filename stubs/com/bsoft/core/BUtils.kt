// Stand-in for the maker's utility library (not served): the store, mail and share intents.
package com.bsoft.core

import android.content.Context
import android.content.Intent
import android.net.Uri

object BUtils {
    private fun storeLink(context: Context) = "https://play.google.com/store/apps/details?id=${context.packageName}"

    fun openApp(context: Context?) {
        context ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(context))))
    }

    fun sendFeedback(context: Context?, subject: String, email: String) {
        context?.startActivity(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).putExtra(Intent.EXTRA_SUBJECT, subject)
        )
    }

    fun shareApp(context: Context?, appName: String) {
        context ?: return
        context.startActivity(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$appName ${storeLink(context)}")
        )
    }
}
