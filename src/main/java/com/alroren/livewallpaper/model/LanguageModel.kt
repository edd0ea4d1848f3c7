/*
 * A language choice: a locale code paired with the name shown for it.
 */
package com.alroren.livewallpaper.model

class LanguageModel(val languageCode: String, val languageName: String)
