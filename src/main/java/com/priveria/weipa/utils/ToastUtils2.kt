/*
 * Gives one method per kind of message, but every kind shows the same short toast through
 * ToastUtils.
 */
package com.priveria.weipa.utils

import android.content.pm.ApplicationInfo
import com.blankj.utilcode.util.ToastUtils
import com.priveria.weipa.App

/** Short toasts. showDebug shows only in a debuggable build. */
object ToastUtils2 {

    @JvmStatic
    fun show(msg: String?) = showToast(msg)

    @JvmStatic
    fun showToast(msg: String?) {
        // A null message shows an empty toast instead of being skipped.
        ToastUtils.showShort(msg ?: "")
    }

    @JvmStatic
    fun showSuccess(msg: String?) = showToast(msg)

    @JvmStatic
    fun showError(msg: String?) = showToast(msg)

    @JvmStatic
    fun showWarning(msg: String?) = showToast(msg)

    @JvmStatic
    fun showInfo(msg: String?) = showToast(msg)

    @JvmStatic
    fun showDebug(msg: String?) {
        // FLAG_DEBUGGABLE is read from the installed app's info on each call, so it follows the
        // build's debuggable setting.
        if (App.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            showToast(msg)
        }
    }
}
