package com.priveria.weipa.widget.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Empty space of [space] pixels. In grids every item gets it on all four sides; in a linear list
 * it goes between items along the list's direction, and before the first / after the last item
 * only while drawFirst / drawLast hold.
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    private var drawFirst = true
    private var drawLast = true

    /** [spaceDp] in dp; [drawEdges] decides the space before the first and after the last item. */
    constructor(context: Context, spaceDp: Int, drawEdges: Boolean) :
            this((spaceDp * context.resources.displayMetrics.density).toInt()) {
        drawFirst = drawEdges
        drawLast = drawEdges
    }

    fun setDrawFirst(draw: Boolean) {
        drawFirst = draw
    }

    fun setDrawLast(draw: Boolean) {
        drawLast = draw
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager
        if (lm is GridLayoutManager || lm is StaggeredGridLayoutManager) {
            outRect.set(space, space, space, space)
            return
        }
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val before = if (position == 0 && drawFirst) space else 0
        val after = if (position == state.itemCount - 1) (if (drawLast) space else 0) else space
        if ((lm as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, 0, after, 0)
        } else {
            outRect.set(0, before, 0, after)
        }
    }
}
