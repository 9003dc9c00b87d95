package com.priveria.weipa.utils

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/*
 * Plain-function and property forms of helpers that live in UiUtilsKt and ArrayUtils; each one
 * calls that implementation.
 */

fun DialogFragment.showDialog(fragmentManager: FragmentManager, tag: String) {
    ArrayUtils.showDialog(this, fragmentManager, tag)
}

fun show(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String) {
    ArrayUtils.showDialog(dialog, fragmentManager, tag)
}

/** The drawable [res] on the left of the text, [drawableSize] dp square, tinted with colour resource [tintColor] unless 0. */
fun TextView.setTextDrawable(@DrawableRes res: Int, tintColor: Int = 0, drawableSize: Int = 0) {
    setDrawables(leftRes = res, color = tintColor, size = drawableSize)
}

fun resolveColor(@ColorRes res: Int): Int = res.resolveColor()

fun dpToPx(dp: Int): Int = dp.dpToPx()

val Int.dpToPx: Int
    get() = this.dpToPx()

val Float.dpToSpFloat: Float
    get() = this.dpToSpFloat()

fun dpToSpFloat(dp: Float): Float = dp.dpToSpFloat()
