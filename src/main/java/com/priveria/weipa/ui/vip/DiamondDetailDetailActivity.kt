/*
 * Shows a paged list of diamond records of one kind (consume, capital or income), chosen by the
 * Int extra that start puts in the intent. initView reads that kind once, and it then picks the
 * title text, the DetailAdapter row mode and the MoneyApi call that loadData makes. All three
 * calls report to the shared requestCallback. That callback replaces the list for page 1 and
 * appends for later pages, then ends both the refresh and load-more indicators. Pull-to-refresh
 * resets page to 1, while load-more raises it before the request.
 */
package com.priveria.weipa.ui.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.priveria.framework.utils.JsonUtils
import com.priveria.framework.net.Result
import com.priveria.framework.widget.TitleView
import com.priveria.framework.widget.XRefreshLayout
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.http.HttpCallback
import com.priveria.weipa.http.MoneyApi
import com.priveria.weipa.model.DiamondDetailDetailModel
import com.priveria.weipa.ui.vip.adapter.DetailAdapter
import com.priveria.weipa.widget.SpaceItemDecoration

/*
 * 钻石明细:消费明细/资金明细/收益明细
 */
class DiamondDetailDetailActivity : BaseActivity() {
    lateinit var adapter: DetailAdapter
    /**
     * Holds the income code until initView overwrites it from the intent.
     */
    var detailType: Int = incomeDetailType

    companion object {
        /**
         * The kind codes are mutable companion vars shared by every instance, so a setter changes
         * them for all later comparisons. If two codes are made equal, the first matching branch
         * wins. For example, after setCapitalDetailType(0), a request for 0 is treated as consume.
         */
        private var consumeDetailType: Int = 0
        private var capitalDetailType: Int = 1
        private var incomeDetailType: Int = 2

        fun getConsumeDetailType(): Int {
            return consumeDetailType
        }

        fun getCapitalDetailType(): Int {
            return capitalDetailType
        }

        fun getIncomeDetailType(): Int {
            return incomeDetailType
        }

        /**
         * moneyDetailType should be one of the getter values. Any other value matches no branch,
         * so no title is set and loadData makes no request.
         */
        fun start(context: Context, moneyDetailType: Int) {
            val intent = Intent(context, DiamondDetailDetailActivity::class.java)
            intent.putExtra("moneyDetailType", moneyDetailType)
            context.startActivity(intent)
        }

        fun setConsumeDetailType(consumeDetailType: Int) {
            Companion.consumeDetailType = consumeDetailType
        }

        fun setCapitalDetailType(capitalDetailType: Int) {
            Companion.capitalDetailType = capitalDetailType
        }

        fun setIncomeDetailType(incomeDetailType: Int) {
            Companion.incomeDetailType = incomeDetailType
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_diamond_detail_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // If the extra is absent, the screen falls back to income details.
        detailType = intent.getIntExtra("moneyDetailType", incomeDetailType)
        var detailsTypeText = ""
        if (detailType == consumeDetailType) {
            detailsTypeText = "消费明细"
        } else if (detailType == capitalDetailType) {
            detailsTypeText = "资金明细"
        } else if (detailType == incomeDetailType) {
            detailsTypeText =  "收益明细"
        }
        initTitleView<TitleView>(findViewById<TitleView>(R.id.titleView), detailsTypeText)
        initRefreshLayout()
        initRecyclerView()
        loadData()
    }

    private fun initRefreshLayout() {
        // Pairs with showContent() at the end of requestCallback, which ends this loading state
        // once any response is handled.
        setStatusLoading(findViewById<XRefreshLayout>(R.id.refresh_layout))
        findViewById<XRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            // With page back at 1, the callback replaces the list instead of appending to it.
            page = 1
            loadData()
        }
        findViewById<XRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            // The page advances before the request. The callback steps it back when that page
            // comes back empty or not at all, so the next load-more asks for the same page again.
            page++
            loadData()
        }
    }

    private fun initRecyclerView() {
        // Must run after detailType is read in initView, because the adapter takes the kind at
        // construction.
        adapter = DetailAdapter(this, detailType)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        // Puts a 15dp gap only between rows, with none above the first row or below the last.
        val space = SpaceItemDecoration(SizeUtils.dp2px(15f))
        space.setDrawFirst(false)
        space.setDrawLast(false)
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(space)
    }

    /**
     * Exactly one request is sent for a known kind. All three share requestCallback and read the
     * current page value.
     */
    private fun loadData() {
        if (detailType == consumeDetailType) {
            loadConsumeDetail()
        } else if (detailType == capitalDetailType) {
            loadCapitalDetail()
        } else if (detailType == incomeDetailType) {
            loadIncomeDetail()
        }
    }

    private fun loadCapitalDetail() {
        MoneyApi.getInstance().getCapitalDetail(page,requestCallback)
    }

    private fun loadIncomeDetail() {
        MoneyApi.getInstance().getIncomeDetail(page,requestCallback)
    }

    private fun loadConsumeDetail() {
        MoneyApi.getInstance().getConsumeDetail(page,requestCallback)
    }

    /**
     * Built once per activity and reused for every request. page is read when the response
     * arrives, so it reflects whatever refresh or load-more set last.
     */
    val requestCallback: HttpCallback = object : HttpCallback() {
        override fun onSuccess(result: Result) {
            if (result.isOk) {
                val data = JsonUtils.parseArray(
                        result.getDataStr("data"),
                        DiamondDetailDetailModel::class.java
                )
                // Page 1 replaces the whole list. This covers both the first load and
                // pull-to-refresh.
                if (page == 1) {
                    adapter.replaceData(data)
                } else {
                    // Example: the list holds pages 1 and 2, load-more asks for page 3, and the
                    // server returns nothing. page goes back to 2 and nothing is added, so the
                    // next load-more asks for page 3 again.
                    if (data.size == 0) {
                        page--
                    } else {
                        adapter.addData(data)
                    }
                }
            } else {
                // The page did not come: step back so the next load-more asks for it again.
                if (page > 1) page--
                ToastUtils.showShort(result.message)
            }
            // Runs after both ok and not-ok results. Both indicators are finished, because this
            // callback does not track whether refresh or load-more started the request.
            showContent()
            findViewById<XRefreshLayout>(R.id.refresh_layout).finishRefresh()
            findViewById<XRefreshLayout>(R.id.refresh_layout).finishLoadMore()
        }
    }
}
