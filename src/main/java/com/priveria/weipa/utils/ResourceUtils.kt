/*
 * Looks up drawables and colours through the application context, so callers need no Context of
 * their own.
 */
package com.priveria.weipa.utils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.priveria.weipa.App

object ResourceUtils {

    /** The drawable, or null for 0. */
    @JvmStatic
    fun getDrawable(@DrawableRes res: Int): Drawable? =
        if (res == 0) null else ContextCompat.getDrawable(App.instance, res)

    /**
     * Resolves the colour against the application's theme, not an activity's.
     */
    @JvmStatic
    fun getColor(@ColorRes res: Int): Int = ContextCompat.getColor(App.instance, res)
}
