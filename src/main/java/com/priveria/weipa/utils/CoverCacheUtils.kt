package com.priveria.weipa.utils

import android.content.Context
import java.io.File

object CoverCacheUtils {
    /**
     * Where a frame named name of a video in imageCacheParent is cached: a "cover" folder beside
     * the video (the app's cache when the video has no folder).
     */
    fun getImageCachePath(context: Context, imageCacheParent: String?, name: String): String {
        val parent = imageCacheParent ?: context.cacheDir.path
        return File(File(parent, "cover"), "$name.jpg").path
    }
}
