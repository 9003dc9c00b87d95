/*
 * Adds one-pixel lines between grid items in the colour of a colour resource. getItemOffsets
 * reserves one pixel below every item, and one to its right unless the item ends a row. onDraw
 * paints lines into those reserved pixels.
 */
package com.priveria.weipa.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * One-pixel dividers in [color]: below every item and, except in the last of [spanCount]
 * columns, to the right of it.
 */
class GridDividerDecoration(context: Context, @ColorRes color: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = ContextCompat.getColor(context, color) }
    private val size = 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The column comes from the adapter position alone. With spanCount 3, positions 2, 5 and 8
        // get no right gap; with spanCount 1 no item does.
        val right = if (spanCount > 1 && (position + 1) % spanCount != 0) size else 0
        outRect.set(0, 0, right, size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The bottom line runs one pixel past the child's right edge to fill the corner where
            // it meets the right-hand line.
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat() + size, child.bottom.toFloat() + size, paint)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), child.right.toFloat() + size, child.bottom.toFloat(), paint)
        }
    }
}
