/*
 * Binds each TopicItem row, showing its name with a leading # and its hot count formatted by
 * StringUtils.formatBigNum.
 */
package com.priveria.weipa.ui.creationCenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.model.TopicItem
import com.priveria.weipa.newnet.StringUtils

class TopicAdapter(

) : BaseQuickAdapter<TopicItem, BaseViewHolder>(R.layout.item_topic) {
    override fun convert(helper: BaseViewHolder, item: TopicItem) {
        // E.g. a name of "travel" shows as "#travel".
        helper.setText(R.id.tv_title, "#${item.name}")
        helper.setText(R.id.tv_hot, StringUtils.formatBigNum(item.hot))
    }
}
