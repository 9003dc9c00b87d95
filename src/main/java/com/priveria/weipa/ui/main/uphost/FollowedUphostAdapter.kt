/*
 * Binds UphostListBean items to rows that show the avatar, nickname, fan count, video and article
 * counts and the level label. The status button always reads 已关注 on the shape_33_36_49_r3
 * background. Taps on the status button and on the avatar reach the owner through the item child
 * click listener.
 */
package com.priveria.weipa.ui.main.uphost

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.model.UphostListBean

/**
 * 每一项都显示为已关注
 */
class FollowedUphostAdapter : BaseQuickAdapter<UphostListBean, BaseViewHolder>(R.layout.item_follow_uphost) {
    init {
        addChildClickViewIds(R.id.tv_follow_status)
        addChildClickViewIds(com.jinye.jy617.R.id.ivAvatar)
    }
    override fun convert(holder: BaseViewHolder, item: UphostListBean) {
        ImageLoader.loadImage(context.applicationContext, item.img, holder.getView<ImageView>(com.jinye.jy617.R.id.ivAvatar))
        holder.setText(com.jinye.jy617.R.id.tvNickname, item.nickname)

        holder.setText(com.jinye.jy617.R.id.tvFans,"粉丝：${item.fans}")
        holder.setText(R.id.tvWorks,"视频：${item.movie_artwork}   文章：${item.post_artwork}")

        val name ="已关注"
        // The background is set on every bind so that each recycled row keeps the followed look.
        holder.getView<TextView>(R.id.tv_follow_status).setBackgroundResource(R.drawable.shape_33_36_49_r3)

        holder.setText(R.id.tv_follow_status, name)
        holder.setText(R.id.tvLabelType,item.up_level_text)
    }
}
