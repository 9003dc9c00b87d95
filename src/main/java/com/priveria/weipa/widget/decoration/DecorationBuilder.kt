/*
 * Spaces the items of a list, grid or staggered grid with gaps and paints those gaps in one
 * colour. getItemOffsets finds each item's column, row and the last row from the layout manager.
 * It splits the column gap between neighbours so that every column gives up the same width. onDraw
 * then fills each child's decorated area outside the child itself. Instances come only from the
 * nested Builder. Its defaults are a transparent colour, zero gaps, no edges and a gap below the
 * last row.
 */
package com.priveria.weipa.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Gaps between the items of a list or grid, filled with a colour: horizontalSpan pixels between
 * columns, verticalSpan pixels between rows. showVerticalEdge adds the column gap at the left and
 * right edges, showHorizontalEdge the row gap above the first row, showLastLine the row gap below
 * the last row.
 */
class DecorationBuilder private constructor(
    private val color: Int,
    private val horizontalSpan: Int,
    private val verticalSpan: Int,
    private val showHorizontalEdge: Boolean,
    private val showVerticalEdge: Boolean,
    private val showLastLine: Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = this@DecorationBuilder.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items that are being removed or not yet bound have no adapter position and get no
        // offsets.
        if (position == RecyclerView.NO_POSITION) return
        val lm = parent.layoutManager
        // The index of the last adapter item, used to find the last row.
        val last = state.itemCount - 1
        val spanCount: Int
        val column: Int
        val row: Int
        val lastRow: Int
        when (lm) {
            is GridLayoutManager -> {
                spanCount = lm.spanCount
                column = lm.spanSizeLookup.getSpanIndex(position, spanCount)
                row = lm.spanSizeLookup.getSpanGroupIndex(position, spanCount)
                lastRow = lm.spanSizeLookup.getSpanGroupIndex(last, spanCount)
            }
            is StaggeredGridLayoutManager -> {
                spanCount = lm.spanCount
                column = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
                // Staggered items are not laid out in fixed rows, so the row is estimated from the
                // position as position / spanCount.
                row = position / spanCount
                lastRow = last / spanCount
            }
            else -> {
                // Any other layout manager, or none, is treated as one column with one row per
                // item.
                spanCount = 1
                column = 0
                row = position
                lastRow = last
            }
        }
        val hs = horizontalSpan
        if (showVerticalEdge) {
            // With edges, every column loses hs*(spanCount+1)/spanCount and touching sides add up
            // to hs. For hs=30 and spanCount=3 the left/right offsets are: column 0 30/10, column
            // 1 20/20, column 2 10/30.
            outRect.left = hs - column * hs / spanCount
            outRect.right = (column + 1) * hs / spanCount
        } else {
            // Without edges the outer sides are 0 and each inner gap is hs. For hs=30 and
            // spanCount=3: column 0 0/20, column 1 10/10, column 2 20/0.
            outRect.left = column * hs / spanCount
            outRect.right = hs - (column + 1) * hs / spanCount
        }
        // Only the first row can get a top gap, and only with showHorizontalEdge. Every other row
        // gets its top gap from the bottom offset of the row above.
        outRect.top = if (row == 0 && showHorizontalEdge) verticalSpan else 0
        // Every row has a bottom gap, except the last row when showLastLine is false.
        outRect.bottom = if (row == lastRow && !showLastLine) 0 else verticalSpan
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A fully transparent colour skips drawing. The offsets still leave the gaps empty.
        if (Color.alpha(color) == 0) return
        val lm = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val l = lm.getDecoratedLeft(child).toFloat()
            val t = lm.getDecoratedTop(child).toFloat()
            val r = lm.getDecoratedRight(child).toFloat()
            val b = lm.getDecoratedBottom(child).toFloat()
            // The four rectangles cover the decorated area above, below, left and right of the
            // child, leaving the child unpainted. The corners fall inside the top and bottom
            // strips.
            c.drawRect(l, t, r, child.top.toFloat(), paint)
            c.drawRect(l, child.bottom.toFloat(), r, b, paint)
            c.drawRect(l, child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), r, child.bottom.toFloat(), paint)
        }
    }

    class Builder(private val context: Context) {
        private var color = Color.TRANSPARENT
        private var horizontalSpan = 0
        private var verticalSpan = 0
        private var showHorizontalEdge = false
        private var showVerticalEdge = false
        private var showLastLine = true

        fun setColorResource(@ColorRes res: Int) = apply { color = ContextCompat.getColor(context, res) }
        fun setHorizontalSpan(px: Int) = apply { horizontalSpan = px }
        fun setVerticalSpan(px: Int) = apply { verticalSpan = px }
        fun setShowHorizontalEdge(show: Boolean) = apply { showHorizontalEdge = show }
        fun setShowVerticalEdge(show: Boolean) = apply { showVerticalEdge = show }
        fun setShowLastLine(show: Boolean) = apply { showLastLine = show }

        /**
         * The setters may be called in any order before build. Each one returns the builder so
         * calls can be chained.
         */
        fun build(): RecyclerView.ItemDecoration = DecorationBuilder(
            color, horizontalSpan, verticalSpan, showHorizontalEdge, showVerticalEdge, showLastLine
        )
    }
}
