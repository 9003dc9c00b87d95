/*
 * Shows a paged list of followed uploaders fetched from "user/follow", with a sort menu,
 * pull-to-refresh and load-more. The sortType field and the inherited page counter are the shared
 * state that loadData reads for every request. Picking a sort or pulling to refresh sets page to
 * 1, so the result replaces the list; load-more raises page, so the result is appended. Tapping a
 * row's follow status posts to "user/doFollow", drops that row and posts a RefreshEvent for the
 * follow page.
 */
package com.priveria.weipa.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager

import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.model.RefreshEvent
import com.priveria.weipa.model.UphostListBean
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.ui.main.uphost.FollowedUphostAdapter
import com.priveria.weipa.ui.mine.profile_home.PersonalHomePageActivity
import com.priveria.weipa.utils.ArrayUtils
import kotlinx.android.synthetic.main.activity_follow_uphost.*

class FollowUpHostAct : BaseActivity() {

    // The default is the key for the first menu entry, so the first load uses that sort before any
    // menu choice.
    private var sortType = "movie"

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, FollowUpHostAct::class.java)
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_follow_uphost
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleView(titleView, "关注的UP主")
        initMenu()
        initRefresh()
        initRecyclerView()
        // The loading state is set before the first request; showContent or showError in
        // loadData's callbacks replace it.
        setStatusLoading(refresh_layout)
        loadData()
    }

    private fun initRecyclerView() {
        recycler_view.layoutManager = LinearLayoutManager(this)
        // The adapter field below is set when the activity is built, so it already exists here.
        recycler_view.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val uid = (adapter.data[position] as UphostListBean).user_id
            // The uid is read from the tapped row before branching, and both branches use it.
            when (view.id) {
                com.jinye.jy617.R.id.ivAvatar -> {
                    PersonalHomePageActivity.start(activity, uid)
                }
                R.id.tv_follow_status -> {
                    // 取消关注
                    followUser(uid, adapter.data[position] as UphostListBean)
                }
            }
        }
    }

    var adapter = FollowedUphostAdapter()

    // The row object, not its position, is kept for the callback, so the right row is removed even
    // if the list changed meanwhile.
    private fun followUser(target_uid: String, item: UphostListBean) {
        val map = HashMap<String, String>()
        map["id"] = target_uid
        Api.doPost<Any>("user/doFollow", Any::class.java, map, { it ->
            if (it != null) {
                // Only a non-null response removes the row; it is looked up again, so earlier
                // removals don't shift it.
                this.adapter.remove(item)
                EventBusHelper.post(RefreshEvent(RefreshEvent.PAGE_FOLLOW_FRG))
            }
        }, { })
    }

    private fun initMenu() {
        // Label order matters: positions 0, 1 and 2 map to "movie", "recent" and "early" in the
        // listener below.
        val menuData = ArrayUtils.toArrayList(arrayOf("综合排序", "最近关注", "最早关注"))
        checkVideoTypeMenu.setMenuData(
            "",
            menuData,
            { it ->
                page = 1
                // Matching is by label text; a label outside the three leaves sortType as it was
                // and starts no load, though page is already 1.
                when (it) {
                    menuData[0] -> {
                        sortType = "movie"
                        loadData()
                    }
                    menuData[1] -> {
                        sortType = "recent"
                        loadData()
                    }
                    menuData[2] -> {
                        sortType = "early"
                        loadData()
                    }
                }
            }
        )
    }

    private fun initRefresh() {
        refresh_layout.setOnRefreshListener {
            page = 1
            loadData()
        }
        refresh_layout.setOnLoadMoreListener {
            // The page number is raised before the request, so loadData asks for the next page; a
            // failed request lowers it again.
            page++
            loadData()
        }
    }

    private fun loadData() {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["sort"] = sortType
        // Example: on page 1 the list is replaced; after load-more raises page to 3, an empty
        // result marks no more data, otherwise rows are appended; a failure lowers page back to 2.
        Api.doPostToArray("user/follow", UphostListBean::class.java, params = map, onSuccess = {
            showContent()
            if (it != null) {
                if (page == 1) {
                    adapter.setList(it)
                    refresh_layout.finishRefresh()
                } else {
                    // An empty later page ends load-more and leaves page raised.
                    if (it.isEmpty()) {
                        refresh_layout.finishLoadMoreWithNoMoreData()
                    } else {
                        adapter.addData(it)
                        refresh_layout.finishLoadMore()
                    }
                }
            }
        }, onFailed = {
            // The page did not come: step back so the next load-more asks for it again.
            if (page > 1) page--
            refresh_layout.finishRefresh()
            refresh_layout.finishLoadMore()
            showError()
        })
    }
}
