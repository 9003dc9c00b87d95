/*
 * Shows videos for one topic under five sort tabs, each backed by its own VideoListFragment2 page
 * in a ViewPager. initViews builds one page and one tab label per OrderItem in list order, then
 * sets the pager adapter and links tabs to pager with ViewPager1Delegate. The topic id comes from
 * the "Key" argument written by newInstance.
 */
package com.priveria.weipa.ui.topic

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.priveria.weipa.base.BaseBindingFragment
import com.priveria.weipa.base.VideoListFragment2
import com.priveria.weipa.databinding.FrgSearchResultBinding
import com.priveria.weipa.model.OrderItem
import com.priveria.weipa.ui.focus_on.adapter.FragmentTitlePagerAdapter
import com.priveria.weipa.utils.dpToPx
import com.priveria.weipa.utils.dpToSpFloat
import com.priveria.weipa.viewmodel.EventViewModel

class TopicResultFragment :
    BaseBindingFragment<FrgSearchResultBinding, EventViewModel>() {
    override fun getViewModelClass(): Class<EventViewModel>
        = EventViewModel::class.java

    /**
     * Read lazily on first use; a missing "Key" gives an empty string, which is then passed to
     * every page as topic_ids.
     */
    private val topicId: String by lazy {
        requireArguments().getString("Key") ?: ""
    }

    private val fragments = ArrayList<Fragment>()
    /**
     * Each item's second value becomes the page's "order" parameter, and the list order fixes the
     * order of both tabs and pages.
     */
    private val orderItems: ArrayList<OrderItem> = arrayListOf(
        OrderItem("最高热度", "hot"),
        OrderItem("最近上架", "new"),
        OrderItem("观看最多", "click"),
        OrderItem("收藏最多", "ranking"),
        OrderItem("随便看看", "rand")
    )

    /**
     * Built from the same list as the pages, so title i always belongs to fragment i.
     */
    private val titles: List<String> by lazy {
        orderItems.map { it.name }.toMutableList()
    }
    private var currentTitle: String = ""

    override fun initViews() {
        orderItems.forEach {
            // Every page is a search-type list filtered by the same topic id and differing only in
            // its order value.
            val f = VideoListFragment2.newInstance(hashMapOf("order" to it.order,"topic_ids" to topicId), VideoListFragment2.TYPE_SEARCH)
            fragments.add(f)
            binding.tabLayout.addView(createTagView(it.name))
        }
        binding.viewPager.apply {
            val adapter = FragmentTitlePagerAdapter(childFragmentManager, fragments, titles)
            this.adapter = adapter
            // The limit equals the page count, 5 here, so every page stays alive and switching
            // tabs does not recreate or reload it.
            binding.viewPager.offscreenPageLimit = titles.size
        }
        ViewPager1Delegate.install(binding.viewPager, binding.tabLayout)
    }

    private fun createTagView(title: String): TextView {
        val tv = TextView(context)
        tv.text = title
        tv.textSize = 15f.dpToSpFloat()
        // Only the right padding is replaced, giving 15dp of space after each tab label.
        tv.setPadding(tv.paddingLeft, tv.paddingTop, 15.dpToPx(), tv.paddingBottom)
        return tv
    }

    companion object{
        fun newInstance(topicId: String): TopicResultFragment {
            val args = Bundle()
            args.putString("Key", topicId)
            val fragment = TopicResultFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
