/*
 * Shows a two-column staggered grid of video items whose adapter, click routing and paging
 * endpoint depend on an integer type read from the fragment arguments. The base class loads pages
 * with the parameter map built by createParams. searchByKeywords, setOrder and setTopic write into
 * that map through getParams and then reload. Item clicks hand ad rows to the ad click handler and
 * open a player screen for the rest. The delete button opens a dialog whose choice posts deletions
 * and updates the adapter, and EventBus events reload the list or reset row alpha.
 */
package com.priveria.weipa.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.weipa.R
import com.priveria.weipa.adapter.VideoHistoryAdapter
import com.priveria.weipa.adapter.VideoItemAdapter
import com.priveria.weipa.model.RefreshEvent
import com.priveria.weipa.model.stateBean
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.NewAdBean
import com.priveria.weipa.newnet.bean.VideoItemBean
import com.priveria.weipa.ui.hot_video.activity.OtherActivity
import com.priveria.weipa.ui.hot_video.activity.ShortVideoActivity1
import com.priveria.weipa.utils.AdClickHandler
import com.priveria.weipa.utils.ToastUtils2
import com.priveria.weipa.utils.showDialog
import com.priveria.weipa.viewmodel.VideoListViewModel
import com.priveria.weipa.widget.decoration.SpaceItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 影片列表 Fragment - 使用 StaggeredGridLayoutManager
 */
class VideoListFragment2 : BaseListFragment2<VideoItemBean, VideoListViewModel>() {
    
    /**
     * Type codes stored under "Key". They pick the adapter, the player screen and the paging URL,
     * decide whether a search click is reported, and are copied into viewModel.category.
     */
    companion object {
        const val TYPE_FAVORITE = 0
        const val TYPE_SEARCH = 1
        const val TYPE_LOVE = 2
        const val TYPE_SEARCH_RECORD = 3
        const val TYPE_CATEGORY = 4
        const val TYPE_RECOMMEND = 5
        const val TYPE_DOWNLOAD = 7
        const val TYPE_PLAY_LATER = 8
        const val TYPE_HISTORY = 9
        const val TYPE_SHORT_VIDEO = 10
        
        /**
         * Stores the type under "Key" and the optional string map under "Key2", which createParams
         * later reads back as request parameters. With no arguments given, the fragment is a
         * search list with no extra parameters.
         */
        fun newInstance(map: HashMap<String, String>? = null, type: Int = TYPE_SEARCH): VideoListFragment2 {
            return VideoListFragment2().apply {
                arguments = Bundle().apply {
                    putInt("Key", type)
                    putSerializable("Key2", map)
                }
            }
        }
    }
    
    /**
     * Read once on first access. requireArguments throws if the fragment has no arguments bundle.
     */
    private val layoutTypeLazy by lazy { requireArguments().getInt("Key") }
    private fun getLayoutType() = layoutTypeLazy
    private var topic = ""
    private var order = "hot"
    
    override fun isRefreshEnabled(): Boolean = false
    
    /**
     * TYPE_HISTORY gets the history adapter and every other type gets VideoItemAdapter.
     */
    override fun createAdapter(): BaseMultiItemQuickAdapter<VideoItemBean, BaseViewHolder> = 
        if (getLayoutType() == TYPE_HISTORY) VideoHistoryAdapter() else VideoItemAdapter()
    
    override fun getViewModelClass(): Class<VideoListViewModel> = VideoListViewModel::class.java
    
    @Suppress("UNCHECKED_CAST")
    override fun createParams(): HashMap<String, Any?> {
        // Starts from the map passed to newInstance, or from an empty map when there was none.
        // Every call then sets ad_code to "video_waterfall".
        val map = (arguments?.getSerializable("Key2") as HashMap<String, Any?>? ?: HashMap())
        map["ad_code"] = "video_waterfall"
        return map
    }
    
    override fun getPadding(): Array<Int> = arrayOf(5, 0, 5, 0)
    
