package com.priveria.weipa.db

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priveria.weipa.App

/** Search keywords, newest first, at most 10, kept in SharedPreferences "search_history". */
object HistroySearchUtil {
    private const val PREFS = "search_history"
    private const val KEY = "keys"
    private const val MAX = 10
    private val gson = Gson()

    private fun prefs() = App.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getSearchHistories(): ArrayList<String> {
        val json = prefs().getString(KEY, null) ?: return ArrayList()
        return gson.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
    }

    /** Puts [key] first; an earlier entry of it is dropped, and the oldest beyond 10. */
    @JvmStatic
    fun save(key: String) {
        val keys = getSearchHistories()
        keys.remove(key)
        keys.add(0, key)
        while (keys.size > MAX) {
            keys.removeAt(keys.size - 1)
        }
        prefs().edit().putString(KEY, gson.toJson(keys)).apply()
    }

    @JvmStatic
    fun removeALL() {
        prefs().edit().remove(KEY).apply()
    }
}
