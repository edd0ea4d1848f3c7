package com.alroren.livewallpaper.utils

import android.content.Context
import android.content.res.Configuration
import com.alroren.livewallpaper.MyApplication
import com.alroren.livewallpaper.R
import com.alroren.livewallpaper.model.LanguageModel
import java.util.Locale

object LanguageUtil {
    private const val KEY_LANGUAGE = "language"

    val languages = arrayListOf(LanguageModel("en", "English"), LanguageModel("vi", "Tiếng Việt"))

    fun getCountryFlag(languageCode: String): Int =
        if (languageCode == "vi") R.drawable.flag_vi else R.drawable.flag_en

    /**
     * The saved language code; null until the user picks one.
     */
    fun getSavedLanguage(context: Context): String? = prefs(context).getString(KEY_LANGUAGE, null)

    fun saveLanguage(context: Context, languageCode: String) {
        prefs(context).edit().putString(KEY_LANGUAGE, languageCode).apply()
    }

    /**
     * Returns a context that shows the saved language; with none saved, the context as it is.
     */
    fun applyLanguage(context: Context): Context {
        val languageCode = getSavedLanguage(context) ?: return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(languageCode))
        return context.createConfigurationContext(config)
    }

    private fun prefs(context: Context) = context.getSharedPreferences(MyApplication.PREFS, Context.MODE_PRIVATE)
}
