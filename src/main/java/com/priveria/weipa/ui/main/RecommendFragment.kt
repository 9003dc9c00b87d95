package com.priveria.weipa.ui.main

import androidx.fragment.app.Fragment
import com.priveria.weipa.base.VideoListFragment2

/** The up-host pager's first page (uphost/TabPagerAdapter): the recommended videos. */
object RecommendFragment {
    fun newInstance(): Fragment = VideoListFragment2.newInstance(type = VideoListFragment2.TYPE_RECOMMEND)
}
