/*
 * Binds each TopicItem to an item_topic_order row, showing its name prefixed with "#" and its hot
 * value in num_hot.
 */
package com.priveria.weipa.ui.topic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.model.TopicItem

class TopicAdapter : BaseQuickAdapter<TopicItem, BaseViewHolder>(R.layout.item_topic_order) {

    override fun convert(helper: BaseViewHolder, item: TopicItem) {

        helper.setText(R.id.txt_topic, "#" + item.name)
        helper.setText(R.id.num_hot, item.hot)
    }

}
