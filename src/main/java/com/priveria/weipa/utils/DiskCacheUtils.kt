package com.priveria.weipa.utils

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

/** Glide's image disk cache. */
object DiskCacheUtils {

    /** Empties it; runs off the main thread. */
    @JvmStatic
    fun clearDiskCache(context: Context?) {
        if (context == null) return
        Glide.get(context).clearDiskCache()
    }

    /** Its size as text, e.g. "1.234MB". */
    @JvmStatic
    fun getDiskCacheSizeString(context: Context?): String {
        if (context == null) return ""
        return FileUtils.getSize(File(context.cacheDir, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR))
    }

    /** Clearing shows no loading dialog, so there is nothing to take down. */
    @JvmStatic
    fun dismissLoading(context: Context?) {
    }
}
