package com.priveria.weipa.ui.vip.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.model.DiamondDetailDetailModel

/**
 * Rows of a diamond statement (consume, capital or income, as type says): title, time, amount.
 */
class DetailAdapter(private val activity: Activity, val type: Int) :
    BaseQuickAdapter<DiamondDetailDetailModel, BaseViewHolder>(R.layout.item_diamond_detail) {

    override fun convert(holder: BaseViewHolder, item: DiamondDetailDetailModel) {
        holder.setText(R.id.tvType, item.title)
        holder.setText(R.id.tvTime, item.time_label)
        holder.setText(R.id.tvNum, item.amount)
    }
}
