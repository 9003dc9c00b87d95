/*
 * Builds a two-tab topic screen whose pages are HotTopicFragment and FollowTopicFragment. initView
 * fills the title list and the fragment list in the same order and adds one styled text tab per
 * title to the DslTabLayout. It then gives both lists to a pager adapter and links the pager to
 * the tab layout, so taps and swipes stay in step. The search icon opens SearchAct.
 */
package com.priveria.weipa.ui.topic

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseFragment2
import com.priveria.weipa.ui.focus_on.adapter.FragmentTitlePagerAdapter
import com.priveria.weipa.ui.search.SearchAct
import com.priveria.weipa.utils.clickWithTrigger

class TopicTabFragment : BaseFragment2() {
    /**
     * Titles and fragments are paired by index, so the adapter and the offscreen limit depend on
     * both lists having the same length and order.
     */
    private val tabTitles: MutableList<String> = mutableListOf()
    private val fragments: MutableList<Fragment> = mutableListOf()

    companion object {
        // The Bundle is empty. It is attached only so that arguments is non-null for this
        // instance.
        fun newInstance(): TopicTabFragment {
            val args = Bundle()
            val fragment = TopicTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.frg_topic_page

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(view: View) {
        tabTitles.add("热门话题")
        tabTitles.add("关注话题")

        fragments.add(HotTopicFragment.newInstance())
        fragments.add(FollowTopicFragment.newInstance())

        for (tabTitle in tabTitles) {
            requireView().findViewById<DslTabLayout>(R.id.tabLayout).addView(createTabView(tabTitle))
        }

        //重置TabLayout的边距
        (requireView().findViewById<DslTabLayout>(R.id.tabLayout).layoutParams as ConstraintLayout.LayoutParams).topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(10f)

        // The adapter uses childFragmentManager, so the page fragments are managed by this
        // fragment rather than by the activity.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = FragmentTitlePagerAdapter(childFragmentManager, fragments, tabTitles)

        // Links pager and tab layout both ways: selecting a tab moves the pager, and swiping
        // highlights the matching tab.
        ViewPager1Delegate.install(requireView().findViewById<ViewPager>(R.id.viewPager), requireView().findViewById<DslTabLayout>(R.id.tabLayout))

        // With two tabs the limit is 2, so both pages stay alive and switching tabs does not
        // rebuild them.
        requireView().findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = tabTitles.size

        bindSearchClick()
    }

    private fun bindSearchClick() {
        requireView().findViewById<ImageView>(R.id.iv_search).clickWithTrigger {
            SearchAct.start(requireActivity())
        }
    }

    private fun createTabView(content: String): View {
        // The text view is built from a context themed with homePageTabStyle1, so its look comes
        // from that style rather than from setters here.
        val textView = AppCompatTextView(ContextThemeWrapper(requireActivity(), R.style.homePageTabStyle1))
        textView.text = content
        textView.gravity = Gravity.CENTER
        return textView
    }

    /**
     * Left empty; the only click handling in this screen is the search listener set in
     * bindSearchClick.
     */
    override fun onClick(v: View) {
    }
}
