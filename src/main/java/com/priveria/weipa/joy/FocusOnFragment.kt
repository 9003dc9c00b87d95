/*
 * Builds a three-tab page of video lists, for history, favorites and likes, under a tab strip
 * offset by the status bar, with a search icon that opens SearchAct. initView fills tabTitles and
 * pageFragments in matching order and adds one styled text tab per title. It then hands both lists
 * to FragmentTitlePagerAdapter on the child fragment manager and links the pager and tab strip
 * through ViewPager1Delegate.
 */
package com.priveria.weipa.joy

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.blankj.utilcode.util.BarUtils
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseFragment2
import com.priveria.weipa.base.VideoListFragment2
import com.priveria.weipa.ui.focus_on.adapter.FragmentTitlePagerAdapter
import com.priveria.weipa.ui.search.SearchAct
import com.priveria.weipa.utils.click
import kotlinx.android.synthetic.main.frg_topic_page.*
import java.util.ArrayList
import java.util.HashMap

class FocusOnFragment : BaseFragment2() {

    /**
     * Index i here pairs with index i in tabTitles, so the adapter and tab strip rely on both
     * lists having the same order and size.
     */
    private val pageFragments: MutableList<Fragment> = ArrayList()
    private val tabTitles: MutableList<String> = ArrayList()

    companion object {
        fun newInstance(): FocusOnFragment {
            val args = Bundle()
            val fragment = FocusOnFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.frg_topic_page

    /**
     * Callers must be on API 23 or higher.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(view: View) {

        // 配置分页面板
        // A recreated view runs initView again on this instance, so the lists start over.
        tabTitles.clear()
        pageFragments.clear()
        tabTitles.add("已看过")
        tabTitles.add("收藏")
        tabTitles.add("点赞")

        // Each page gets its own empty HashMap, so the pages differ only in list type.
        pageFragments.add(VideoListFragment2.newInstance(HashMap(), VideoListFragment2.TYPE_HISTORY))
        pageFragments.add(VideoListFragment2.newInstance(HashMap(), VideoListFragment2.TYPE_FAVORITE))
        pageFragments.add(VideoListFragment2.newInstance(HashMap(), VideoListFragment2.TYPE_LOVE))

        for (item in tabTitles) {
            // Tabs are appended in title order, so tab i lines up with page i once the delegate
            // links them.
            tabLayout.addView(createTab(item))
        }

        val layoutParams: ConstraintLayout.LayoutParams = tabLayout.layoutParams as ConstraintLayout.LayoutParams
        // Moves the tab strip down by the status bar height so it is not drawn under the status
        // bar.
        layoutParams.topMargin = BarUtils.getStatusBarHeight()

        // childFragmentManager ties the pages to this fragment, so they are restored and destroyed
        // with it.
        val fragmentTitlePagerAdapter = FragmentTitlePagerAdapter(
            childFragmentManager,
            pageFragments,
            tabTitles
        )

        viewPager.adapter = fragmentTitlePagerAdapter
        ViewPager1Delegate.install(viewPager,
            tabLayout
        )

        // With 3 titles the limit is 3, more than the 2 neighbours any page can have, so all three
        // lists stay alive when tabs are switched.
        viewPager.offscreenPageLimit = tabTitles.size

        initSearchButton()

    }

    private fun initSearchButton() {
        iv_search.click {
            SearchAct.start(hostActivity)
        }
    }

    override fun onClick(v: View) {

    }

    private fun createTab(str: String): View {
        // Wrapping the activity in a ContextThemeWrapper applies homePageTabStyle1 to the text
        // view created here.
        val textView =
            AppCompatTextView(ContextThemeWrapper(requireActivity(), R.style.homePageTabStyle1))
        textView.text = str
        textView.gravity = Gravity.CENTER
        return textView
    }
}
