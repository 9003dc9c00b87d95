/*
 * Shows a paged list of account entries whose source depends on the "TYPE" argument: the balance
 * log for TYPE_BALANCE, or revenue details for any other value. requestData posts the current page
 * and hands the rows to onDataLoaded, or reports onLoadFailed. convert binds each BillBean's type,
 * time and signed, coloured amount.
 */
package com.priveria.weipa.ui.creationCenter

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseListFragment
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.BillBean
import kotlinx.coroutines.Job

class BillListFragment  : BaseListFragment<BillBean>() {
    /**
     * The type is read on first use and falls back to TYPE_BALANCE when the key is missing;
     * requireArguments() throws if no arguments bundle was set, so create this through
     * newInstance.
     */
    private val typeLazy = lazy { requireArguments().getInt(TYPE_KEY, BalanceDetailAct.TYPE_BALANCE) }
    private val type: Int by typeLazy

    companion object {
        const val TYPE_KEY = "TYPE"

        /**
         * Storing the type in the arguments bundle keeps it when the system recreates the
         * fragment.
         */
        fun newInstance(type: Int = BalanceDetailAct.TYPE_BALANCE) = BillListFragment().apply {
            val bundle = Bundle().apply { putInt(TYPE_KEY, type) }
            setArguments(bundle)
        }
    }

    override fun getPadding(): Array<Int> = arrayOf(0, 0, 0, 0)


    override fun getLayoutId(): Int = R.layout.item_diamond_detail

    override fun convert(helper: BaseViewHolder, item: BillBean) {
        helper.setText(R.id.tvType, item.type)
        helper.setText(R.id.tvTime, item.time_label.toString())
        val amount = item.amount ?: ""
        // An amount with "-" is shown as-is in the accent colour; any other, e.g. "5", becomes
        // "+5" in green, and a missing one shows nothing.
        if (amount.contains("-")) {
            helper.setText(R.id.tvNum, item.amount)
            helper.setTextColorRes(R.id.tvNum, R.color.colorAccent)
        } else {
            helper.setText(R.id.tvNum, if (amount.isEmpty()) "" else "+$amount")
            helper.setTextColorRes(R.id.tvNum, R.color.color_0_208_136)
        }
    }

    override fun requestData(): Job {
        // Any value other than TYPE_BALANCE, not just one specific constant, selects
        // "user/revenueDetailsList".
        val apiUrl = if (type == BalanceDetailAct.TYPE_BALANCE) "user/accountLogs" else "user/revenueDetailsList"
        // page comes from BaseListFragment, so each call fetches whichever page the base class is
        // on.
        val params = hashMapOf<String, String>("page" to page.toString())

        return Api.doPostToArray<BillBean>(
            apiUrl,
            BillBean::class.java,
            params,
            onSuccess = { onDataLoaded(it) },
            onFailed = { onLoadFailed() })
    }

    override fun onClick(v: View?) {}

}
