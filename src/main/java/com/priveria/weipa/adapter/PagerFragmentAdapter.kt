/*
 * Feeds a ViewPager2 from a fixed list of fragments supplied by the caller, so the page count and
 * the fragment at each page come straight from that list, in order.
 */
package com.priveria.weipa.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerFragmentAdapter(fragmentActivity: FragmentActivity ,
                           private val fragmentList: List<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {   //得到需要切换的界面数量
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment { //得到对应位置的Fragment
        return fragmentList[position]
    }

}
