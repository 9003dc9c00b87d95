package com.priveria.weipa.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.framework.widget.XRefreshLayout
import com.priveria.weipa.R
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.Job

/**
 * A paged list inside a pull-to-refresh layout. getLayoutId is the row layout, convert binds a
 * row. requestData asks for [page] and reports through onDataLoaded or onLoadFailed. Page 1
 * replaces the rows (an empty answer shows the empty view); later pages append, and an empty one
 * ends loading more.
 */
abstract class BaseListFragment<T> : BaseFragment2() {

    lateinit var refreshLayout: XRefreshLayout
    lateinit var recyclerView: RecyclerView

    private var requestJob: Job? = null

    val adapter: BaseQuickAdapter<T, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<T, BaseViewHolder>(getLayoutId()) {
            override fun convert(holder: BaseViewHolder, item: T) {
                this@BaseListFragment.convert(holder, item)
            }
        }.apply {
            setOnItemClickListener { _, view, position -> onItemClick(this, view, position) }
            setOnItemChildClickListener { _, view, position -> onItemChildClick(this, view, position) }
        }
    }

    abstract fun convert(helper: BaseViewHolder, item: T)

    abstract fun requestData(): Job

    /** Padding of the list in dp: left, top, right, bottom. */
    open fun getPadding(): Array<Int> = arrayOf(0, 0, 0, 0)

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    open fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    open fun onItemClick(adapter: BaseQuickAdapter<T, BaseViewHolder>, view: View, position: Int) {}

    open fun onItemChildClick(adapter: BaseQuickAdapter<T, BaseViewHolder>, view: View, position: Int) {}

    /** Registers the row views whose clicks reach onItemChildClick, via addChildClickViewIds. */
    open fun initChildClickListeners() {}

    fun addChildClickViewIds(vararg ids: Int) {
        adapter.addChildClickViewIds(*ids)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recyclerView = RecyclerView(inflater.context).apply { id = R.id.recyclerView }
        refreshLayout = XRefreshLayout(inflater.context).apply {
            id = R.id.refreshLayout
            addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return refreshLayout
    }

    override fun initView(view: View) {
        recyclerView.layoutManager = createLayoutManager()
        createItemDecoration()?.let { recyclerView.addItemDecoration(it) }
        getPadding().let {
            recyclerView.setPadding(SizeUtils.dp2px(it[0].toFloat()), SizeUtils.dp2px(it[1].toFloat()),
                SizeUtils.dp2px(it[2].toFloat()), SizeUtils.dp2px(it[3].toFloat()))
        }
        recyclerView.clipToPadding = false
        recyclerView.adapter = adapter
        initChildClickListeners()
        refreshLayout.setOnRefreshListener { refresh() }
        refreshLayout.setOnLoadMoreListener {
            page++
            requestJob = requestData()
        }
        if (loadsOnViewCreated()) refresh()
    }

    /** Whether the first page is fetched as soon as the view exists. */
    protected open fun loadsOnViewCreated(): Boolean = true

    protected open fun showEmptyView() {
        adapter.setEmptyView(R.layout.empty_view)
    }

    /** Loads page 1 again. */
    fun refresh() {
        page = 1
        requestJob?.cancel()
        requestJob = requestData()
    }

    fun finishLoading() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    fun onDataLoaded(list: List<T>?) {
        if (view == null) return
        finishLoading()
        if (page == 1) {
            adapter.setList(list)
            if (list.isNullOrEmpty()) showEmptyView()
        } else if (list.isNullOrEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            adapter.addData(list)
        }
    }

    /** A failed request: the refresh ends and a failed later page will be asked for again. */
    fun onLoadFailed() {
        if (view == null) return
        finishLoading()
        if (page > 1) page--
    }

    override fun onDestroyView() {
        requestJob?.cancel()
        super.onDestroyView()
    }
}
