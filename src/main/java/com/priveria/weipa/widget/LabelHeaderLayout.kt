/*
 * Draws a row of overlapping round icons from a list of image strings. XML attributes set each
 * icon's size and inner padding. setHeaderIcons rebuilds the row and loads each image through
 * ImageLoader.
 */
package com.priveria.weipa.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.priveria.weipa.R
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.utils.ArrayUtils

class LabelHeaderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kept in pixels. The init block overwrites this with lhlImageHeight, or with the same 26.5dp
     * default when that attribute is absent.
     */
    var imageHeight: Float = SizeUtils.dp2px(26.5F).toFloat() // 默认图片高度
    var imagePadding: Float = 0f // 图片与圆圈之间的内边距

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.LabelHeaderLayout,
            defStyleAttr,
            0
        )
        imageHeight = typedArray.getDimension(
            R.styleable.LabelHeaderLayout_lhlImageHeight,
            SizeUtils.dp2px(26.5F).toFloat()
        )
        imagePadding = typedArray.getDimension(
            R.styleable.LabelHeaderLayout_lhlImagePadding,
            0f
        )
        typedArray.recycle()
    }

    /**
     * Clears the old views first, so each call replaces the row. Every icon is a square
     * imageHeight pixels wide and is shifted by half that width per index. Each icon therefore
     * overlaps the one before it by half and, being added later, draws on top of it. With
     * imageHeight at 80px, icons 0, 1 and 2 start at 0, 40 and 80px.
     */
    fun setHeaderIcons(icons: List<String>) {
        removeAllViews()
        val iconsList: ArrayList<String> = ArrayUtils.newArrayList()
        iconsList.addAll(icons)
        iconsList.mapIndexed { index, item ->
            val imageView = ImageView(context).apply {
                background =
                    context.resources.getDrawable(R.drawable.shape_white_circle)
                // The padding leaves a ring of the white circle background visible around the
                // image.
                setPadding(
                    imagePadding.toInt(),
                    imagePadding.toInt(),
                    imagePadding.toInt(),
                    imagePadding.toInt()
                )
                layoutParams = LayoutParams(imageHeight.toInt(), imageHeight.toInt()).apply {
                    val paddingStart = index * imageHeight / 2
                    Log.d(
                        "ChooseTopicItemView",
                        "item2 = $item paddingStart = $paddingStart"
                    )
                    marginStart = paddingStart.toInt()
                }
            }
            addView(imageView)
            ImageLoader.loadImage(context, item, imageView)

        }
    }
}
