/*
 * Shows a paged ranking of topics from the movie/movieTopicList endpoint, with a marker beside
 * each row. Rows with is_hot == 1 get the ic_top_topic icon; the rest are ranked by adapter
 * position minus the number of such rows in the whole loaded list, so the first three get ic_top1
 * to ic_top3 and later ones a number. BaseListFragment calls requestData per page and convert per
 * row, and tapping a row opens TopicDetailAct with the topic id.
 */
package com.priveria.weipa.ui.topic

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseListFragment
import com.priveria.weipa.model.TopicItem
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.StringUtils
import kotlinx.coroutines.Job

class TopicHotFragment : BaseListFragment<TopicItem>() {

    override fun getPadding(): Array<Int> {
        return arrayOf(0, 0, 0, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_hot_topic
    }

    override fun convert(helper: BaseViewHolder, item: TopicItem) {
        helper.setText(com.jinye.jy617.R.id.tv_title, "#" + item.name)
        helper.setText(com.jinye.jy617.R.id.tv_hot, StringUtils.formatBigNum(item.hot))
        // Every branch sets both the drawable and the text because row views are reused, so a
        // leftover icon or number from a previous row is cleared.
        val tv = helper.getView<TextView>(R.id.tv_mark)
        if (item.is_hot == 1) {
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_top_topic, 0, 0, 0)
            tv.text = ""
        } else {
            val hotCount = countHotItems()
            // Example: with 2 rows flagged is_hot, the row at position 2 gets index 0 and ic_top1,
            // while position 5 gets index 3 and shows "4"; this matches the ranking only when the
            // flagged rows sit ahead of the others.
            val currentIndex = helper.absoluteAdapterPosition - hotCount
            when (currentIndex) {
                0 -> {
                    tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_top1, 0, 0, 0)
                    tv.text = ""
                }
                1 -> {
                    tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_top2, 0, 0, 0)
                    tv.text = ""
                }
                2 -> {
                    tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_top3, 0, 0, 0)
                    tv.text = ""
                }
                else -> {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    tv.text = (currentIndex + 1).toString()
                }
            }
        }
    }

    /**
     * Scans every loaded item, across all pages, each time a non-flagged row is bound, so the
     * offset always reflects the current list.
     */
    private fun countHotItems(): Int {
        return adapter.data.filter { it.is_hot == 1 }.size
    }

    /**
     * Requests the current page. Results go to onDataLoaded and failures go to onLoadFailed.
     */
    override fun requestData(): Job {
        val map = HashMap<String, String>()
        // page comes from BaseListFragment; unlike the follow list, no order key is sent.
        map["page"] = page.toString()
        return Api.doPostToArray(
            "movie/movieTopicList",
            TopicItem::class.java, map, {
                onDataLoaded(it)
            }) {
            onLoadFailed()
        }
    }

    companion object {
        /**
         * The bundle stays empty because this list reads no arguments.
         */
        fun newInstance(): TopicHotFragment {
            val args = Bundle()
            val fragment = TopicHotFragment()
            fragment.arguments = args
            return fragment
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
}
