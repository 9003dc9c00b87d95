package com.priveria.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat

/**
 * A settings row: the label on the left, then a right-hand text and an on/off switch. The switch
 * shows only once [isChecked] is set; taps on it are left to the caller's click listener.
 */
class ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val rightTextView = TextView(context)
    val rightSwitch: SwitchCompat = SwitchCompat(context)

    var rightText: String
        get() = rightTextView.text.toString()
        set(value) {
            rightTextView.text = value
        }

    var isChecked: Boolean
        get() = rightSwitch.isChecked
        set(value) {
            rightSwitch.visibility = View.VISIBLE
            rightSwitch.isChecked = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(View(context), LayoutParams(0, 0, 1f))
        addView(rightTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        rightSwitch.visibility = View.GONE
        addView(rightSwitch, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
