package com.priveria.weipa.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.newnet.bean.VideoItemBean

/**
 * A video card: the cover, then the title and a line with plays and duration. The cover is 3:4
 * for short videos and 16:9 for long ones; an ad shows only its cover. [bindData]'s mode 2 (used
 * for curiosity favourites) leaves out the plays/duration line.
 */
class MyVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val ivCover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    val tvTitle = TextView(context)
    val tvInfo = TextView(context)
    private var ratio = 9f / 16f

    init {
        orientation = VERTICAL
        addView(ivCover, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(tvTitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(tvInfo, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bindData(item: VideoItemBean, style: Int, mode: Int = 1) {
        ratio = if (style == STYLE_SHORT) 4f / 3f else 9f / 16f
        ivCover.requestLayout()
        ImageLoader.loadImage(context, item.img_x, ivCover)
        val isAd = style == STYLE_AD
        tvTitle.visibility = if (isAd) View.GONE else View.VISIBLE
        tvInfo.visibility = if (isAd || mode == 2) View.GONE else View.VISIBLE
        tvTitle.text = item.name
        tvInfo.text = listOf(item.click, item.duration).filter { !it.isNullOrEmpty() }.joinToString("  ")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        ivCover.layoutParams.height = (width * ratio).toInt()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        const val STYLE_SHORT = 1
        const val STYLE_LONG = 2
        const val STYLE_AD = 3
        const val STYLE_CURIOSITY = 4
    }
}
