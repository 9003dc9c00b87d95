/*
 * A compound title row that inflates its layout, then applies two XML attributes: the title text
 * and whether a right arrow is shown.
 */
package com.priveria.weipa.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.priveria.weipa.R

class CustomTitle(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleView: TextView
    private val arrowView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_post_video_title, this, true)
        titleView = findViewById(com.jinye.jy617.R.id.tv_title)
        arrowView = findViewById(R.id.iv_right_arrow)

        initAttributes(context, attrs)
    }

    /**
     * A missing or blank ctTitle keeps the text the layout already has. ctTitleShowImage defaults
     * to false, so the arrow stays hidden unless the attribute asks for it. The TypedArray is
     * recycled only after both values are read.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitle)
        val title = typedArray.getString(R.styleable.CustomTitle_ctTitle)
        val showImage = typedArray.getBoolean(R.styleable.CustomTitle_ctTitleShowImage, false)

        if (!title.isNullOrBlank()) {
            titleView.text = title
        }

        if (showImage) {
            arrowView.visibility = View.VISIBLE
        } else {
            arrowView.visibility = View.GONE
        }

        typedArray.recycle()
    }

}
