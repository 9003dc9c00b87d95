/*
 * Measures the image to the full width it is offered and gives it the height that matches the
 * drawable's aspect ratio. It uses the normal measure when there is no drawable or its size is
 * unknown (0 or less).
 */
package com.priveria.weipa.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/** An image whose height follows its width in the drawable's aspect ratio. */
class ResizableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            // Integer maths, and the height spec is ignored: a 400x300 drawable at width 1080 gets
            // 1080*300/400 = 810.
            setMeasuredDimension(width, width * d.intrinsicHeight / d.intrinsicWidth)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
