/*
 * Base fragment over framelayout_content. onViewCreated calls the initViews hook. Subclasses call
 * setupPager to put a search-mode VideoListFragment2 into fl_container, filtered by the cat_id
 * taken from the ARG_CID argument. onClick is an empty hook for subclasses.
 */
package com.priveria.weipa.ui.search.result

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.priveria.weipa.R
import com.priveria.weipa.base.VideoListFragment2

/**
 * 单页基类: setupPager 在 fl_container 里放入按分类 (参数 "cat_id") 筛选的影片列表.
 */
open class PagerBaseFragment : Fragment(R.layout.framelayout_content), View.OnClickListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    open fun initViews() {
    }

    override fun onClick(v: View?) {
    }

    fun setupPager() {
        val params = HashMap<String, String>()
        // With no arguments or no ARG_CID, cat_id is sent as an empty string.
        params["cat_id"] = arguments?.getString(PageFragment.ARG_CID) ?: ""
        // childFragmentManager ties the list to this fragment, and replace swaps out any list from
        // an earlier call.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_container, VideoListFragment2.newInstance(params, VideoListFragment2.TYPE_SEARCH))
            .commit()
    }
}
