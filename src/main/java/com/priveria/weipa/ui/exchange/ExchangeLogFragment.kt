/*
 * Shows a paged list of past code redemptions, with one row per record. BaseListFragment calls
 * requestData for the current page, which fetches the records and reports back through
 * onDataLoaded or onLoadFailed. It then calls convert to bind each record to a row.
 */
package com.priveria.weipa.ui.exchange

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseListFragment
import com.priveria.weipa.model.ExchangeLogBean
import com.priveria.weipa.newnet.Api
import kotlinx.coroutines.Job

class ExchangeLogFragment : BaseListFragment<ExchangeLogBean>() {

    override fun getLayoutId(): Int
        = R.layout.view_item_exchange_record

    override fun convert(helper: BaseViewHolder, item: ExchangeLogBean) {
        // The day count gets the suffix 天, so "30" becomes "30天".
        helper.setText(R.id.tv_duration, item.vip_days + "天")
        helper.setText(R.id.tv_time, item.label)
    }

    override fun requestData(): Job {
        val params = HashMap<String, String>()
        // The page counter from BaseListFragment is sent as a string.
        params["page"] = page.toString()
        // Success passes the record array to onDataLoaded. Any failure goes to onLoadFailed.
        return Api.doPostToArray("user/codeLogs", ExchangeLogBean::class.java, params, {
            data -> onDataLoaded(data)
        } , {
            onLoadFailed()
        })
    }

    /**
     * Rows have no click handling.
     */
    override fun onClick(v: View?) = Unit

    companion object {
        fun newInstance(): ExchangeLogFragment = ExchangeLogFragment()
    }
}
