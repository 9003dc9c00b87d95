/*
 * Draws a 3x3 dot grid with the cells given to setSelectedCells in white and the rest in gray;
 * each call replaces the whole set and redraws.
 */
package com.priveria.weipa.ui.lock.widget.gesture

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 手势密码的小预览: 3x3 点阵, 标出第一次绘制选中的点.
 */
class GestureLockDisplayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val selected = HashSet<Int>()
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setSelectedCells(cells: List<Int>) {
        selected.clear()
        selected.addAll(cells)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cw = width / 3f
        val ch = height / 3f
        // Each cell is a third of the view and a dot's radius is a quarter of the smaller cell
        // side, so a 300x240 view has 100x80 cells and dots of radius 20.
        val r = minOf(cw, ch) * 0.25f
        for (cell in 0..8) {
            canvas.drawCircle((cell % 3 + 0.5f) * cw, (cell / 3 + 0.5f) * ch, r, if (selected.contains(cell)) selectedPaint else dotPaint)
        }
    }
}
