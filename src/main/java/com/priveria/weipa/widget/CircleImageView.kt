/*
 * Draws a round image: each frame clips the canvas to a centred circle, lets the image draw inside
 * it, then restores the canvas and strokes the optional ring on top.
 */
package com.priveria.weipa.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image clipped to the largest circle that fits the view, with an optional ring of borderWidth px. */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    /**
     * One path is reused and reset on each draw, so onDraw allocates nothing.
     */
    private val clip = Path()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /**
     * Both setters invalidate, so a new colour or width is redrawn at once.
     */
    var borderColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            invalidate()
        }

    var borderWidth: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        // CENTER_CROP fills the whole view, so a picture of a different shape leaves no empty edge
        // inside the circle.
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onDraw(canvas: Canvas) {
        clip.reset()
        // The radius is half the shorter side: a 100 x 60 view gets radius 30 centred at (50, 30).
        clip.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
        // The ring is drawn after restore, so the clip does not cut it; pulling the radius in by
        // half the stroke keeps it inside the view, e.g. width 4 on radius 30 draws at 28 and
        // covers 26 to 30.
        if (borderWidth > 0) {
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth.toFloat()
            canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f - borderWidth / 2f, borderPaint)
        }
    }
}
