/*
 * Shows a paged list of topics from the movie/followTopic endpoint, posting the page number and an
 * optional order taken from the fragment arguments. BaseListFragment drives paging through
 * requestData, convert fills each row with the topic name and its formatted hot count, and tapping
 * a row opens TopicDetailAct. The cancel-follow button posts the topic id and drops the row only
 * on a matching response status. After the first successful load, every resume reloads the list
 * through refresh.
 */
package com.priveria.weipa.ui.topic

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseListFragment
import com.priveria.weipa.model.TopicItem
import com.priveria.weipa.model.stateBean
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.StringUtils
import kotlinx.coroutines.Job

class TopicFollowFragment : BaseListFragment<TopicItem>() {

    override fun getPadding(): Array<Int> {
        return arrayOf(0, 0, 0, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_manager_topic
    }

    override fun convert(helper: BaseViewHolder, item: TopicItem) {
        helper.setText(com.jinye.jy617.R.id.tv_title, "#" + item.name)
        helper.setText(com.jinye.jy617.R.id.tv_hot, StringUtils.formatBigNum(item.hot))
    }


    /**
     * Stays false until a page has loaded successfully, so onResume does not call refresh while
     * the first request is still pending or has only failed.
     */
    private var hasLoaded = false

    override fun requestData(): Job {
        // Read on every page request, so all pages use the order given to newInstance; a null or
        // empty value leaves the request with only the page key.
        val topicOrder = arguments?.getString(ARG_ORDER)

        val map = HashMap<String, String>()
        map["page"] = page.toString()
        if (!topicOrder.isNullOrEmpty()) {
            map["order"] = topicOrder
        }
        return Api.doPostToArray(
            "movie/followTopic",
            TopicItem::class.java, map, { itemData ->
                onDataLoaded(itemData)
                // Set after onDataLoaded, so the flag only turns true once a page's rows have been
                // handed to the list.
                hasLoaded = true
            }) {
            // A failure leaves hasLoaded untouched, so a resume after failures alone does not
            // trigger refresh.
            onLoadFailed()
        }
    }

    override fun onClick(v: View?) {
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<TopicItem, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        super.onItemClick(adapter, view, position)
        val item = adapter.getItem(position)
        TopicDetailAct.start(requireActivity(), item._id)
    }

    override fun initChildClickListeners() {
        // Registering this view id is what routes the cancel button's taps to onItemChildClick
        // instead of onItemClick.
        addChildClickViewIds(R.id.ll_cancel_follow)
    }


    override fun onItemChildClick(
        adapter: BaseQuickAdapter<TopicItem, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position)
        when (view.id) {
            R.id.ll_cancel_follow -> {
                cancelFollow(item._id, item)
            }
        }
    }

    /**
     * The row is found again when the response arrives, so earlier removals don't shift it.
     */
    private fun cancelFollow(tagId: String, item: TopicItem) {
        val map = HashMap<String, String>()
        map["id"] = tagId
        Api.doPost("movie/doFollowTopic", stateBean::class.java, map, {
            if (it != null) {
                // Only the status "n" removes the row; a null response or any other status leaves
                // the list as it was.
                if (it.status == "n") {
                    adapter.remove(item)
                    // Removing the last row would leave a blank list, so the empty layout is shown
                    // instead.
                    if (adapter.data.isEmpty()) {
                        adapter.setEmptyView(R.layout.empty_view)
                    }
                }
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // 已经加载过页面，则刷新
        if (hasLoaded) {
            refresh()
        }
    }

    companion object {
        private const val ARG_ORDER = "topicOrder"
        /**
         * The order stored here under ARG_ORDER is what requestData reads for every page.
         */
        fun newInstance(order: String): TopicFollowFragment {
            val args = Bundle()
            args.putString(ARG_ORDER, order)
            val fragment = TopicFollowFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
