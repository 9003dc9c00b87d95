/*
 * Shows search results in five sort-order tabs and forwards the current keyword to whichever tab
 * is visible. initViews builds one VideoListFragment2 per OrderItem, each given the item's order
 * value and the type_id argument when present, and adds a matching TextView tab. The tab layout
 * and ViewPager are kept in step both ways: selecting a tab moves the pager, and each page change
 * re-sends currentKey through updateKey. As a result, a newly shown tab searches the same text as
 * the previous one.
 */
package com.priveria.weipa.ui.search.result

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.priveria.weipa.base.BaseBindingFragment
import com.priveria.weipa.base.VideoListFragment2
import com.priveria.weipa.databinding.FrgSearchResultBinding
import com.priveria.weipa.model.OrderItem
import com.priveria.weipa.ui.focus_on.adapter.FragmentTitlePagerAdapter
import com.priveria.weipa.ui.posts.PostsFragment
import com.priveria.weipa.utils.dpToPx
import com.priveria.weipa.utils.dpToSpFloat
import com.priveria.weipa.viewmodel.EventViewModel

class SearchResultFragment : BaseBindingFragment<FrgSearchResultBinding, EventViewModel>() {
    override fun getViewModelClass() = EventViewModel::class.java

    override fun initViews() {
        // Fragments and tab views are added in orderItems order, so index i of the pager, the tab
        // layout and titles all refer to the same OrderItem.
        orderItems.forEach { item ->
            fragments.add(VideoListFragment2.newInstance(HashMap<String, String>().apply {
                put("order", item.order)
                // type_id is set only when newInstance supplied it; otherwise the map carries only
                // "order".
                arguments?.getString("type_id")?.let { put("type_id", it) }
            }, VideoListFragment2.TYPE_SEARCH_RECORD))
            binding.tabLayout.addView(createTagView(item.name))
        }
        binding.viewPager.adapter = FragmentTitlePagerAdapter(childFragmentManager, fragments, titles)
        // With five titles, all five pages stay alive, so switching tabs keeps each page's loaded
        // results.
        binding.viewPager.offscreenPageLimit = titles.size
        ViewPager1Delegate.install(binding.viewPager, binding.tabLayout)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The search re-runs 100 ms after selection and reads viewPager.currentItem at
                // that moment, not the position argument.
                binding.viewPager.postDelayed({
                    updateKey(currentKey)
                }, 100)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // Only toIndex is used, so every index change moves the pager regardless of whether the
        // user caused it.
        binding.tabLayout.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
            binding.viewPager.setCurrentItem(toIndex)
        }
    }

    private fun createTagView(title: String): TextView {
        return TextView(context).let {
            it.text = title
            it.textSize = 15f.dpToSpFloat()
            // Only the right padding is replaced, leaving a 15 dp gap after each tag while the
            // other sides keep their existing padding.
            it.setPadding(it.paddingLeft, it.paddingTop, 15.dpToPx(), it.paddingBottom)
            it
        }
    }

    /**
     * 更新索引，进行搜索
     */
    fun updateKey(key: String, isInput: Boolean = false) {
        // The key is saved before dispatch so later page switches can re-send it, even if the
        // current page is neither supported type.
        currentKey = key
        // Only the visible page receives the search now; the other pages get it when selected,
        // through onPageSelected.
        val currentFragment = getFragmentAt(binding.viewPager.currentItem)
        if (currentFragment is VideoListFragment2) {
            currentFragment.searchByKeywords(key,isInput)
        } else if (currentFragment is PostsFragment) {
            currentFragment.applySearchKeywords(key,isInput)
        }
    }

    private fun getFragmentAt(position: Int): Fragment? {
        val adapter = binding.viewPager.adapter
        // The page comes from the adapter's instantiateItem; any result other than a
        // VideoListFragment2 or PostsFragment gives null, and updateKey then does nothing.
        val instantiateItem = adapter?.instantiateItem(binding.viewPager, position)
        if (instantiateItem is VideoListFragment2) {
            return instantiateItem
        } else if (instantiateItem is PostsFragment) {
            return instantiateItem
        } else {
            return null
        }
    }

    private val fragments: ArrayList<Fragment> = arrayListOf()
    private val orderItems = arrayListOf(
        OrderItem("最高热度", "hot"),
        OrderItem("最近上架", "new"),
        OrderItem("观看最多", "click"),
        OrderItem("收藏最多", "ranking"),
        OrderItem("随便看看", "rand"),
    )
    /**
     * Titles come from the same orderItems list, e.g. index 0 is "最高热度", whose order value is
     * "hot".
     */
    private val titles: List<String> by lazy {
        orderItems.map { it.name }.toMutableList()
    }
    /**
     * Holds the last keyword passed to updateKey, which is re-sent on every page change.
     */
    private var currentKey: String = ""

    companion object {
        /** 按标签类型筛选的结果页 (ClassifyDetailActivity) */
        fun newInstance(typeId: String): SearchResultFragment {
            val fragment = SearchResultFragment()
            fragment.arguments = Bundle().apply { putString("type_id", typeId) }
            return fragment
        }
    }
}
