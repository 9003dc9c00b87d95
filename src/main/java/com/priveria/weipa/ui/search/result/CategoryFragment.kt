/*
 * Builds a four-page ViewPager for one category. The category id given to newInstance travels
 * through the arguments Bundle into each PageFragment. setupTabs pairs those pages with the titles
 * from getTitles in a FragmentTitlePagerAdapter. It reads the fragment's view, so it can only run
 * once that view exists.
 */
package com.priveria.weipa.ui.search.result

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.priveria.weipa.R
import com.priveria.weipa.ui.focus_on.adapter.FragmentTitlePagerAdapter

/**
 * 分类标签页Fragment
 */
class CategoryFragment : TabBaseFragment() {

    override fun setupTabs() {
        val cid: String? = arguments?.getString(PageFragment.ARG_CID)
        // Positions 0 to 3 each become one PageFragment sharing the same category id; a missing
        // argument is passed on as null.
        val fragments: List<Fragment> = listOf(
            PageFragment.newInstance(0, cid),
            PageFragment.newInstance(1, cid),
            PageFragment.newInstance(2, cid),
            PageFragment.newInstance(3, cid)
        )

        val titles = getTitles()
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        // childFragmentManager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        viewPager.adapter = FragmentTitlePagerAdapter(childFragmentManager, fragments, titles)
        // A limit of 4 keeps all four pages alive while swiping between them.
        requireView().findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 4
    }

    companion object{
        /**
         * The id is stored under PageFragment.ARG_CID, the same key setupTabs reads back.
         */
        fun newInstance(cid: String): CategoryFragment {
            val args = Bundle()
            args.putString(PageFragment.ARG_CID, cid)
            val fragment = CategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
