/*
 * Shows a paged list of users, either followers or followed accounts, for the signed-in user or
 * for another user named in the launch extras. initData reads the extras, and initView picks the
 * list mode and title before wiring the refresh layout and the list. Resume, pull-to-refresh,
 * load-more and error retry all call loadPage, which picks the endpoint from dataType.
 * requestUsers then posts the page and merges the result into dataList, which the adapter renders.
 * pageIndex is state shared by all of these paths.
 */
package com.priveria.weipa.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.model.UphostListBean
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.Service
import com.priveria.weipa.modules.mine.adapter.UserListAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.activity_focus_on.*

/**
 * 关注 OR 粉丝
 *
 */
class FocusOnActivity : BaseActivity() {

    // Set from dataType in initView before the adapter is built, and stays false when dataType
    // matches neither constant.
    private var isFans: Boolean = false
    private var dataType: String? = null  //数据来源
    private var isMyself: Boolean = false  //是否是我自己

    // Sent as "id" only when the list is not the user's own and the value is non-empty.
    private var targetUid: String? = null  //目标ID
    private var userId: String? = null

    private var adapter: UserListAdapter? = null
    // One-based page number that is reset to 1 by refresh and error retry and incremented before
    // each load-more.
    private var pageIndex = 1
    // The adapter holds this same list, so requestUsers changes it in place and then notifies the
    // adapter.
    private val dataList = ArrayList<UphostListBean>()

    // Starts as INTENT_FORM_ME, but initData overwrites it with the extra, which is null when the
    // extra is absent.
    var intentForm: String? = INTENT_FORM_ME
        private set

    override fun getLayoutId(): Int {
        return R.layout.activity_focus_on
    }

    override fun initData() {
        super.initData()
        val intent = intent
        dataType = intent.getStringExtra(EXTRA_DATA_TYPE)
        isMyself = intent.getBooleanExtra(EXTRA_IS_MYSELF, false)

        targetUid = intent.getStringExtra(EXTRA_TARGET_UID)
        userId = userInfo2.user_id
        intentForm = intent.getStringExtra(EXTRA_INTENT_FORM)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        if (FANS == dataType) {
            isFans = true
        } else if (FOCUS_ON == dataType) {
            isFans = false
        }
        updateTitle()
        setupRefreshLayout()
        setStatusLoading(refresh_layout)
        setupRecyclerView()
    }

    private fun updateTitle() {
        // parseInt throws if either count is not a decimal integer string; for example "0" gives
        // "粉丝" and "12" gives "粉丝(12)".
        val fansNum = Integer.parseInt(userInfo2.fans)
        val followNum = Integer.parseInt(userInfo2.follow)

        val fansText = if (fansNum == 0)
            "粉丝"
        else
            "粉丝(${fansNum})"

        val followText = if (followNum == 0)
            "关注"
        else
            "关注(${followNum})"


        // The counts appear only on the user's own list; another user's list gets a fixed label,
        // and an unknown dataType sets no title.
        if (FANS == dataType) {
            initTitleView(titleView, if (isMyself) fansText else "TA的粉丝")
        } else if (FOCUS_ON == dataType) {
            initTitleView(titleView, if (isMyself) followText else "TA的关注")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after initView on first start and again on every return to the foreground, loading
        // whatever page pageIndex holds.
        refreshData()
    }

    private fun refreshData() {
        loadPage(dataType, pageIndex)
    }

    private fun setupRecyclerView() {
        adapter = UserListAdapter(dataList, isFans)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    private fun setupRefreshLayout() {
        refresh_layout.setOnRefreshListener { refreshLayout -> handleRefresh(refreshLayout) }
        refresh_layout.setOnLoadMoreListener { refreshLayout -> handleLoadMore(refreshLayout) }
    }

    private fun handleRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        loadPage(dataType, pageIndex)
    }

    private fun handleLoadMore(refreshLayout: RefreshLayout) {
        // The prefix increment means that after page 1 the first load-more requests page 2.
        loadPage(dataType, ++pageIndex)
    }

    override fun onErrorClick(v: View) {
        pageIndex = 1
        setStatusLoading(refresh_layout)
        loadPage(dataType, pageIndex)
    }

    private fun loadPage(dataType: String?, page: Int) {
        // Any other dataType sends no request, so the loading state set in initView stays on
        // screen.
        if (FOCUS_ON == dataType) {
            requestUsers(Service.follow, page)
        } else if (FANS == dataType) {
            requestUsers(Service.fansList, page)
        }
    }

    private fun requestUsers(path: String, page: Int) {
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["page_size"] = PAGE_SIZE.toString()
        if (!isMyself && !targetUid.isNullOrEmpty()) {
            params["id"] = targetUid ?: ""
        }
        Api.doPostToArray(path, UphostListBean::class.java, params, { list ->
            showContent()
            refresh_layout.finishRefresh()
            // An empty result ends paging only after the first page; an empty page 1 just stops
            // the load-more indicator and leaves an empty list.
            if (list.isNullOrEmpty() && page > 1) {
                refresh_layout.finishLoadMoreWithNoMoreData()
            } else {
                refresh_layout.finishLoadMore()
            }
            // Page 1 replaces the list and later pages append to it.
            if (page == 1) {
                dataList.clear()
            }
            list?.let { dataList.addAll(it) }
            adapter?.notifyDataSetChanged()
        }, {
            // Both indicators are stopped because the failure could come from either gesture;
            // pageIndex keeps its value.
            refresh_layout.finishRefresh()
            refresh_layout.finishLoadMore()
            showError()
        })
    }

    companion object {

        const val EXTRA_DATA_TYPE = "data_type"

        const val FOCUS_ON = "focus_on"
        const val FANS = "fans"

        const val EXTRA_IS_MYSELF = "is_myself"
        const val EXTRA_TARGET_UID = "target_uid"

        const val EXTRA_INTENT_FORM = "intent_form"
        const val INTENT_FORM_ME = "intent_form_me"
        const val INTENT_FORM_PERSON_PAGE = "intent_form_person_page"

        private const val PAGE_SIZE = 20


        @JvmStatic
        fun start(context: Context, targetUid: String?, dataType: String?, isMyself: Boolean, intentForm: String) {
            val intent = Intent(context, FocusOnActivity::class.java)
            intent.putExtra(EXTRA_DATA_TYPE, dataType)
            intent.putExtra(EXTRA_IS_MYSELF, isMyself)
            intent.putExtra(EXTRA_TARGET_UID, targetUid)
            intent.putExtra(EXTRA_INTENT_FORM, intentForm)
            // Only launches from the user's own profile add NEW_TASK and CLEAR_TOP, so activities
            // above an existing instance in the task are cleared.
            if (INTENT_FORM_ME == intentForm) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(intent)
        }
    }
}
