/*
 * Builds a tabbed screen of followed topics with one TopicFollowFragment page per order key in
 * orderItems. Each entry also gets a styled text tab in the tab layout. The fragment list, the tab
 * views and the titles all come from orderItems in the same order, so page i always lines up with
 * tab i. ViewPager1Delegate keeps the pager and the tabs in step, and closing the screen reports
 * RESULT_OK to the caller.
 */
package com.priveria.weipa.ui.topic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.priveria.framework.widget.TitleView
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.model.OrderItem
import com.priveria.weipa.ui.focus_on.adapter.FragmentTitlePagerAdapter
import kotlinx.android.synthetic.main.act_manager_follow_topic.*

class ManagerFollowTopicAct : BaseActivity() {

    // Filled only in initView, in the same order as orderItems, and handed to the pager adapter.
    private val fragments = ArrayList<Fragment>()
    private val orderItems = arrayListOf(
            OrderItem("\u5f53\u524d\u6700\u70ed", "is_hot"),
            OrderItem("\u6700\u8fd1\u5173\u6ce8", "is_new"),
            OrderItem("\u6700\u65e9\u5173\u6ce8", "is_last")
    )
    // Derived lazily from orderItems, so the titles keep the same order and count as the fragments
    // and tabs.
    private val tabTitles by lazy { orderItems.map { it.name }.toMutableList() }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ManagerFollowTopicAct::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initStatusBar()

        val view = findViewById<TitleView>(R.id.titleView)
        initTitleView(view, "\u5173\u6ce8\u7684\u8bdd\u9898")

        // Adding the fragment and its tab in one pass keeps both collections the same length as
        // orderItems.
        orderItems.forEach { order ->
            fragments.add(TopicFollowFragment.newInstance(order.order))
            findViewById<ViewGroup>(R.id.tabLayout).addView(createTab(order.name))
        }
        viewPager.adapter = FragmentTitlePagerAdapter(supportFragmentManager, fragments, tabTitles)
        // With three entries the limit is 3, so every page stays alive once created instead of
        // being rebuilt on swipe.
        viewPager.offscreenPageLimit = tabTitles.size
        ViewPager1Delegate.install(viewPager, tabLayout)
    }

    private fun createTab(content: String): View {
        // Wrapping the context in followTopicStyle lets that style supply the text view's default
        // attributes.
        return AppCompatTextView(ContextThemeWrapper(activity, R.style.followTopicStyle)).also { textView ->
            textView.apply {
                text = content
                gravity = Gravity.CENTER
                background = resources.getDrawable(R.drawable.tab_bg_follow_topic)
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.act_manager_follow_topic
    }

    // Setting the result here covers every way the screen closes, including back presses and
    // programmatic finish calls.
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }
}
