/*
 * Writes a message to the debug-level Android log under the given tag.
 */
package com.priveria.weipa.utils

import android.util.Log

object LogUtils2 {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