    /**
     * 使用 StaggeredGridLayoutManager
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        getLayoutType()
        // Two vertical columns. This gap strategy lets the layout manager shift items between
        // columns to close gaps left by rows of unequal height.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        }
    }
    
    /**
     * 使用 ItemDecoration
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // The 2.5dp spacing is converted to pixels, so a density of 2 gives 5px.
        return SpaceItemDecoration(SizeUtils.dp2px(2.5f))
    }
    
    fun searchByKeywords(keywords: String, isInput: Boolean = false) {
        // Keys written here stay in the parameter map for later loads, so a new search overwrites
        // keywords and keeps any order or topic already set.
        getParams()["keywords"] = keywords
        // Typed searches send "y" and all other searches send "n".
        if (isInput) {
            getParams()["input_search_statistic"] = "y"
        } else {
            getParams()["input_search_statistic"] = "n"
        }
        reloadData()
    }
    
    fun setOrder(order: String) {
        this.order = order
        // order and topic_ids stay in the map until they are changed again, so they combine with
        // later keyword searches.
        getParams()["order"] = this.order
        reloadData()
    }
    
    fun setTopic(topic: String) {
        this.topic = topic
        getParams()["topic_ids"] = this.topic
        reloadData()
    }
    
    override fun initViews() {
        super.initViews()
        // Runs after the base setup, so the view model knows the list type before it loads
        // anything.
        viewModel.category = getLayoutType()
    }
    
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the row from the fragment's own adapter, not from the adapter parameter.
        val item = this.adapter.getItem(position)
        // Rows with itemType 0 are ads. Their id and link are wrapped in a NewAdBean for the ad
        // click handler.
        if (item.itemType == 0) {
            ToastUtils2.showDebug("dd")
            val ad = NewAdBean(item.id, NewAdBean.ad, item.link)
            AdClickHandler.handleAdClick(requireActivity(), ad)
        } else {
            when (getLayoutType()) {
                TYPE_HISTORY -> {
                    // History rows pass the watch time and the movie/history endpoint, along with
                    // the loaded list and the position, so the player can page on through history.
                    OtherActivity.start(requireActivity(), item.id, createParams(), this.adapter.data, position, item.time,
                        "movie/history")
                }
                TYPE_SHORT_VIDEO -> {
                    ShortVideoActivity1.start(requireActivity(), item.id, item)
                }
                else -> {
                    // Every other type pages with movie/search, except favorite and love. For
                    // example, TYPE_LOVE (2) yields movie/love.
                    var url = "movie/search"
                    if (getLayoutType() == TYPE_FAVORITE) {
                        url = "movie/favorite"
                    } else if (getLayoutType() == TYPE_LOVE) {
                        url = "movie/love"
                    }
                    OtherActivity.start(requireActivity(), item.id, createParams(), this.adapter.data, position,
                        loadMoreUrl = url)
                    // 上报搜索点击
                    if (getLayoutType() == TYPE_SEARCH_RECORD) {
                        // Only search-record lists report the click, and the report is sent after
                        // the player is started.
                        sendSearchClickReport(item.id)
                    }
                }
            }
        }
    }
    
    /**
     * Posts the clicked id. A status of "n" or an exception is only logged, and the user sees
     * nothing.
     */
    private fun sendSearchClickReport(id: String) {
        val params = HashMap<String, String>()
        params["id"] = id
        Api.doPost("movie/doVideoSearchClick", stateBean::class.java, params, {
            if (it?.status == "n") {
                LogUtils.i("Report search click fail")
            }
        }, {
            LogUtils.i("Report search click exception")
        })
    }
    
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the tvDelete child opens the dialog. The callback receives true for delete all and
        // false for the single row.
        if (view.id == R.id.tvDelete) {
            view.isSelected = true
            val deleteRecordDialog = DeleteRecordDialog(view) { deleteAll ->
                if (deleteAll) {
                    removeAllHistory()
                } else {
                    removeHistoryAt(position)
                }
            }
            deleteRecordDialog.showDialog(childFragmentManager, "dialog_delete_record")
        }
        // Runs for any child click, dimming every row except the clicked one. A CANCEL_LIGHT event
        // restores full alpha.
        highlightItem(adapter, position)
    }
    
    private fun highlightItem(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val count = adapter.itemCount
        // Walks from itemCount down to 0. Rows without a bound view return null and are skipped by
        // the safe call. The chosen row gets alpha 1 and the others 0.21.
        for (i in count downTo 0) {
            if (i == position) {
                adapter.getViewByPosition(i, R.id.rootView)?.alpha = 1f
            } else {
                adapter.getViewByPosition(i, R.id.rootView)?.alpha = .21f
            }
        }
    }
    
    private fun resetItemsAlpha(adapter: BaseQuickAdapter<*, *>) {
        val count = adapter.itemCount
        for (i in count downTo 0) {
            adapter.getViewByPosition(i, R.id.rootView)?.alpha = 1f
        }
    }
    
    private fun removeHistoryAt(position: Int) {
        // Uses the position captured when the child was clicked to find the row's id.
        val bean = adapter.data[position]
        deleteHistory(bean.id, position)
    }
    
    private fun removeAllHistory() {
        // Joins the ids of the rows loaded so far with commas, for example "12,15,30".
        val ids = adapter.data.joinToString(",") { it.id }
        deleteHistory(ids)
    }
    
    @SuppressLint("NotifyDataSetChanged")
    private fun deleteHistory(ids: String, position: Int? = null) {
        val params = HashMap<String, String>()
        params["ids"] = ids
        Api.doPost("movie/delHistory", String::class.java, params, {
            // A null position means delete all: the data is cleared, the empty layout is shown and
            // the list is redrawn. Otherwise only that row is removed. Failures show the exception
            // message.
            if (position == null) {
                // 清空列表
                adapter.data.clear()
                adapter.setEmptyView(R.layout.empty_view)
                adapter.notifyDataSetChanged()
            } else {
                // 删除单一位置
                adapter.removeAt(position)
            }
            ToastUtils2.showToast("删除成功")
        }, {
            ToastUtils2.showToast(it.message)
        })
    }
    
    override fun onStart() {
        super.onStart()
        EventBusHelper.register(this)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }
    
    /**
     * Delivered on the main thread because the handlers reload the list and change row views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        if (event.isCode(RefreshEvent.page_scroll)) {
            val status = event.data as Int
        } else if (event.isCode(RefreshEvent.BUY_COINS_VIDEO_EVENT)) {
            // A bought video reloads the list. CANCEL_LIGHT restores the alpha of all rows.
            reloadData()
        } else if (event.isCode(RefreshEvent.CANCEL_LIGHT)) {
            resetItemsAlpha(adapter)
        }
    }
    
    // ==================== 缓存 findViewById 结果 ====================
    
    /** 视图缓存 Map */
    private val viewCache2 = mutableMapOf<Int, View>()
    
    /**
     * 清空视图缓存（在 onDestroyView 中调用）
     */
    override fun clearViewCache() {
        viewCache2.clear()
    }
    
    /**
     * 带缓存的 findViewById
     * 
     * @param id View ID
     * @return 缓存的 View，如果不存在则查找并缓存
     */
    override fun findCachedView(id: Int): View? {
        // On a miss, searches the fragment's root view and caches what it finds. It returns null
        // without caching when there is no view or no match.
        var cached = viewCache2[id]
        if (cached == null) {
            cached = view?.findViewById(id) ?: return null
            viewCache2[id] = cached
        }
        return cached
    }
    
    override fun onDestroyView() {
        // Clears the cache once the view is gone, so a recreated view never gets views from the
        // old hierarchy.
        super.onDestroyView()
        // 清空视图缓存
        clearViewCache()
    }
}
