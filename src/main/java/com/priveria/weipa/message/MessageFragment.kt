/*
 * Shows a paged chat list from the "user/chats" endpoint in a RecyclerView with pull-to-refresh
 * and load-more. Both gestures and onResume go through loadMessages, which posts the current page
 * number. A response for page 1 replaces the adapter's data, and any later page is appended. The
 * page counter is shared by the listeners and the response callbacks, so its value when the
 * response arrives decides between replacing and appending.
 */
package com.priveria.weipa.message

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priveria.framework.widget.TitleView
import com.priveria.framework.widget.XRefreshLayout
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseFragment2
import com.priveria.weipa.model.MessageItem
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.ui.feedback.MsgDetailAct

class MessageFragment : BaseFragment2() {
    companion object {
        fun newInstance(): MessageFragment {
            val args = Bundle()
            val fragment = MessageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val adapter by lazy {
        MessageAdapter()
    }

    override fun getLayoutId() = R.layout.fragment_message

    override fun onClick(v: View?) {
    }

    /**
     * The first data load comes from onResume, not from here; this only puts the refresh layout
     * into its loading state and wires listeners and the list.
     */
    override fun initView(view: View) {
        setStatusLoading(getCachedView(R.id.refreshLayout) as XRefreshLayout)
        initTitle(getCachedView(R.id.titleView) as TitleView, "我的消息")
        setupRefresh()
        setupList()
    }

    private fun setupList() {
        (getCachedView(R.id.recyclerView) as RecyclerView).adapter = adapter
        (getCachedView(R.id.recyclerView) as RecyclerView).layoutManager = LinearLayoutManager(mContext)
        // The lambda's own adapter parameter hides the field, hence this.adapter; the clicked
        // item's user_id opens the detail screen.
        adapter.setOnItemClickListener { adapter, view, position ->
            MsgDetailAct.start(requireActivity(), this.adapter.getItem(position).user_id)
        }
    }

    private fun setupRefresh() {
        (getCachedView(R.id.refreshLayout) as XRefreshLayout).setOnLoadMoreListener {
            // The counter goes up before the request, so with page at 2 the request asks for page
            // 3.
            page++
            loadMessages()
        }
        (getCachedView(R.id.refreshLayout) as XRefreshLayout).setOnRefreshListener {
            page = 1
            loadMessages()
        }
    }

    private fun loadMessages() {
        Api.doPostToArray(
            "user/chats",
            MessageItem::class.java,
            hashMapOf("page" to page.toString()),
            {
                // Both indicators are finished whichever gesture started the load; a null list
                // leaves the current rows unchanged.
                setStatusContent()
                (getCachedView(R.id.refreshLayout) as XRefreshLayout).finishLoadMore()
                (getCachedView(R.id.refreshLayout) as XRefreshLayout).finishRefresh()
                if (it != null) {
                    if (page == 1) {
                        // Hands the adapter its own mutable copy, so later appends do not touch
                        // the list the response returned.
                        adapter.setNewInstance(it.toMutableList())
                    } else {
                        adapter.addData(it)
                    }
                }
            },
            {
                // The page did not come: step back so the next load-more asks for it again.
                if (page > 1) page--
                (getCachedView(R.id.refreshLayout) as XRefreshLayout).finishLoadMore()
                (getCachedView(R.id.refreshLayout) as XRefreshLayout).finishRefresh()
            }
        )
    }

    private fun refresh() {
        page = 1
        loadMessages()
    }

    // 页面恢复时刷新数据
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the detail screen, so the list reloads
        // from page 1 and any load-more progress is reset.
        refresh()
    }
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun getCachedView(resId:Int):View? {
        return viewCache[resId]?:getView()?.findViewById<View>(resId)?.apply {
            viewCache[resId]=this
        }
    }
    override fun clearViews() {
       viewCache.clear()
    }
    /**
     * Clearing after the view is destroyed makes the next initView look up the new layout's views
     * instead of the cached old ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()

    }
}
