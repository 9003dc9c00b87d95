/*
 * Binds UphostListBean items to the same row layout as the followed list, but takes the status
 * button from item.has_follow. "y" shows 已关注 on shape_33_36_49_r3, and any other value shows 关注 on
 * shape_245_44_85_r3. Taps on the status button and the avatar reach the owner through the item
 * child click listener.
 */
package com.priveria.weipa.ui.main.uphost

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.model.UphostListBean

class UphostAdapter : BaseQuickAdapter<UphostListBean, BaseViewHolder>(R.layout.item_follow_uphost) {

    init {
        addChildClickViewIds(R.id.tv_follow_status)
        addChildClickViewIds(com.jinye.jy617.R.id.ivAvatar)
    }

    override fun convert(holder: BaseViewHolder, item: UphostListBean) {
        ImageLoader.loadImage(context.applicationContext, item.img, holder.getView<ImageView>(com.jinye.jy617.R.id.ivAvatar))
        holder.setText(com.jinye.jy617.R.id.tvNickname, item.nickname)
        holder.setText(com.jinye.jy617.R.id.tvFans,"粉丝：${item.fans}")
        holder.setText(R.id.tvWorks,"视频：${item.movie_artwork}   文章：${item.post_artwork}")
        var name = "关注"
        // Kotlin == on a String compares contents and is null-safe, so a null has_follow falls
        // into the 关注 branch.
        if(item.has_follow =="y"){
            //已关注
            name="已关注"
            holder.getView<TextView>(R.id.tv_follow_status).setBackgroundResource(R.drawable.shape_33_36_49_r3)
        }else{
            holder.getView<TextView>(R.id.tv_follow_status).setBackgroundResource(R.drawable.shape_245_44_85_r3)
        }
        holder.setText(R.id.tv_follow_status, name)
        holder.setText(R.id.tvLabelType,item.up_level_text)
    }
}
