package com.priveria.weipa.utils

import android.content.Context
import java.io.File

object CoverCacheUtils {

    /** [parent]/[name].jpg, with [parent] (null: the app's cache folder) made if missing. */
    @JvmStatic
    fun getImageCachePath(context: Context?, parent: String?, name: String): String {
        val dir = parent ?: context?.cacheDir?.absolutePath ?: ""
        File(dir).mkdirs()
        return dir + File.separator + name + ".jpg"
    }
}
