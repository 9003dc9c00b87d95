/*
 * Fills each item_view_my_message_list row from a MessageItem: nickname, time label, content text
 * and avatar, plus two badges turned on or off by flag values.
 */
package com.priveria.weipa.message

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.model.MessageItem

class MessageAdapter : BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_view_my_message_list) {

    override fun convert(holder: BaseViewHolder, item: MessageItem) {
        holder.setText(R.id.tvNickname, item.nickname)
            .setText(R.id.tvTime, item.time_label)
            .setText(R.id.tvContent, item.content)
        ImageLoader.loadImage(context, item.head_img, holder.getView<ImageView>(R.id.ivAvatar))
        // The unread badge shows only when chat_room_red_point is exactly "y"; any other value,
        // null included, hides it with GONE.
        if(item.chat_room_red_point =="y") holder.getView<TextView>(R.id.tvUnRead).visibility = View.VISIBLE else holder.getView<TextView>(R.id.tvUnRead).visibility = View.GONE
        // User ids "-1" and "-2" show the official badge; rows are recycled, so both branches must
        // set visibility or a stale badge would remain.
        if(item.user_id =="-1" || item.user_id =="-2") holder.getView<TextView>(R.id.tvOfficial).visibility = View.VISIBLE else holder.getView<TextView>(R.id.tvOfficial).visibility = View.GONE
    }

}
