/*
 * Binds watch-history entries into a single layout with a delete button that reports through child
 * clicks. Each row shows title, play count, duration, a progress bar of watched time over total
 * time, the formatted watch time, and a cover sized to the column. columnWidth is computed only in
 * onAttachedToRecyclerView, so binds depend on the adapter being attached first.
 */
package com.priveria.weipa.adapter

import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.monter.scrollpiker.piker.ScreenUtils
import com.priveria.weipa.R
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.newnet.bean.VideoItemBean
import com.priveria.weipa.utils.TimeUtils

class VideoHistoryAdapter: BaseMultiItemQuickAdapter<VideoItemBean, BaseViewHolder>() {
    /**
     * Column width in pixels; it stays 0 until the adapter is attached.
     */
    private var columnWidth = 0
    init {
        addChildClickViewIds(R.id.tvDelete)
        addItemType(1,R.layout.item_movie_history)
    }
    /**
     * This uses the same column width as VideoItemAdapter: half the screen width minus SizeUtils.dp2px(8f),
     * set on attach.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        columnWidth =  ScreenUtils.getScreenWidth()/2 - SizeUtils.dp2px(8f)
    }

    override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
        holder.setText(com.jinye.jy617.R.id.tvVideoTitle, item.name)
        holder.setText(com.jinye.jy617.R.id.tv_play_num, item.click)
        holder.setText(com.jinye.jy617.R.id.tvDuration, item.duration)
        //进度
        holder.getView<ProgressBar>(com.jinye.jy617.R.id.progressBar).progress = calculateProgress(item.time, item.duration_time)
        holder.setText(R.id.txTime, TimeUtils.formatTime(item.time))
        // 获取原始图片尺寸
        val originalWidth = item.img_width
        val originalHeight = item.img_height
        // 根据宽度等比例缩放，计算调整后的高度
        val adjustedHeight = originalHeight * columnWidth / originalWidth.coerceAtLeast(1)
        //设置最大高度
        var maxHeight = (columnWidth*1.167).toInt()
        // Example: columnWidth 500 and a 600x900 image give adjustedHeight 750, maxHeight 583, so
        // the cover becomes 500x583; a zero image width is treated as 1.
        val targetHeight =minOf(adjustedHeight, maxHeight)
        holder.getView<ImageView>(com.jinye.jy617.R.id.iv_cover).maxHeight = SizeUtils.px2dp(maxHeight.toFloat())
        // 设置ImageView的布局参数
        holder.getView<ImageView>(com.jinye.jy617.R.id.iv_cover).layoutParams =
            ConstraintLayout.LayoutParams(columnWidth, targetHeight)

        val ivCover = holder.getViewOrNull<ImageView>(com.jinye.jy617.R.id.iv_cover)
        // The cover is fetched again with the nullable lookup and loaded with corners of 2.5dp
        // converted to pixels.
        ImageLoader.loadRoundedImage(context, item.img_x, ivCover, ConvertUtils.dp2px(2.5F))
    }
    // 计算进度
    private fun calculateProgress(numerator: Int, denominator: Int): Int {
        // Integer math, for example 30 of 200 gives 15; a zero or negative total is treated as 1,
        // so there is no division by zero.
        var progress = numerator * 100 / denominator.coerceAtLeast(1)
        // 如果进度大于0且小于1，则设置为1以避免小于1的进度值
        if (progress == 0 && numerator != 0) {
            progress = 1
        }
        return progress
    }
}
