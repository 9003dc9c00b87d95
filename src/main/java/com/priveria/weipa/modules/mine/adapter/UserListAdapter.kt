/*
 * Binds each row of a follow or fans list: avatar, nickname, fan count, video and article counts,
 * level label and a follow badge. The isFans flag given at construction decides how the badge
 * reads.
 */
package com.priveria.weipa.modules.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.model.UphostListBean

/**
 * 关注或粉丝列表. 关注列表每行都是已关注; 粉丝列表按 has_follow 显示是否回关.
 */
class UserListAdapter(dataList: MutableList<UphostListBean>, private val isFans: Boolean) :
    BaseQuickAdapter<UphostListBean, BaseViewHolder>(R.layout.item_follow_uphost, dataList) {

    override fun convert(holder: BaseViewHolder, item: UphostListBean) {
        ImageLoader.loadImage(context.applicationContext, item.img, holder.getView<ImageView>(com.jinye.jy617.R.id.ivAvatar))
        holder.setText(com.jinye.jy617.R.id.tvNickname, item.nickname)
        holder.setText(com.jinye.jy617.R.id.tvFans, "粉丝：${item.fans}")
        holder.setText(R.id.tvWorks, "视频：${item.movie_artwork}   文章：${item.post_artwork}")
        holder.setText(R.id.tvLabelType, item.up_level_text)
        // In the follow list every row counts as followed; in the fans list only has_follow "y"
        // does, so a fan with "n" shows 关注 on the other background.
        val followed = !isFans || item.has_follow == "y"
        holder.setText(R.id.tv_follow_status, if (followed) "已关注" else "关注")
        holder.setBackgroundResource(R.id.tv_follow_status, if (followed) R.drawable.shape_33_36_49_r3 else R.drawable.shape_245_44_85_r3)
    }
}
