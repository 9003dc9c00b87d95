/*
 * Represents one page of the category pager. newInstance stores its position and optional category
 * id in the arguments, and the lazy properties read them back on first use. pageTitle maps the
 * position to one of four fixed names, so only positions 0 to 3 are valid.
 */
package com.priveria.weipa.ui.search.result

import android.os.Bundle
import android.view.View

/**
 * 通用页面Fragment
 */
class PageFragment : PagerBaseFragment() {

    override fun initViews() {
        setupPager()
    }

    override fun onClick(v: View?) {
    }

    private val pageNames = listOf("1", "2", "3", "4")

    /**
     * For example, position 2 yields "3", and a missing position key reads as 0 and yields "1".
     */
    val pageTitle: String by lazy {
        val pos = requireArguments().getInt("position", 0)
        pageNames[pos]
    }
    private val categoryId: String? by lazy {
        arguments?.getString(ARG_CID)
    }


    companion object {
        const val ARG_CID = "cid"

        fun newInstance(pos: Int, cid: String?): PageFragment {
            val args = Bundle()
            args.putInt("position", pos)
            // A null cid leaves the key out entirely, so categoryId reads back null.
            if (cid != null) {
                args.putString(ARG_CID, cid)
            }
            val fragment = PageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
