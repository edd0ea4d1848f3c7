/*
 * Binds each LiveWPData of a fixed list to a row inflated with the fragment's inflater.
 */
package com.alroren.livewallpaper.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alroren.livewallpaper.databinding.ItemWallpaperBinding
import com.alroren.livewallpaper.model.LiveWPData

/**
 * A row per wallpaper showing its path; a tap hands the wallpaper to the callback.
 */
class WallpaperAdapter(
    private val fragment: Fragment,
    private val list: List<LiveWPData>,
    private val callback: (LiveWPData) -> Unit
) : RecyclerView.Adapter<WallpaperAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemWallpaperBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemWallpaperBinding.inflate(fragment.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.binding.tvPath.text = data.path
        /**
         * A new listener on each bind captures this row's item, so a recycled view reports the
         * wallpaper it shows now.
         */
        holder.binding.root.setOnClickListener { callback(data) }
    }

    /**
     * The count follows the list given at construction; changes to it show only after the adapter
     * is notified.
     */
    override fun getItemCount(): Int = list.size
}
