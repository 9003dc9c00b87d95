/*
 * Shows a paged list fetched through a BaseListViewModel inside a refresh layout, with
 * pull-to-refresh and load-more. initViews sets up the adapter, layout manager, padding and
 * decoration. observeData feeds the view model's items into the adapter, and reloadData or
 * onLoadMore send the shared params map to viewModel.fetch. The page field is shared state: it
 * picks the page to request and also tells the items observer whether to replace the list or
 * append to it. Subclasses supply the adapter and may override the layout, padding, decoration and
 * params hooks.
 */
package com.priveria.weipa.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.priveria.weipa.R
import com.priveria.weipa.databinding.LayoutDataListBinding
import com.priveria.weipa.utils.dpToPx
import com.priveria.weipa.viewmodel.BaseListViewModel
import com.priveria.weipa.widget.decoration.GridDividerDecoration
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch

/**
 * 基础 Fragment（带列表）
 * 支持 MVVM 架构,提供分页加载、下拉刷新等功能
 */
abstract class BaseListFragment2<T, VM : BaseListViewModel<T>> : BaseBindingFragment<LayoutDataListBinding, VM>(), OnRefreshLoadMoreListener, OnItemClickListener, com.chad.library.adapter.base.listener.OnItemChildClickListener {

    /** 是否需要在onResume时重新加载数据 */
    protected var needsReload = false

    /** 空数据布局 */
    open fun getEmptyLayoutRes(): Int = R.layout.empty_view
    open fun isRefreshEnabled(): Boolean = true
    open fun isLoadMoreEnabled(): Boolean = true
    /** 分页相关参数 */
    open var page = 1
    open var pageSize = 20

    /** Adapter 实例 */
    protected val adapter: BaseQuickAdapter<T, *> by lazy {
        // Built once, on first access, and the fragment itself gets item and child clicks, so
        // subclasses override onItemClick and onItemChildClick instead of setting their own
        // listeners.
        createAdapter().apply {
            setOnItemClickListener(this@BaseListFragment2)
            setOnItemChildClickListener(this@BaseListFragment2)
        }
    }

    /** 当前使用的 LayoutManager */
    private lateinit var currentLayoutManager: RecyclerView.LayoutManager

    /** 默认布局管理器（延迟初始化） */
    private val defaultLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        LinearLayoutManager(context)
    }

    /** 请求参数（延迟初始化） */
    @get:JvmName("paramsMap") private val params: HashMap<String, Any?> by lazy(LazyThreadSafetyMode.NONE) {
        // createParams runs once, on first use, and the same map is then changed by reloadData and
        // onLoadMore and returned by getParams. The getter has its own JVM name because a plain
        // property getter would clash with the getParams() function.
        createParams()
    }

    /** Adapter 创建 */
    protected abstract fun createAdapter(): BaseQuickAdapter<T, *>

    /** 创建请求参数 */
    fun getParams() = params

    /**
     * Called only once, through the lazy params, so keys needed later must be added to the map
     * that getParams returns; page and page_size are overwritten by the paging code.
     */
    open fun createParams(): HashMap<String, Any?> {
        return hashMapOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutDataListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        binding.recyclerView.apply {
            adapter = this@BaseListFragment2.adapter
            // The chosen manager is also kept in currentLayoutManager.
            layoutManager = createLayoutManager().also {
                currentLayoutManager = it
            }
            // getPadding gives dp values in setPadding order: left, top, right, bottom. For
            // example, [8, 0, 8, 0] gives 8dp of padding on each side after dpToPx.
            getPadding().let {
                setPadding(
                    it[0].dpToPx(),
                    it[1].dpToPx(),
                    it[2].dpToPx(),
                    it[3].dpToPx()
                )
            }
            // Adds no decoration when one is already attached, so running initViews again on the
            // same RecyclerView does not stack a second divider.
            if (itemDecorationCount == 0) {
                addItemDecoration(createItemDecoration())
            }

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        }
        // Refresh and load-more events go to onRefresh and onLoadMore below, and each one can be
        // turned off through isRefreshEnabled or isLoadMoreEnabled.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this@BaseListFragment2)
        binding.refreshLayout.setEnableRefresh(isRefreshEnabled())
        binding.refreshLayout.setEnableLoadMore(isLoadMoreEnabled())
    }

    override fun observeData() {
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope and turns each loading flag into a showLoading
            // or hideLoading call.
            viewModel.loadingState.collect {
                if (it) showLoading() else hideLoading()
            }
        }

        // page is read when a result arrives, so it must still hold the page that was requested: 1
        // replaces the list, and any higher page appends to it.
        viewModel.items.observe(viewLifecycleOwner) { list ->
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
                // An empty first page clears the data and shows the layout from getEmptyLayoutRes,
                // while a non-empty one removes that empty view before setting the new data.
                if (list.isNullOrEmpty())
                    adapter.apply {
                        setNewInstance(null)
                        setEmptyView(getEmptyLayoutRes())
                    }
                else
                    adapter.apply {
                        removeEmptyView()
                        setNewInstance(list)
                    }
            } else {
                binding.refreshLayout.finishLoadMore()
                // An empty later page marks the end, so the footer stops asking for more;
                // otherwise the rows are appended after the existing ones.
                if (list.isNullOrEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else adapter.addData(list)
            }
        }
    }

    override fun reloadData() {
        if (loadingEnabled) {
            viewModel.setLoading(true)
        }
        // Going back to the first page makes the observer replace the list instead of appending.
        // page_size is written only here, so onLoadMore relies on an earlier reloadData having put
        // it in the map.
        page = 1
        params["page"] = page
        params["page_size"] = pageSize
        viewModel.fetch(params)
    }

    /**
     * Four dp values, read in initViews as left, top, right and bottom; all are zero by default.
     */
    open fun getPadding(): Array<Int> {
        return Array(4) { 0 }
    }

    /** 创建 ItemDecoration */
    open fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Takes the divider colour resource and the getSpanCount value, and subclasses can
        // override both.
        return GridDividerDecoration(
            requireContext(),
            getDividerColor(),
            getSpanCount()
        )
    }

    /** 创建布局管理器 */
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    /** 获取分割线颜色 */
    open fun getDividerColor(): Int {
        return R.color.color_15_14_28
    }

    /** 传给分割线装饰的数值 */
    open fun getSpanCount(): Int {
        return 6
    }

    /** 下拉刷新事件 */
    override fun onRefresh(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        reloadData()
    }

    /** 加载更多事件 */
    override fun onLoadMore(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        // For example, after reloadData page is 1, so the first load-more asks for page 2 with the
        // page_size already in params, and the observer appends the result.
        page++
        params["page"] = page
        viewModel.fetch(params)
    }

    /** Item 点击事件 */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    /** Item 子控件点击事件 */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun onResume() {
        super.onResume()
        // needsReload is not cleared here, so while it stays true, every resume fetches page 1
        // again.
        if (needsReload) {
            reloadData()
        }
    }

    /** View 缓存 */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * 清除视图缓存
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 根据ID查找视图并缓存
     * @param id 视图ID
     * @return 缓存的视图或新查找的视图
     */
    open fun findCachedView(id: Int): View? {
        // Returns the cached view when there is one; otherwise it looks the id up in the current
        // root and caches only a non-null result, so a missing id or a null root returns null and
        // nothing is cached.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed view tree, so the cache is emptied and the next
        // lookup searches the new view.
        clearViewCache()
    }

}
