/*
 * Keeps a horizontally scrolling list from losing sideways drags to the ViewPager2 around it. On
 * each touch event it tells its parent whether it may intercept, and then passes the event on as
 * usual. The parent may not intercept from the press onward. During a move it stays blocked only
 * while the drag is more sideways than vertical and the list can still scroll that way. Release or
 * cancel lets the parent intercept again.
 */
package com.priveria.weipa.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/** A horizontal list inside a ViewPager2 that keeps sideways drags for itself while it can scroll. */
class RecyclerViewAtViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val sideways = abs(dx) > abs(ev.y - startY)
                // Dragging left (dx < 0) brings in content from the right, so direction 1 is
                // checked. At the list's end the check fails and the parent may take the drag and
                // turn the page.
                parent.requestDisallowInterceptTouchEvent(sideways && canScrollHorizontally(if (dx < 0) 1 else -1))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
