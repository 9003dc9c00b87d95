/*
 * Base fragment for a tab bar over a ViewPager from common_tab_vp_container. onViewCreated first
 * calls setupTabs, where a subclass gives the pager its adapter. Only then does it bind the
 * SmartTabLayout, so the tabs are built from the adapter just set.
 */
package com.priveria.weipa.ui.search.result

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.priveria.weipa.R

/**
 * 标签页基类: 子类在 setupTabs 里给 viewPager 装页面, 之后标签栏跟随 viewPager.
 */
open class TabBaseFragment : Fragment(R.layout.common_tab_vp_container) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        view.findViewById<SmartTabLayout>(R.id.tabLayout).setViewPager(view.findViewById<ViewPager>(R.id.viewPager))
    }

    open fun setupTabs() {
    }

    /** 与 PageFragment 的四个页名一致 */
    open fun getTitles(): List<String> = listOf("1", "2", "3", "4")
}
