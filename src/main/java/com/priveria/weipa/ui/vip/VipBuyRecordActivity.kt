/*
 * Lists paged purchase records for game or VIP orders, picked by the "payType" extra. initView
 * wires up the list and the refresh and load-more gestures. Refresh resets the inherited page
 * counter to 1 and load-more advances it, and both go through loadData to the one shared
 * resultCallback. The callback replaces the list on page 1 or appends later pages, then stops both
 * indicators and the loading state. Activity results with codes 12 and 42 are forwarded over the
 * event bus.
 */
package com.priveria.weipa.ui.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ObjectUtils
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.framework.eventbus.JsonUtils
import com.priveria.framework.net.Result
import com.priveria.framework.widget.XRefreshLayout
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.event.EventMessages
import com.priveria.weipa.http.HttpCallback
import com.priveria.weipa.http.MoneyApi
import com.priveria.weipa.model.LogVipOrderModel
import com.priveria.weipa.ui.vip.adapter.BuyRecordAdapter

class VipBuyRecordActivity : BaseActivity() {
    private var adapter: BuyRecordAdapter? = null
    /**
     * initView overwrites this with the extra; if the extra is absent the field becomes null and
     * loadData requests nothing.
     */
    private var payType: String? = TYPE_VIP

    companion object {
        const val TYPE_GAME = "type_game"
        const val TYPE_VIP = "type_vip"

        @JvmStatic
        fun start(context: Context, payType: String?) {
            val intent = Intent(context, VipBuyRecordActivity::class.java)
            intent.putExtra("payType", payType)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.acticity_common_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        payType = intent.getStringExtra("payType")
        initTitleView(findViewById(R.id.title_view), "充值记录")
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
        adapter = BuyRecordAdapter(activity)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<XRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener { onRefresh() }
        findViewById<XRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener { onLoadMore() }
        setStatusLoading(findViewById<XRefreshLayout>(R.id.refresh_layout))
        loadData()
    }


    /**
     * Any other payType, null included, sends no request, so resultCallback never runs for it.
     */
    private fun loadData() {
        if (payType == TYPE_GAME) {
            loadGameRecords()
        } else if (payType == TYPE_VIP) {
            loadVipRecords()
        }
    }

    private fun loadVipRecords() {
        MoneyApi.getInstance().getVipOrderLog(page, resultCallback)
    }

    private fun loadGameRecords() {
        MoneyApi.getInstance().getGameOrderLog(page, resultCallback)
    }

    /**
     * Both endpoints feed this callback, so each response's "data" must parse as a list of
     * LogVipOrderModel.DataBean.
     */
    private val resultCallback = object : HttpCallback() {
        override fun onSuccess(result: Result) {
            if (result.isOk()) {
                val data = JsonUtils.parseList(
                    result.getDataStr("data"),
                    LogVipOrderModel.DataBean::class.java
                )
                // Page 1 comes from refresh or the first load and replaces the list; any higher
                // page is appended after the existing rows.
                if (page == 1) {
                    adapter!!.setNewData(data)
                } else {
                    adapter!!.addData(data)
                    // Nothing more to load: step back so the next load-more asks for the same page
                    if (ObjectUtils.isEmpty(data)) {
                        page -= 1
                    }
                }
            } else if (page > 1) {
                // The page did not come: step back so the next load-more asks for it again
                page -= 1
            }
            // Both indicators are stopped whichever gesture started the request, and this also
            // runs when the result is not ok.
            findViewById<XRefreshLayout>(R.id.refresh_layout).finishRefresh()
            findViewById<XRefreshLayout>(R.id.refresh_layout).finishLoadMore()
            hideLoading()
        }

        override fun onFinish() {
            super.onFinish()
            hideLoading()
        }

    }

    /**
     * For example, after page 2 has loaded, load-more asks for page 3; if it comes back empty,
     * page drops to 2, so the next pull asks for 3 again.
     */
    private fun onLoadMore() {
        // The page advances before the request, and onSuccess steps it back when that page comes
        // back empty or not at all.
        page++
        loadData()
    }

    private fun onRefresh() {
        page = 1
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only codes 12 and 42 are forwarded, each as an ActivityResult with the same code and the
        // returned Intent; when that Intent is null, let yields null and null is posted.
        when (requestCode) {
            12 -> EventBusHelper.post(
                data?.let {
                    EventMessages.ActivityResult(
                        12,
                        it
                    )
                }
            )
            42 -> EventBusHelper.post(
                data?.let {
                    EventMessages.ActivityResult(
                        42,
                        it
                    )
                }
            )
        }
    }

}
