/*
 * Binds each sort option's name into a row of the order drop-down; every row after the first has
 * its text drawables removed.
 */
package com.priveria.weipa.ui.hot_video.activity

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.model.OrderItem

class OrderAdapter :
    BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_video_order) {

    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        helper.setText(com.jinye.jy617.R.id.tv_title, item.name)
        // Only the row at position 0 keeps the compound drawables from the layout.
        if (helper.layoutPosition != 0) {
            helper.getView<TextView>(com.jinye.jy617.R.id.tv_title)
                .setCompoundDrawables(null, null, null, null)
        }
    }

}
