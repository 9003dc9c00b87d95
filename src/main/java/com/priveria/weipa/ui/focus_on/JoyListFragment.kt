/*
 * Shows a tagged list of entries from the "newEntertainment/getTabById" endpoint, split across
 * three lists by style_type_index. On view creation and on each pull to refresh, requestJoyList
 * starts at page 1. After every non-empty reply it asks for the next page, so pages load one after
 * another until an empty reply or a failure ends the chain. The first page replaces the contents
 * of all three adapters and later pages are appended, with the shared page counter deciding which.
 * Clicks on any list pass the item's link to AdClickHandler.
 */
package com.priveria.weipa.ui.focus_on

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseFragment2
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.NewJoy
import com.priveria.weipa.utils.AdClickHandler
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.frg_new_joy.*

class JoyListFragment: BaseFragment2() {
    companion object {
        const val TAG_ID = "tagID"

        /**
         * Stores the id under TAG_ID so that tagIdLazy can read it back from the arguments.
         */
        fun newInstance(id: String): JoyListFragment {
            val args = Bundle()
            args.putString(TAG_ID, id)
            val fragment = JoyListFragment()
            fragment.arguments = args
            return fragment
        }
    }
    // requireArguments throws if the fragment was built without arguments; a missing key gives
    // null, and the request is then sent without an "id" parameter.
    private val tagIdLazy: String? by lazy {
        requireArguments().getString(TAG_ID)
    }

    // Rows for style_type_index "1", shown in recyclerView; only the cover image is bound.
    private val avatarAdapter = object : BaseQuickAdapter<NewJoy, BaseViewHolder>(R.layout.item_ad_liner) {
        override fun convert(holder: BaseViewHolder, item: NewJoy) {
            val imageView=holder.getView<ImageView>(com.jinye.jy617.R.id.ivAvatar)
            ImageLoader.loadImage(requireContext(), item.cover, imageView, ConvertUtils.dp2px(0f))
        }
    }
    private val gridAdapter = object : BaseQuickAdapter<NewJoy, BaseViewHolder>(R.layout.item_ad_vertical) {
        override fun convert(holder: BaseViewHolder, item: NewJoy) {
            holder.setText(R.id.txt_name,item.name)
            val imageView = holder.getView<ImageView>(R.id.img_icon)
            ImageLoader.loadImage(
                requireContext(),
                item.cover,
                imageView, ConvertUtils.dp2px(15f)
            )
        }
    }
    // Rows for style_type_index "100", shown in app_lin; only the tv_left child reacts to taps,
    // through onAppDownChildClick.
    private val appDownAdapter = object : BaseQuickAdapter<NewJoy, BaseViewHolder>(R.layout.item_app_down) {
        init {
            // 注册可点击的子控件
            addChildClickViewIds(R.id.tv_left)
        }

        override fun convert( holder: BaseViewHolder, item: NewJoy) {
            holder.setText(R.id.tv_website_title, item.name)
            holder.setText(R.id.tv_intro, item.description)
            val imageView=holder.getView<ImageView>(com.jinye.jy617.R.id.ivAvatar)
            ImageLoader.loadImage(requireContext(), item.cover, imageView, ConvertUtils.dp2px(15f))
        }
    }

    override fun getLayoutId(): Int =R.layout.frg_new_joy

