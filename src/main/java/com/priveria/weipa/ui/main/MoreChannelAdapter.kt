/*
 * Binds each spare ChannelBean to an item_more_channel row that shows only its name;
 * ChannelManageAct handles taps on these rows.
 */
package com.priveria.weipa.ui.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.newnet.bean.ChannelBean

class MoreChannelAdapter : BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.item_more_channel) {

    override fun convert(holder: BaseViewHolder, item: ChannelBean) {
        holder.setText(R.id.tv_item,item.name)
    }
}
