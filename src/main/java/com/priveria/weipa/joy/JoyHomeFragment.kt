/*
 * Builds a tabbed entertainment home screen from the menu list in
 * App.getSystemConfig().new_entertainment_nav. That one list supplies both the tab titles and one
 * JoyListFragment per entry, created from the entry's id, so tabs and pages line up by index.
 * initView may show the first hover advertisement, then adds a text tab per title and moves the
 * tab bar below the status bar. It then binds the ViewPager and the DslTabLayout through
 * ViewPager1Delegate. Views are fetched through a per-view cache that is emptied in onDestroyView.
 */
package com.priveria.weipa.joy

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.priveria.weipa.App
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseFragment2
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.model.system.JoyMenusBean
import com.priveria.weipa.ui.focus_on.JoyListFragment
import com.priveria.weipa.ui.focus_on.adapter.FragmentTitlePagerAdapter
import com.priveria.weipa.utils.openLink
import com.priveria.weipa.utils.singleClick

class JoyHomeFragment: BaseFragment2(){
    companion object{
        fun newInstance(): JoyHomeFragment {
            val args = Bundle()
            val fragment = JoyHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Filled once, on first access; an empty nav list gives no menus, so no tabs and no pages.
     */
    private val menus by lazy {
        val list = arrayListOf<JoyMenusBean>()
        val cloudWinBean = App.getSystemConfig()

        if(cloudWinBean.new_entertainment_nav.isNotEmpty()){
            list.addAll(cloudWinBean.new_entertainment_nav)
        }
        list
    }
    private val tabs by lazy { menus.map { it.name } }
    /**
     * Built from the same menus list as tabs, so fragment i always belongs to title i.
     */
    private val fragments by lazy {
        menus.map { JoyListFragment.newInstance(it.id) }
    }
    override fun getLayoutId(): Int {
        return R.layout.layout_joy_home
    }

    @RequiresApi(23)
    override fun initView(view: View) {
        // Only the first entry is used, for both the image and the click target; a null or empty
        // list leaves the hover_ad view untouched.
        val hovers = App.getSystemConfig().entertainment_hover_advertising
        if(!hovers.isNullOrEmpty()){
            ImageLoader.loadRoundImage(requireContext(), hovers[0].content, getCachedView(R.id.hover_ad) as ImageView, ConvertUtils.dp2px(0f))
            (getCachedView(R.id.hover_ad) as ImageView).singleClick { openLink(requireActivity(), hovers[0].link) }
        }
        tabs.forEach {
            (getCachedView(R.id.tabLayout) as DslTabLayout).addView(createTab(it))
        }
        // The layout params object is changed in place, pushing the tab bar down by the status bar
        // height.
        val lp=(getCachedView(R.id.tabLayout) as DslTabLayout).layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = BarUtils.getStatusBarHeight()
        (getCachedView(R.id.viewPager) as ViewPager).adapter = FragmentTitlePagerAdapter(childFragmentManager, fragments,tabs)
        // Runs after the adapter is set, so the delegate links an already populated pager to the
        // tabs, and page swipes and tab selection follow each other; all pages are then kept alive
        // off screen.
        ViewPager1Delegate.install(getCachedView(R.id.viewPager) as ViewPager, getCachedView(R.id.tabLayout) as DslTabLayout)
        (getCachedView(R.id.viewPager) as ViewPager).offscreenPageLimit=tabs.size
    }

    override fun onClick(v: View) {
    }

    /**
     * Each tab is a plain text view that takes its look from homePageTabStyle1 through a theme
     * wrapper, with its text centred.
     */
    private fun createTab(content:String):View{
        val tabView= AppCompatTextView(
            ContextThemeWrapper(
                requireActivity(),
                R.style.homePageTabStyle1
            )
        )
        tabView.text=content
        tabView.gravity=Gravity.CENTER
        return tabView
    }
    override fun clearViews() {
       viewCache.clear()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()

    }

    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById; it must be
     * cleared when the layout is destroyed, or it would hand back views from the old layout.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Returns the cached view if there is one, otherwise searches the current fragment view and
     * caches only a non-null hit; it returns null when there is no view yet or the id is not
     * found.
     */
    override fun getCachedView(resId:Int):View? {
        return viewCache[resId]?:getView()?.findViewById<View>(resId)?.apply {
            viewCache[resId]=this
        }
    }
}
