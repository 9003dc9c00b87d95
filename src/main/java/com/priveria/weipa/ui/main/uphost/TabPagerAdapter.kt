/*
 * Supplies one page per TabListModel. Position 0 is always a RecommendFragment, and every other
 * position is a FollowFragment built from the tab at that index. Titles come from each tab.
 */
package com.priveria.weipa.ui.main.uphost

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.priveria.weipa.model.TabListModel
import com.priveria.weipa.ui.focus_on.FollowFragment
import com.priveria.weipa.ui.main.RecommendFragment

class TabPagerAdapter(
        var tabs: List<TabListModel>,
        fm: FragmentManager?
) : FragmentPagerAdapter(fm!!) {
    /**
     * tabs[0] only gives the first page its title and is never passed to a fragment.
     */
    override fun getItem(position: Int): Fragment {
        return if(position==0){
            RecommendFragment.newInstance()
        }else{
            FollowFragment.newInstance(tabs[position] ,false,true)
        }
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val tab = tabs[position]
        return tab.title
    }
}
