/*
 * Tracks one drag at a time. ACTION_DOWN resets and starts tracking, each move adds the cell under
 * the finger if it is new, and ACTION_UP hands a copy of the ordered cells to the listener. onDraw
 * reads the same state to draw lines between chosen cells, a trailing line to the finger while it
 * is down, and the dots, which stay red after showError until the next reset.
 */
package com.priveria.weipa.ui.lock.widget.gesture

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 3x3 手势密码盘: 手指依次连过的点按 0..8 (行优先) 记下, 抬起时交给监听者.
 */
class GestureLockLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val selected = ArrayList<Int>()
    /**
     * -1 means no finger is down, which tells onDraw to skip the trailing line.
     */
    private var fingerX = -1f
    private var fingerY = -1f
    private var error = false
    private var listener: ((List<Int>) -> Unit)? = null

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val errorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 8f; style = Paint.Style.STROKE }

    fun setOnGestureFinishListener(listener: (List<Int>) -> Unit) {
        this.listener = listener
    }

    /** 清空已连的点 */
    fun reset() {
        selected.clear()
        error = false
        fingerX = -1f
        fingerY = -1f
        invalidate()
    }

    /** 已连的点标红, 直到下一次触摸 */
    fun showError() {
        error = true
        invalidate()
    }

    private fun cellWidth() = width / 3f
    private fun cellHeight() = height / 3f
    private fun centerX(cell: Int) = (cell % 3 + 0.5f) * cellWidth()
    private fun centerY(cell: Int) = (cell / 3 + 0.5f) * cellHeight()
    /**
     * On a 300x300 pad the cells are 100 px wide, so a touch counts within 30 px of a centre.
     */
    private fun radius() = minOf(cellWidth(), cellHeight()) * 0.3f

    /**
     * Returns the first cell whose circle holds the point, or -1 between circles; the circles
     * cannot overlap because their diameter is 0.6 of a cell.
     */
    private fun hit(x: Float, y: Float): Int {
        for (cell in 0..8) {
            val dx = x - centerX(cell)
            val dy = y - centerY(cell)
            if (dx * dx + dy * dy <= radius() * radius()) return cell
        }
        return -1
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                reset()
                track(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> track(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                fingerX = -1f
                fingerY = -1f
                invalidate()
                if (selected.isNotEmpty()) {
                    // A copy, so a later reset does not empty the list the listener holds; a drag
                    // that hit no cell calls nobody.
                    listener?.invoke(ArrayList(selected))
                }
            }
            MotionEvent.ACTION_CANCEL -> reset()
        }
        return true
    }

    private fun track(x: Float, y: Float) {
        fingerX = x
        fingerY = y
        val cell = hit(x, y)
        // Each cell counts once, so passing back over a chosen dot does not repeat it.
        if (cell >= 0 && !selected.contains(cell)) {
            selected.add(cell)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = radius()
        val markPaint = if (error) errorPaint else selectedPaint
        // Lines take the mark colour, so an error turns the lines red as well as the chosen dots.
        linePaint.color = markPaint.color
        for (i in 1 until selected.size) {
            canvas.drawLine(centerX(selected[i - 1]), centerY(selected[i - 1]), centerX(selected[i]), centerY(selected[i]), linePaint)
        }
        if (selected.isNotEmpty() && fingerX >= 0) {
            val last = selected.last()
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, linePaint)
        }
        for (cell in 0..8) {
            // Dots are drawn at a third of the hit radius, smaller than the area that catches the
            // finger.
            canvas.drawCircle(centerX(cell), centerY(cell), r / 3, if (selected.contains(cell)) markPaint else dotPaint)
        }
    }
}
