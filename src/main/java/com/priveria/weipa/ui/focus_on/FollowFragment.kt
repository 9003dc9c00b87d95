package com.priveria.weipa.ui.focus_on

import androidx.fragment.app.Fragment
import com.priveria.weipa.base.VideoListFragment2
import com.priveria.weipa.model.TabListModel

/**
 * A later page of the up-host pager (uphost/TabPagerAdapter): the videos of the host its tab stands
 * for. The adapter passes two flags that nothing reads, so the page takes them and lists the same.
 */
object FollowFragment {
    @Suppress("UNUSED_PARAMETER")
    fun newInstance(tab: TabListModel, first: Boolean, second: Boolean): Fragment =
        VideoListFragment2.newInstance(hashMapOf("uid" to tab.id), VideoListFragment2.TYPE_SEARCH)
}
