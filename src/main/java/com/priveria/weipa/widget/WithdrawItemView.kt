/*
 * Builds a horizontal row in code, with no layout file. The label takes all spare width and the
 * value keeps its wrapped size, so the values sit against the row's end edge.
 */
package com.priveria.weipa.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A row of the withdrawal summary: a label (tvTip) and its value (tvContent). */
class WithdrawItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val tvTip = TextView(context)
    val tvContent = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Zero width with weight 1 makes the label fill whatever width the value leaves over.
        addView(tvTip, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvContent, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setContent(content: String) {
        tvContent.text = content
    }
}
