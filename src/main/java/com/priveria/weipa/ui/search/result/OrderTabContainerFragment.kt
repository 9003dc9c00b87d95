/*
 * Turns a list of OrderBean values passed in arguments into a tabbed ViewPager, with one page and
 * one tab title per bean. The page type chosen at newInstance decides what each bean becomes: a
 * VideoListFragment2 fed the bean's filter as a map, or a PostsFragment in hot-topic or category
 * mode. initView calls setupTabs after the layout is inflated. setupTabs looks up the ViewPager
 * and SmartTabLayout in that view and attaches the tab strip only after the adapter is set.
 */
package com.priveria.weipa.ui.search.result

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseFragment2
import com.priveria.weipa.base.VideoListFragment2
import com.priveria.weipa.model.OrderBean
import com.priveria.weipa.newnet.StringUtils
import com.priveria.weipa.ui.focus_on.adapter.FragmentTitlePagerAdapter
import com.priveria.weipa.ui.posts.PostsFragment
import com.ogaclejapan.smarttablayout.SmartTabLayout

/**
 * 排序标签页Fragment
 */
class OrderTabContainerFragment : BaseFragment2() {

    override fun initView(view: View) {
        setupTabs()
    }

    override fun getLayoutId(): Int {
        return R.layout.common_tab_vp_container
    }

    override fun onClick(v: View?) {
    }

    private fun setupTabs() {
        // With no list in arguments, lists is null, no pages are built and the adapter receives
        // two empty lists.
        val lists = arguments?.getParcelableArrayList<OrderBean>(ARG_ORDER_BEANS)
        val fragments: MutableList<Fragment> = mutableListOf()
        val titles: MutableList<String> = mutableListOf()
        lists?.forEach { order ->
            when (pageType) {
                // TYPE_DEFAULT and any unrecognised page value fall to the else branch, which
                // builds a category PostsFragment.
                TYPE_FILTERED -> {
                    // The bean's filter is parsed from JSON into a map, and "position" is forced
                    // to "normal" before it reaches the list fragment.
                    fragments.add(VideoListFragment2.newInstance(StringUtils.json2map(order.filter).also {
                        it["position"] = "normal"
                    }))
                }
                TYPE_SPECIAL -> {
                    fragments.add(PostsFragment.newInstance(PostsFragment.TYPE_HOT_TOPIC, orderBean = order))
                }
                else -> {
                    //默认
                    fragments.add(PostsFragment.newInstance(PostsFragment.TYPE_CATEGORY, orderBean = order))
                }
            }
            // Titles are appended in the same loop as fragments, so index i of both lists belongs
            // to the same bean.
            titles.add(order.name)
        }
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = FragmentTitlePagerAdapter(childFragmentManager, fragments, titles)
        // One off-screen page is kept per bean, so every tab stays alive; an empty list gives 0
        // and a null list falls back to 1.
        requireView().findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = lists?.size ?: 1
        val smartTabLayout = requireView().findViewById<SmartTabLayout>(R.id.tabLayout)
        // The tab strip is attached after the adapter is assigned so it is built from the
        // adapter's pages and titles.
        smartTabLayout.setViewPager(viewPager)
    }

    /**
     * Read lazily on first access inside setupTabs; requireArguments throws if the fragment was
     * created without arguments.
     */
    private val pageType: Int by lazy { requireArguments().getInt(ARG_PAGE) }

    companion object {
        const val ARG_ORDER_BEANS = "key"
        const val TYPE_FILTERED = 0
        const val TYPE_SPECIAL = 1
        const val TYPE_DEFAULT = 2
        const val ARG_PAGE = "key1"

        /**
         * page defaults to TYPE_FILTERED, so callers passing only beans get video-list pages.
         */
        fun newInstance(orderBeans: ArrayList<OrderBean>, page: Int = TYPE_FILTERED): OrderTabContainerFragment {
            val args = Bundle()
            args.putParcelableArrayList(ARG_ORDER_BEANS, orderBeans)
            args.putInt(ARG_PAGE, page)
            val fragment = OrderTabContainerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
