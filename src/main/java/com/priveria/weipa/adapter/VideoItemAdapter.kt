/*
 * Binds a video list as ad rows (type 0) and video cards (type 1). Ad rows show an image and
 * title. Cards show title, play count and duration, plus a cover scaled to the column width and
 * capped at 1.167 times that width. columnWidth is filled in on attach, so it is 0 for any bind
 * before that.
 */
package com.priveria.weipa.adapter

import android.widget.ImageView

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

class VideoItemAdapter(
    private  val pageType: Int = 1
) : BaseMultiItemQuickAdapter<VideoItemBean, BaseViewHolder>() {

    /**
     * Column width in pixels, shared by every card bind.
     */
    private var columnWidth = 0
    init {
        addItemType(0,R.layout.item_video_ad)
        addItemType(1,R.layout.item_movie_common)
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // For example, a 1080px screen at 3x density gives 540 - 24 = 516.
        columnWidth =  ScreenUtils.getScreenWidth()/2 - SizeUtils.dp2px(8f)
    }

    override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
        val ivAd = holder.getViewOrNull<ImageView>(R.id.ivAd)

        // Ad rows use ivAd and tv_title only, with no cover sizing.
        if (item.itemType == 0){
            ImageLoader.loadImage(context, item.img_x, ivAd)
            holder.setText(com.jinye.jy617.R.id.tv_title, item.name)
        }else{
            holder.setText(com.jinye.jy617.R.id.tvVideoTitle, item.name)
            holder.setText(com.jinye.jy617.R.id.tv_play_num, item.click)
            holder.setText(com.jinye.jy617.R.id.tvDuration, item.duration)

            // 获取原始图片尺寸
            val originalWidth = item.img_width
            val originalHeight = item.img_height
            // 根据宽度等比例缩放，计算调整后的高度
            val adjustedHeight = originalHeight * columnWidth / originalWidth.coerceAtLeast(1)
            //设置最大高度
            var maxHeight = (columnWidth*1.167).toInt()
            // With columnWidth 516, a 1000x500 image scales to 258, below the cap of 602, so it
            // keeps that height.
            val targetHeight =minOf(adjustedHeight, maxHeight)
            holder.getView<ImageView>(com.jinye.jy617.R.id.iv_cover).maxHeight = SizeUtils.px2dp(maxHeight.toFloat())
            // 设置ImageView的布局参数
            holder.getView<ImageView>(com.jinye.jy617.R.id.iv_cover).layoutParams =
                ConstraintLayout.LayoutParams(columnWidth, targetHeight)

            val ivCover = holder.getViewOrNull<ImageView>(com.jinye.jy617.R.id.iv_cover)
            // The corner radius is 2.5dp converted to pixels.
            ImageLoader.loadRoundedImage(context, item.img_x, ivCover, ConvertUtils.dp2px(2.5F))
        }


    }
}
