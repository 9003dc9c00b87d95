package com.priveria.weipa.utils

import android.os.SystemClock
import android.view.View

/** Clicks closer than this to the last accepted one on the same view are dropped. */
private const val CLICK_INTERVAL_MS = 500L

/** Runs [block] on a click of this view, dropping repeats within 500 ms. */
private fun View.setThrottledListener(block: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            block()
        }
    }
}

fun View.click(block: () -> Unit) = setThrottledListener(block)

fun View.clicks(block: () -> Unit) = setThrottledListener(block)

fun View.clickNoRepeat(block: () -> Unit) = setThrottledListener(block)

fun View.clickSingle(block: () -> Unit) = setThrottledListener(block)

fun View.clickWithThrottle(block: () -> Unit) = setThrottledListener(block)

fun View.clickWithTrigger(block: () -> Unit) = setThrottledListener(block)

fun View.noDoubleClick(block: () -> Unit) = setThrottledListener(block)

fun View.onClick(block: () -> Unit) = setThrottledListener(block)

fun View.onThrottledClick(block: () -> Unit) = setThrottledListener(block)

fun View.setDebouncedClickListener(block: () -> Unit) = setThrottledListener(block)

fun View.setThrottledClick(block: () -> Unit) = setThrottledListener(block)

fun View.singleClick(block: () -> Unit) = setThrottledListener(block)

fun View.throttleClick(block: () -> Unit) = setThrottledListener(block)

/** The same click guard for callers that pass the view. */
object ClickUtils {
    @JvmStatic
    fun click(view: View, block: () -> Unit) = view.setThrottledListener(block)

    @JvmStatic
    fun singleClick(view: View, action: () -> Unit) = view.setThrottledListener(action)

    @JvmStatic
    fun throttleClick(view: View, action: () -> Unit) = view.setThrottledListener(action)
}
