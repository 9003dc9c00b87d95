/*
 * The whole bar is built in code inside one FrameLayout, so its children overlap and are placed
 * only by their gravity, not in a row. The init block adds the views once. After that, setTitle
 * and setRightText change only the text, the visibility and the click action.
 */
package com.priveria.framework.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.priveria.weipa.R

/**
 * Title bar: a back button (id back_button) that finishes the hosting activity, a centred title
 * and a right-hand text button that stays hidden until setRightText gives it a label.
 */
class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val titleText: TextView = TextView(context)
    val rightText: TextView = TextView(context)

    init {
        // Density turns dp into pixels. At density 3 the back area is 144 px wide and the default
        // minimum height is 132 px.
        val dp = resources.displayMetrics.density
        val back = FrameLayout(context).apply {
            id = R.id.back_button
            addView(ImageView(context).apply {
                setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            // If the view's context is not an Activity, the cast gives null and a tap does
            // nothing.
            setOnClickListener { (getContext() as? Activity)?.finish() }
        }
        // The back area is a 48 dp wide, full-height touch target at the start edge.
        addView(back, LayoutParams((48 * dp).toInt(), LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleText.setSingleLine()
        addView(titleText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        rightText.gravity = Gravity.CENTER
        rightText.visibility = View.GONE
        addView(rightText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL).apply {
            marginEnd = (15 * dp).toInt()
        })
        // A minimum height already set on the view is kept, and only zero gets the 44 dp default.
        if (minimumHeight == 0) minimumHeight = (44 * dp).toInt()
    }

    fun setTitle(title: CharSequence?) {
        titleText.text = title
    }

    /** Shows the right-hand button with [text]; a tap runs [onClick]. */
    fun setRightText(text: String, onClick: () -> Unit) {
        rightText.text = text
        rightText.visibility = View.VISIBLE
        // Each call replaces the previous listener, so only the latest onClick runs.
        rightText.setOnClickListener { onClick() }
    }
}
