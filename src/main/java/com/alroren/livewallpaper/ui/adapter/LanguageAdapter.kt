/*
 * Shows a list of languages with flag and name, highlighting the row whose code matches
 * languageSelected. Tapping a row records its code, reports the model through the callback and
 * rebinds every row so the highlight moves.
 */
package com.alroren.livewallpaper.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alroren.livewallpaper.R
import com.alroren.livewallpaper.databinding.ItemLanguageBinding
import com.alroren.livewallpaper.model.LanguageModel
import com.alroren.livewallpaper.utils.LanguageUtil

class LanguageAdapter(
    private val context: Context?,
    private val languageList: ArrayList<LanguageModel>,
    private val callback: (LanguageModel) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    /**
     * Holds a language code, not a name; it is compared with each item's languageCode during
     * binding, and null highlights nothing.
     */
    var languageSelected: String? = null
    class ViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getOrNull leaves the row unbound instead of throwing if the position is outside the
         * list.
         */
        val model = languageList.getOrNull(position)
        model?.let { language ->
            holder.binding.apply {
                languageFlag.setImageResource(
                    LanguageUtil.getCountryFlag(language.languageCode)
                )
                languageName.text = language.languageName
                if (language.languageCode == languageSelected) {
                    itemLanguage.setBackgroundResource(R.drawable.bg_item_language_selected)
                } else {
                    itemLanguage.setBackgroundResource(R.drawable.bg_item_language)
                }

            }
        }
        holder.binding.root.setOnClickListener {
            // The position is read at click time because rows can move after binding; a holder
            // without a current position reports -1, which the range check rejects.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition >= 0 && adapterPosition < languageList.size) {
                languageSelected = languageList[adapterPosition].languageCode
                callback(languageList[adapterPosition])
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = languageList.size

    /**
     * Sets the highlight without notifying, so it only shows on rows bound afterwards or after the
     * caller refreshes.
     */
    fun setLangSelect(lang: LanguageModel) {
        this.languageSelected = lang.languageCode
    }
}
