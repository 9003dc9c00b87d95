package com.priveria.weipa.utils

import android.content.Context

/** The chosen API host and the line lists, on SharedPreferences "host_storage". */
object HostStorage {
    private const val PREFS = "host_storage"
    private const val KEY_HOST = "host"
    private const val KEY_LINE_STR = "line_str"
    private const val KEY_DEFAULT_LINE_STR = "default_line_str"

    private fun prefs(context: Context) =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The saved base URL (ends with "/"), or null. */
    fun getHost(context: Context): String? = prefs(context).getString(KEY_HOST, null)

    fun saveHost(context: Context, url: String) {
        prefs(context).edit().putString(KEY_HOST, url).apply()
    }

    /** Comma-separated hosts last received, or null. */
    fun getLineStr(context: Context): String? = prefs(context).getString(KEY_LINE_STR, null)

    /** Comma-separated fallback hosts, or null. */
    fun getDefaultLineStr(context: Context): String? =
        prefs(context).getString(KEY_DEFAULT_LINE_STR, null)
}
