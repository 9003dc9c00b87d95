/*
 * Shows a list of posts in one of several layout types, chosen by the "Key" argument. The type
 * decides the adapter mode, the divider colour, the empty layout, whether load-more runs and which
 * request parameters createParams builds from the serialized OrderBean filter. For the follow
 * type, reloadData first fetches the followed users into a header strip. Picking one of them sets
 * uid, which is written into the shared "id" parameter before the base class reloads posts. The
 * search type adds a banner header instead, and a collect-post RefreshEvent received over the
 * event bus reloads the list.
 */
package com.priveria.weipa.ui.posts

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.framework.eventbus.SafeClickHelper
import com.priveria.weipa.App
import com.priveria.weipa.R
import com.priveria.weipa.adapter.PostHomeAdapter
import com.priveria.weipa.base.BaseListFragment2
import com.priveria.weipa.model.OrderBean
import com.priveria.weipa.model.PostHomeBean
import com.priveria.weipa.model.RefreshEvent
import com.priveria.weipa.model.UphostListBean
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.StringUtils
import com.priveria.weipa.ui.main.FollowUpHostAct
import com.priveria.weipa.ui.main.uphost.FollowListAdapter
import com.priveria.weipa.ui.mine.profile_home.PersonalHomePageActivity
import com.priveria.weipa.utils.AdClickHandler
import com.priveria.weipa.utils.dpToPx
import com.priveria.weipa.utils.throttleClick
import com.priveria.weipa.viewmodel.PostListViewModel
import com.priveria.weipa.widget.CustomBanner
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostsFragment : BaseListFragment2<PostHomeBean, PostListViewModel>() {

    /**
     * Read lazily from the "Key" argument that newInstance sets; requireArguments throws if the
     * fragment was built without arguments, so create it through newInstance.
     */
    private val layoutType by lazy {
        requireArguments().getInt("Key")
    }

    // 当前选中的用户ID（单选状态，空字符串表示未选中）
    private var uid = ""
    /**
     * Deserialized from "Key2" and may be null; a null filter is then passed on to json2map or
     * stored under "order" as null.
     */
    private val orderBean:  OrderBean? by lazy {
        requireArguments().getSerializable("Key2") as OrderBean?
    }

    // 记录当前选中的位置，-1表示未选中
    private var selectedPosition = -1
    // 顶部博主列表
    private val bloggerAdapter = FollowListAdapter()
    /**
     * Pull-to-refresh is turned off for every layout type.
     */
    override fun isRefreshEnabled(): Boolean {
        return false
    }
    override fun isLoadMoreEnabled(): Boolean {
        // The order-filter list loads a single page; the other types keep the base class setting.
        if (layoutType == TYPE_ORDER_FILTER) return false
        return super.isLoadMoreEnabled()
    }

    override fun getEmptyLayoutRes(): Int {
        // Only the follow type swaps in its own empty layout.
        return if (layoutType == TYPE_FOLLOW) R.layout.empty_follow_data else super.getEmptyLayoutRes()
    }

    override fun getDividerColor(): Int {
        return if (layoutType == TYPE_HOT_TOPIC) R.color.color_0f0e1c else R.color.color_15_14_28
    }

    /**
     * Hot-topic lists use adapter mode 2 and every other type uses mode 1.
     */
    override fun createAdapter(): PostHomeAdapter {
        return if (layoutType == TYPE_HOT_TOPIC) {
            PostHomeAdapter(2)
        } else {
            PostHomeAdapter(1)
        }
    }

    override fun getViewModelClass(): Class<PostListViewModel> {
        return PostListViewModel::class.java
    }

    companion object {
        const val TYPE_FOLLOW = 1 // 关注
        const val TYPE_SEARCH = 2 // 搜索
        const val TYPE_ORDER_FILTER = 3 // 指定过滤
        const val TYPE_CATEGORY = 4 // 分类
        const val TYPE_TAG = 5 // 标签搜索
        const val TYPE_HOT_TOPIC = 6 // 热门话题
        const val TYPE_NEW_POST = 7 // 最新帖子
        const val TYPE_USER_POSTS = 8 // 他人帖子


        /**
         * uid and orderBean may be null; Bundle accepts null values for both keys, and the getters
         * later turn a null uid into "".
         */
        fun newInstance(
            layoutType: Int = TYPE_FOLLOW,
            uid: String? = null,
            orderBean: OrderBean? = null,
        ): PostsFragment {
            val args = Bundle()
            args.putInt("Key", layoutType)
            args.putString("Key1", uid)
            args.putSerializable("Key2", orderBean)
            return PostsFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * 应用搜索条件
     */
    fun applySearchKeywords(keywords: String, isInput: Boolean = false) {
        LogUtils.d("keywords=", keywords)
        // Writes into the shared map from getParams, so the keyword stays in effect for later page
        // loads until it is replaced. The flag is "y" for typed input and "n" otherwise.
        getParams()["keywords"] = keywords
        if(isInput){
            getParams()["input_search_statistic"] = "y"
        }else{
            getParams()["input_search_statistic"] = "n"
        }

        reloadData()
    }

    override fun initViews() {
        super.initViews()
        // Hands the layout type to the view model as listType.
        viewModel.listType = layoutType
    }

    override fun createParams(): HashMap<String, Any?> {
        val params: HashMap<String, Any?> = HashMap()
        // Most types expand the JSON filter into separate parameters, while the order-filter type
        // sends the raw filter string under "order". TYPE_FOLLOW and TYPE_NEW_POST add nothing
        // here.
        when (layoutType) {
            TYPE_FOLLOW -> {
                // 不要参数
            }

            TYPE_SEARCH -> {
                params.putAll(StringUtils.json2map(orderBean?.filter))
            }

            // 指定过滤
            TYPE_ORDER_FILTER -> {
                params["order"] = orderBean?.filter
            }

            TYPE_CATEGORY -> {
                params.putAll(StringUtils.json2map(orderBean?.filter))

            }

            TYPE_TAG -> {
                params.putAll(StringUtils.json2map(orderBean?.filter))
            }

            // 热门话题
            TYPE_HOT_TOPIC -> {
                params.putAll(StringUtils.json2map(orderBean?.filter))
            }

            TYPE_USER_POSTS -> {
                params.putAll(StringUtils.json2map(orderBean?.filter))
            }
        }
        // The id is added only when a blogger is selected; with uid "" the map has no "id" key.
        if (uid.isNotEmpty()) {
            params["id"] = uid
        }
        return params
    }


    override fun observeData() {
        super.observeData()
        // Restores the preselected user from "Key1", turning null into "".
        uid = requireArguments().getString("Key1") ?: ""
    }

    override fun reloadData() {
        // The follow flow requests "user/follow" sorted by post. The hasHeaderLayout check keeps
        // repeated reloads from stacking headers. When the returned list is empty, items is set to
        // null and no post request is made.
        if (layoutType == TYPE_FOLLOW) { // 关注的人
            Api.doPostToArray(
                "user/follow",
                UphostListBean::class.java,
                ArrayMap<String, Any>().apply {
                    put("sort", "post")
                },
                { it ->
                    if (!adapter.hasHeaderLayout()) adapter.addHeaderView(createHeaderView())
                    bloggerAdapter.setList(it)
                    if (!it.isNullOrEmpty()) {
                        super.reloadData()
                    } else {
                        viewModel.items.value = null
                    }
                })

        } else if (layoutType == TYPE_SEARCH) { // 搜索
           // The banner header is added only once, on the first reload.
           if(!adapter.hasHeaderLayout()){
               adapter.addHeaderView(createBannerView())
            }
            super.reloadData()
        } else {
            super.reloadData()
        }
    }

    //广告布局
    private fun createBannerView(): View {
        val banner = CustomBanner(requireContext())
        // Padding is 12dp on the left, right and bottom, with none on top.
        banner.setPadding(12.dpToPx(),0.dpToPx(),12.dpToPx(),12.dpToPx())
        banner.setAd(App.systemBean.post_banner_ad)
        banner.setRatio("h,750:350")
        return banner
    }

    private fun createHeaderView(): View {
        // Inflated with a null parent, so the layout params below must be set explicitly.
        val view = LayoutInflater.from(context).inflate(R.layout.view_header_user, null)
        // Full width, fixed 107dp height.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 107.dpToPx())
        view.layoutParams = layoutParams
        val rvFocusOn = view.findViewById<RecyclerView>(com.jinye.jy617.R.id.rvFocusOn)
        rvFocusOn.adapter = bloggerAdapter
        rvFocusOn.setHasFixedSize(true)
        //全部
        val ivMore = view.findViewById<View>(com.jinye.jy617.R.id.iv_more)
        ivMore.throttleClick { FollowUpHostAct.start(requireContext()) }
        // Child clicks in the blogger strip are routed to onBloggerItemClick.
        bloggerAdapter.setOnItemChildClickListener(this::onBloggerItemClick)
        return view
    }

    // 处理item点击（单选逻辑）
    private fun onBloggerItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Quick repeat taps are ignored.
        if (SafeClickHelper.instance().isFastClick) return
        // Single selection works like this: with selectedPosition 2, tapping 5 clears item 2,
        // marks item 5, sets uid to item 5's user_id and selectedPosition to 5. Tapping 5 again
        // unmarks it and sets uid to "", but selectedPosition stays 5, so a third tap on 5 selects
        // it again.
        when (selectedPosition) {
            position -> {
                // 点击当前选中项：切换选中状态
                if ((adapter.data[position] as UphostListBean).isSelected) {
                    (bloggerAdapter.data[position] as UphostListBean).isSelected = false
                    uid = ""
                } else {
                    (bloggerAdapter.data[position] as UphostListBean).isSelected = true
                    uid = (adapter.data[position] as UphostListBean).user_id
                }
                bloggerAdapter.notifyItemChanged(position)
            }

            else -> {
                // 处理选中逻辑
                if (selectedPosition != -1) {
                    (bloggerAdapter.data[selectedPosition] as UphostListBean).isSelected = false
                }
                (bloggerAdapter.data[position] as UphostListBean).isSelected = true
                uid = (bloggerAdapter.data[position] as UphostListBean).user_id
                // The whole list is redrawn because both the old row and the new row change.
                bloggerAdapter.notifyDataSetChanged()
                selectedPosition = position

            }
        }
        // The key is written even when uid is "", so after deselection "id" stays present with an
        // empty value, unlike createParams, which leaves it out. Calling super.reloadData skips
        // this class's override, so the followed-user list is not fetched again.
        getParams()["id"] = uid
        super.reloadData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val postData = this.adapter.getItem(position) as PostHomeBean
        // Rows with itemType 0 are ads; the link of their first ad is opened.
        if(postData.itemType==0){
            AdClickHandler.handleAdClick(
                  requireActivity(),
                postData.ads?.get(0)!!.link,
                false,
                 false,
                ""
            )
        }else {
            PostsDetailsActivity.start(requireActivity(), postData.id)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val postData = this.adapter.getItem(position) as PostHomeBean
        when (view.id) {
            // 喜欢
            R.id.praiseView -> {
                // Flips the flag locally first ("n" becomes "y", any other value becomes "n") and
                // redraws the row, then calls toggleFavorite with the post id.
                postData.has_favorite = if (postData.has_favorite == "n") "y" else "n"
                this.adapter.notifyItemChanged(position)
                viewModel.toggleFavorite(postData.id)
            }

            // 头像
            com.jinye.jy617.R.id.ivAvatar, com.jinye.jy617.R.id.nameView -> {
                // Tapping the avatar or the name opens the author's home page.
                PersonalHomePageActivity.start(requireActivity(), postData.user.id)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribes for RefreshEvent delivery; unsubscribing happens in onDestroy.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        // Only refresh events with this code reload this list.
        if (event.isCode(RefreshEvent.PAGE_collect_post)
        ) {
            // Uses this class's reloadData, so for the follow type the followed-user strip is
            // fetched again too.
            reloadData()
        }
    }

    /**
     * Caches view lookups by id for findCachedView; it is cleared in onDestroyView so no destroyed
     * view hierarchy is kept.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    override fun clearViewCache() {
        cachedViews.clear()
    }
    override fun findCachedView(id: Int): View? {
        var cachedView = cachedViews[id]
        if (cachedView == null) {
            // Returns null without caching when the fragment has no view or the id is not found.
            cachedView = view?.findViewById<View>(id) ?: return null
            cachedViews[id] = cachedView
        }
        return cachedView
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
