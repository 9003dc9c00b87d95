/*
 * Shows a paged list of withdrawal records. requestData posts the current page to
 * user/withdrawalDetailsList and hands the parsed WithDrawBean list to onDataLoaded. convert then
 * fills one row per record.
 */
package com.priveria.weipa.ui.vip

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseListFragment
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.WithDrawBean
import kotlinx.coroutines.Job

class WithdrawRecordFragment : BaseListFragment<WithDrawBean>() {

    companion object Factory {

        fun create() = WithdrawRecordFragment().apply { arguments = Bundle() }

    }

    override fun getLayoutId(): Int {
        return R.layout.item_withdraw_record
    }

    override fun convert(helper: BaseViewHolder, item: WithDrawBean) {
        helper.setText(R.id.tv_time, item.time_label)
        // The coins and true_money amounts are shown with a 元 suffix, while fee_rate is shown as
        // its raw string form.
        helper.setText(com.jinye.jy617.R.id.tv_can_withdraw_money, item.coins.toString() + "元")
        helper.setText(R.id.tv_fee, item.fee_rate.toString())
        helper.setText(com.jinye.jy617.R.id.tv_money, item.true_money.toString() + "元")
        helper.setText(com.jinye.jy617.R.id.tv_account, item.no)
        helper.setText(R.id.tv_status, item.status_text)
        helper.setText(R.id.remark, item.remark)
        // Statuses 0, 1 and 2 set white, green and red text colours. Any other status leaves the
        // colour unchanged, so a reused row can keep the colour of its previous item.
        when (item.status) {
            0 -> helper.setTextColorRes(R.id.tv_status, R.color.white)
            1 -> helper.setTextColorRes(R.id.tv_status, R.color.color_0_208_136)
            2 -> helper.setTextColorRes(R.id.tv_status, R.color.color_F52C55)
        }
    }

    override fun requestData(): Job = Api.doPostToArray(
        "user/withdrawalDetailsList",
        WithDrawBean::class.java,
        HashMap<String, String>().apply { put("page", page.toString()) },
        { onDataLoaded(it) },
        { onLoadFailed() },
    )

    override fun onClick(v: View?) {

    }

}
