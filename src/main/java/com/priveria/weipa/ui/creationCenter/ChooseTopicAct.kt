/*
 * Presents two swipeable pages, ChooseTopicFragment and AddTopicFragment, in a ViewPager whose
 * tabs are linked to tabLayout through ViewPager1Delegate; start() opens it without extras.
 */
package com.priveria.weipa.ui.creationCenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.ui.focus_on.adapter.FragmentTitlePagerAdapter
import kotlinx.android.synthetic.main.act_choose_topic.*

class ChooseTopicAct : BaseActivity() {
    override fun getLayoutId(): Int
        = R.layout.act_choose_topic

    companion object {
        const val EXTRA_TAG_ID = "tagId"
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ChooseTopicAct::class.java)
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleView(titleView, "选择话题")
        val tabFragment = arrayListOf<Fragment>(ChooseTopicFragment(), AddTopicFragment())
        val titleList = mutableListOf("1","2")
        viewPager.adapter = FragmentTitlePagerAdapter(supportFragmentManager, tabFragment, titleList)
        // The limit equals the page count (2), so both fragments stay alive while swiping and
        // neither is rebuilt when its tab is revisited.
        viewPager.offscreenPageLimit = tabFragment.size
        ViewPager1Delegate.install(viewPager, tabLayout)
    }
}