    override fun initView(view: View) {
        initRefresh()
        loadInitialData()
        setStatusLoading(refreshLayout)//状态页控制
    }
    private fun loadInitialData() {
        requestJoyList()
    }
    private fun initRefresh() {
        refreshLayout.setOnRefreshListener { onRefresh(it) }
        //禁止上滑插件
        refreshLayout.setEnableLoadMore(false)
    }
    private fun onRefresh(it: RefreshLayout) {
        // Because page is 1 again, the next accepted reply goes through setupAdapters and replaces
        // the three lists instead of appending to them.
        page = 1
        requestJoyList()
    }
    private fun getTagId(): String? {
        return tagIdLazy
    }
    private fun requestJoyList() {
        // A refresh sets page back to 1 while an earlier chain may still be waiting on a reply;
        // that reply no longer matches page and is dropped, so only the newest chain goes on.
        val requestedPage = page
        val params = HashMap<String, String>().apply {
            getTagId()?.let { put("id", it) }
            put("page", page.toString())
        }
        //请求网络
        Api.doPostToArray(
            "newEntertainment/getTabById",
            NewJoy::class.java,
            params,
            {
                if (requestedPage != page) return@doPostToArray
                empty_view.setVisibility(View.GONE)
                hideLoading()
                refreshLayout?.finishRefresh()
                // A null result only hides the loading state and ends a pull to refresh, and no
                // further page is requested.
                it?.let {
                    // An empty reply ends the chain, and empty_view is shown only on the first
                    // page, so an empty page 3 after earlier data leaves the lists visible.
                    if (it.isEmpty()) {
                        if(page==1) {
                            empty_view.setVisibility(View.VISIBLE)
                        }
                    } else {
                        // Example: page 1 returns 10 items, so page becomes 2, the page-2 request
                        // is sent and the 10 items fill the adapters; if page 2 returns 4 items
                        // they are appended and page 3 is requested, and an empty page 3 stops the
                        // chain.
                        if(page==1){
                            page++
                            requestJoyList()
                            setupAdapters(it)
                            refreshLayout?.finishRefresh()
                            refreshLayout?.finishLoadMore()
                        }else{
                            page++
                            requestJoyList()
                            updateAdapters(it)
                            refreshLayout?.finishRefresh()
                            refreshLayout?.finishLoadMore()
                        }
                    }
                }
            },
            {
                // A failure stops the chain, and page keeps the number of the failed request until
                // a pull to refresh resets it to 1.
                hideLoading()
                refreshLayout?.finishRefresh()
                refreshLayout?.finishLoadMore()
            }
        )
    }
    private fun setupAdapters(ads: List<NewJoy>) {
        // Each adapter gets only the items whose style_type_index equals its own value, so items
        // with any other value are shown nowhere; the listeners are set again on every first page.
        avatarAdapter.setNewInstance(ads.filter { it.style_type_index == "1" }.toMutableList())
        avatarAdapter.setOnItemClickListener { adapter, view, position ->
            onBannerItemClick(adapter, view, position)
        }
        recyclerView.adapter = avatarAdapter

        gridAdapter.setNewInstance(ads.filter { it.style_type_index == "50" }.toMutableList())
        gridAdapter.setOnItemClickListener { adapter, view, position ->
            onGridItemClick(adapter, view, position)
        }
        ad_grid.adapter = gridAdapter

        appDownAdapter.setNewInstance(ads.filter { it.style_type_index == "100" }.toMutableList())
        appDownAdapter.setOnItemChildClickListener { adapter, view, position ->
            onAppDownChildClick(adapter, view, position)
        }
        app_lin.adapter = appDownAdapter
    }

    private fun onGridItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes gridAdapter's own filtered list, not the full reply.
        AdClickHandler.handleClick(requireActivity(), gridAdapter.getItem(position).link)
    }

    private fun onBannerItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        AdClickHandler.handleClick(requireActivity(), avatarAdapter.getItem(position).link)
    }

    private fun onAppDownChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // tv_left is the only id registered in the adapter's init block, so this check ignores
        // taps on any other child.
        if (view.id == R.id.tv_left) {
            AdClickHandler.handleClick(requireActivity(), appDownAdapter.getItem(position).link)
        }
    }

    private fun updateAdapters(ads: List<NewJoy>) {
        // Uses the same filters as setupAdapters but appends, which keeps the items from earlier
        // pages.
        avatarAdapter.addData(ads.filter { it.style_type_index == "1" }.toMutableList())
        gridAdapter.addData(ads.filter { it.style_type_index == "50" }.toMutableList())
        appDownAdapter.addData(ads.filter { it.style_type_index == "100" }.toMutableList())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onClick(p0: View?) {

    }

}
