package com.priveria.weipa.utils

import android.os.Environment

object StorageUtils {

    /** The public Pictures folder (made if missing), where saved images show in the gallery. */
    @JvmStatic
    fun getSaveDir(): String {
        @Suppress("DEPRECATION")
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        return dir.absolutePath
    }
}
