/*
 * Binds each UphostListBean to a follow-list row and styles the row by its isSelected flag. A
 * selected row gets the selected background, a 2dp avatar border and label text in color_F52C55.
 * An unselected row gets the other background, no border and gray text. Both states show the
 * nickname and load the avatar.
 */
package com.priveria.weipa.ui.main.uphost

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.monter.scrollpiker.piker.DisplayUtils
import com.priveria.weipa.R
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.model.UphostListBean
import com.priveria.weipa.widget.CircleImageView

class FollowListAdapter : BaseQuickAdapter<UphostListBean, BaseViewHolder>(R.layout.item_follow_list) {
    init {
        // The whole row: PostsFragment takes a tap on a blogger through its item child listener.
        addChildClickViewIds(R.id.item_root)
    }

    override fun convert(holder: BaseViewHolder, item: UphostListBean) {
        // Both branches set the background, border width and text color because holders are
        // recycled. Without the else branch, a reused row that was once selected would keep its
        // border and colored label.
        if (item.isSelected) {
            // 选中状态
            val mSelectColor = ContextCompat.getColor(context, R.color.color_F52C55)
            holder.setBackgroundResource(R.id.item_root, R.drawable.shape_fellow_selected)
            val civAvatar = holder.getView<CircleImageView>(com.jinye.jy617.R.id.ivAvatar)
            civAvatar.borderColor = mSelectColor
            // dp2px turns 2 dp into pixels for the current screen density.
            civAvatar.borderWidth = DisplayUtils.dp2px(2)
            val textView = holder.getView<TextView>(com.jinye.jy617.R.id.tvLabel)
            textView.setTextColor(mSelectColor)
        } else {
            // 未选中状态
            holder.setBackgroundResource(R.id.item_root, R.drawable.shape_fellow_unselected)
            val civAvatar = holder.getView<CircleImageView>(com.jinye.jy617.R.id.ivAvatar)
            // Width 0 removes the ring that a previous selected binding may have set on this view.
            civAvatar.borderWidth = 0
            val textView = holder.getView<TextView>(com.jinye.jy617.R.id.tvLabel)
            textView.setTextColor(ContextCompat.getColor(context,R.color.color_camera_gray_bg))
        }
        holder.setText(com.jinye.jy617.R.id.tvLabel, item.nickname)
        // 加载头像
        ImageLoader.loadImage(context.applicationContext ,item.img,holder.getView<ImageView>(com.jinye.jy617.R.id.ivAvatar))
    }
}
