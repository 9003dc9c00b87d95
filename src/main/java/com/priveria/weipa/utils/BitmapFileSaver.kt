package com.priveria.weipa.utils

import android.content.Context
import android.graphics.Bitmap
import java.io.File

object BitmapFileSaver {
    /** Writes the bitmap as a JPEG to path, creating its folder; a null bitmap writes nothing. */
    fun saveBitmap(context: Context, path: String, bitmap: Bitmap?) {
        if (bitmap == null) return
        val file = File(path)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
}
