package com.priveria.weipa.utils

import android.content.Context
import java.io.File

object VideoCacheUtils {

    /** The folder of cached videos (external cache if mounted, else internal), made if missing. */
    @JvmStatic
    fun getCacheRootPath(context: Context?): String {
        val base = context?.externalCacheDir ?: context?.cacheDir
        val dir = File(base, "video_cache")
        dir.mkdirs()
        return dir.absolutePath
    }

    /** A new file path in that folder for a copied video. */
    @JvmStatic
    fun getVideoCachePath(context: Context?): String =
        getCacheRootPath(context) + File.separator + System.currentTimeMillis() + ".mp4"
}
