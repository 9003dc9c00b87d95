/*
 * An icon-over-title item with an extra number field. The icon and title come from XML attributes
 * at construction; the number is set later through setNumber.
 */
package com.priveria.weipa.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.priveria.weipa.R

class IconWithTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val titleView: TextView

    private val numberView: TextView
    init {
        inflate(context, R.layout.view_item_work, this)
        iconView = findViewById(R.id.iv_icon)
        titleView = findViewById(com.jinye.jy617.R.id.tv_title)
        numberView = findViewById(R.id.tvNumber)
        // Get custom attributes
        initAttributes(context, attrs)
    }

    /**
     * Replaces the number text on each call; no other method in this class touches numberView.
     */
    fun setNumber(num:String){
        numberView.setText(num)
    }
    /**
     * A resource id of 0 means the icon attribute is absent, so the layout's own icon stays. A
     * null or blank title likewise keeps the layout's text. Both values are read before the
     * TypedArray is recycled.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconWithTitleView)

        val iconResId = typedArray.getResourceId(R.styleable.IconWithTitleView_iwtIcon, 0)
        if (iconResId != 0) {
            iconView.setImageResource(iconResId)
        }

        val title = typedArray.getString(R.styleable.IconWithTitleView_iwtTitle)
        if (!title.isNullOrBlank()) {
            titleView.text = title
        }

        typedArray.recycle()
    }
}
