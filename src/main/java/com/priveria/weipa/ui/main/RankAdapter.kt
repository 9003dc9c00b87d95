/*
 * Binds each sort option's name into a spinner row and clears the compound drawables on every row
 * after the first, so only the top row keeps them.
 */
package com.priveria.weipa.ui.main

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.model.OrderItem

class RankAdapter : BaseQuickAdapter<OrderItem, BaseViewHolder>(
    R.layout.item_spinner
) {
    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        helper.setText(com.jinye.jy617.R.id.tv_title, item.name)
        if (helper.getLayoutPosition() != 0) {
            helper.getView<TextView>(com.jinye.jy617.R.id.tv_title)
                .setCompoundDrawables(null, null, null, null)
        }
    }
}
