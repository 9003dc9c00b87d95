/*
 * Shows videos from the topics the user follows, with one pager tab per sort order. Each resume
 * posts to "movie/followTopic" and stores the returned topics in selectedTopics, then shows either
 * the empty view or the tabs. The first load builds one VideoListFragment2 per OrderItem; later
 * loads and popup choices only call setTopic on those pages. Tapping tv_topic opens a drop-down of
 * followed topics, and its manage entry opens ManagerFollowTopicAct and reloads when that screen
 * returns RESULT_OK.
 */
package com.priveria.weipa.ui.topic

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.priveria.framework.base.DropDownPopupWindow
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseFragment2
import com.priveria.weipa.base.VideoListFragment2
import com.priveria.weipa.model.OrderItem
import com.priveria.weipa.model.TopicItem
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.ui.focus_on.adapter.FragmentTitlePagerAdapter
import com.priveria.weipa.utils.clickWithTrigger
import kotlinx.android.synthetic.main.frg_follow_topic.*
import kotlinx.android.synthetic.main.item_topic_pop.view.*
import kotlinx.coroutines.Job

class FollowTopicFragment : BaseFragment2() {
    /**
     * Pages in the same order as orderItems and tabNames. The list stays empty until
     * initTabsAndPager first runs, which is how that method knows to build only once.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Each OrderItem pairs a tab label with the value sent as "order", so the five entries give
     * five tabs and five pages.
     */
    private val orderItems = arrayListOf(
        OrderItem("最近上架", "new"),
        OrderItem("最高热度", "hot"),
        OrderItem("观看最多", "click"),
        OrderItem("收藏最多", "ranking"),
        OrderItem("随便看看", "rand")
    )
    /**
     * Titles handed to the pager adapter; their count also sets offscreenPageLimit.
     */
    private val tabNames: MutableList<String> by lazy { orderItems.map { it.name }.toMutableList() }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment starts. A RESULT_OK from the manage screen reloads the followed topics.
     */
    private val topicPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            loadFollowedTopics()
        }
    }
    /**
     * Topics from the latest load. The list is cleared at the start of each successful response,
     * so two loads never mix.
     */
    private val selectedTopics = ArrayList<TopicItem>()
    private val popup by lazy {
        DropDownPopupWindow(hostActivity)
    }
    private val topicAdapter: TopicAdapter by lazy {
        TopicAdapter().apply {
            // Picking a topic narrows every page to that single id and shows its name as the
            // label.
            this.setOnItemClickListener { adapter, _, position ->
                val item: TopicItem = adapter.data.get(position) as TopicItem
                tv_topic.text = item.name
                popup.dismiss()
                fragments.filterIsInstance<VideoListFragment2>().forEach {
                    it.setTopic(item._id.toString())
                }
            }
        }
    }

    override fun onClick(v: View) {

    }

    override fun getLayoutId(): Int {
        return R.layout.frg_follow_topic
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(v: View) {
        tv_topic.clickWithTrigger {
            // A list of 11 or more topics shows only the first 10; a shorter list is shown whole.
            if (selectedTopics.size > 10) {
                showTopicPopup(selectedTopics.subList(0, 10))
            } else
                showTopicPopup(selectedTopics)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so follow changes made on other screens are picked up.
        loadFollowedTopics()
    }

    private fun loadFollowedTopics() {
        showLoading()
        val params = HashMap<String,String>()
        params.put("page",page.toString())
        params.put("order","all")
        // The Job is kept so onDestroyView can cancel the request.
        topicJob = Api.doPostToArray("movie/followTopic", TopicItem::class.java,params, {
            hideLoading()
            selectedTopics.clear()
            // A null or empty response counts as no followed topics.
            if (it.isNullOrEmpty()) {
                updateVisibility(true)
            } else {
                updateVisibility(false)
                // Posted so the width is read after layout, when tv_topic has its real size.
                tv_topic.post {
                    popup.width = tv_topic.width
                }
                selectedTopics.addAll(it)
            }
            // Runs in both cases, so pages receive "-1" when nothing is followed.
            initTabsAndPager()
        }, { hideLoading() })
    }

    private fun initTabsAndPager() {
        // Tabs and pages are built once; later loads only pass the new topic ids to the pages.
        if (fragments.isNotEmpty()) {
            // No topics gives "-1"; otherwise the ids are joined with commas, so ids a and b give
            // "a,b".
            val topics = if (selectedTopics.isEmpty()) "-1" else selectedTopics.joinToString(",") { it._id }
            fragments.filterIsInstance<VideoListFragment2>().forEach { it.setTopic(topics) }
            return
        }
        for (orderItem in orderItems) {

            val map = HashMap<String, String>()
            map["order"] = orderItem.order
            if (selectedTopics.isEmpty()) {
                map["topic_ids"] = "-1"
            } else {
                // Each page gets its own params map holding its order plus the shared topic_ids.
                map["topic_ids"] = selectedTopics.joinToString(",") { it._id }
            }

            fragments.add(VideoListFragment2.newInstance(map, VideoListFragment2.TYPE_SEARCH))
            tabLayout.addView(createTabView(orderItem.name))
        }
        // The adapter and tab delegate are bound only after every page and tab view has been
        // added.
        viewPager.adapter = FragmentTitlePagerAdapter(childFragmentManager, fragments, tabNames)
        viewPager.offscreenPageLimit = tabNames.size
        ViewPager1Delegate.install(viewPager, tabLayout)
    }

    private fun createTabView(content: String): View {
        val tabView = AppCompatTextView(
            ContextThemeWrapper(
                requireActivity(), R.style.followTopicStyle
            )
        )
        tabView.text = content
        tabView.gravity = Gravity.CENTER
        tabView.background = tabView.resources.getDrawable(R.drawable.tab_bg_follow_topic)
        return tabView
    }

    private fun getFragmentAt(position: Int): VideoListFragment2? {
        val adapter = viewPager.adapter
        val instantiateItem = adapter?.instantiateItem(viewPager, position)
        return if (instantiateItem is VideoListFragment2) {
            instantiateItem
        } else null
    }

    private fun updateVisibility(isEmpty: Boolean) {
        // The no-data view and the topic content are always shown opposite each other.
        ll_nodata.visibility = if (isEmpty) View.VISIBLE else View.GONE
        tabLayout.visibility = if (isEmpty) View.GONE else View.VISIBLE
        tv_topic.visibility = if (isEmpty) View.GONE else View.VISIBLE
        viewPager.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun showTopicPopup(list: List<TopicItem>) {
        val view = LayoutInflater.from(hostActivity)
            .inflate(R.layout.item_topic_pop, null, false)
        val rvSpinner = view.findViewById<RecyclerView>(R.id.rv_spinner)
        // One adapter is reused across openings, and each opening replaces its data with a copy of
        // the given list.
        topicAdapter.setNewInstance(list.toMutableList())
        rvSpinner.adapter  = topicAdapter
        // The header entry drops the single-topic filter, so every page returns to all followed
        // ids, or "-1" if there are none.
        view.ll_topic.clickWithTrigger {
            popup.dismiss()
            var topics = if (selectedTopics.isEmpty()) {
                "-1"
            } else {
                selectedTopics.joinToString(",") { it._id.toString() }
            }
            tv_topic.text = "全部话题"
            fragments.filterIsInstance<VideoListFragment2>().forEach {
                it.setTopic(topics)
            }


        }
        view.dialog_close.clickWithTrigger {
            popup.dismiss()
        }
        view.mn_topic.clickWithTrigger {
            topicPicker.launch( Intent(
                hostActivity,
                ManagerFollowTopicAct::class.java
            ))
            // The reload happens in the topicPicker callback, not here.
            popup.dismiss()
        }
        popup.setBackgroundDrawable(hostActivity.getDrawable(R.drawable.bg_spinn_movie_detail))
        popup.contentView = view
        popup.overlapAnchor = true
        popup.showAsDropDown(tv_topic)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending followTopic request once the view is gone, because its callback writes
        // to views.
        cancelJob(topicJob)
    }

    private var topicJob: Job? = null

    companion object {
        fun newInstance(): FollowTopicFragment {
            val args = Bundle()
            val fragment = FollowTopicFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
