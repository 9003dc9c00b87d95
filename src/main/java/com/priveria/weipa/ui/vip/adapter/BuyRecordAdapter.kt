/*
 * Binds each LogVipOrderModel.DataBean to a view_item_buy_vip_record row. The row shows order
 * number, time, title, price and status text, and three other views of the layout stay hidden for
 * every item.
 */
package com.priveria.weipa.ui.vip.adapter

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.model.LogVipOrderModel

/**
 * Rows of the order log: order number, time, title, price and status.
 */
class BuyRecordAdapter(private val activity: Activity) :
    BaseQuickAdapter<LogVipOrderModel.DataBean, BaseViewHolder>(R.layout.view_item_buy_vip_record) {

    override fun convert(holder: BaseViewHolder, item: LogVipOrderModel.DataBean) {
        holder.setText(R.id.tv_order_id, item.order_sn)
        holder.setText(R.id.tv_order_time, item.created_at)
        holder.setText(R.id.tv_name, item.title)
        // The price is prefixed with ¥ exactly as it comes, so 30 shows as "¥30".
        holder.setText(com.jinye.jy617.R.id.tv_money, "¥${item.price}")
        holder.setText(R.id.iv_status, item.status_text)
        // Set on every bind, so the VIP days, pay type and upload proof views never show in any
        // row.
        holder.getView<View>(R.id.tvVipDays).visibility = View.GONE
        holder.getView<View>(R.id.tv_pay_type).visibility = View.GONE
        holder.getView<View>(com.jinye.jy617.R.id.tvUploadProof).visibility = View.GONE
    }
}
