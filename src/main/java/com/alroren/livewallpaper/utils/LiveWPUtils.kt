/*
 * Reads the wallpaper list from a JSON asset with Gson, marks entries named by remote config as
 * needing an ad, and filters lists by category. Read or parse failures are printed and become an
 * empty list rather than being thrown.
 */
package com.alroren.livewallpaper.utils

import android.content.Context
import com.alroren.livewallpaper.model.LiveWPData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type

object LiveWPUtils {
    // Đọc dữ liệu json từ assets
    fun readLiveWPDataList(context: Context, jsonAssetFile: String): ArrayList<LiveWPData>? {

        // A missing or unreadable asset yields an empty list; every path in this method returns a
        // non-null list despite the nullable return type.
        val jsonString = loadJSONFromAsset(context, jsonAssetFile) ?: return arrayListOf<LiveWPData>()

        try {
            val gson = Gson()
            // The TypeToken keeps the generic element type, so Gson builds LiveWPData objects
            // instead of maps.
            val listType: Type = object : TypeToken<ArrayList<LiveWPData>>() {}.type
            val wallpaperList: ArrayList<LiveWPData> = gson.fromJson(jsonString, listType)
            // Mark wallpapers that require watching an ad
            val watchAdsList = RemoteConfigExt.getWatchAdsList()
            for (data in wallpaperList) {
                // An entry is marked when its path appears in the remote-config list; the others
                // keep whatever watchAd value the JSON gave them.
                if (watchAdsList.contains(data.path)) {
                    data.watchAd = true
                }
            }
            return sort(wallpaperList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return arrayListOf<LiveWPData>()
    }

    // load the JSON from the assets
    private fun loadJSONFromAsset(context: Context, fileName: String): String? {
        val json: String?
        try {
            val inputStream = context.assets.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    @JvmStatic
    fun sort(data: ArrayList<LiveWPData>?): ArrayList<LiveWPData> {
        // Returns a non-null list as it is and replaces null with a new empty list.
        return if (data != null) {
            data
        } else {
            arrayListOf()
        }
    }

    @JvmStatic
    fun filterByCategory(
        data: List<LiveWPData>?,
        category: String? = ""
    ): List<LiveWPData> {
        // A null list or null category gives an empty result; otherwise a new list holds the items
        // whose category contains the given value, in their original order.
        return if (data != null && category != null) {
            val newList = ArrayList<LiveWPData>()
            data.forEach {
                if (it.category.contains(category)) newList.add(it)
            }
            newList
        } else {
            arrayListOf()
        }
    }
}
