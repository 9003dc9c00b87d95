/*
 * Binds the user's channels to item_my_channel rows and registers the delete icon for child
 * clicks, which ChannelManageAct handles.
 */
package com.priveria.weipa.ui.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.newnet.bean.ChannelBean

class MyChannelAdapter : BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.item_my_channel) {
    init {
        addChildClickViewIds(R.id.iv_delete_channel)
    }
    override fun convert(holder: BaseViewHolder, item: ChannelBean) {

        holder.setText(R.id.tv_item,item.name)
        // The "-1" entry gets its own background and no delete icon; the else branch resets both,
        // so a reused holder does not keep that look.
        if (item.id=="-1"){
            holder.setBackgroundResource(R.id.root,R.drawable.bg_channel_all)
            holder.setVisible(R.id.iv_delete_channel,false)
        } else {
            holder.setBackgroundResource(R.id.root, 0)
            holder.setVisible(R.id.iv_delete_channel, true)
        }
    }
}
