package com.priveria.weipa.utils

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object BitmapFileSaver {

    /** Writes [bitmap] as JPEG to [path]; false when it cannot be written. */
    @JvmStatic
    fun saveBitmap(context: Context?, path: String, bitmap: Bitmap?): Boolean {
        if (bitmap == null) return false
        return try {
            File(path).parentFile?.mkdirs()
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: Exception) {
            false
        }
    }

}
