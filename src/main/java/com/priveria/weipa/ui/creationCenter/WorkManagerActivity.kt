/*
 * Hosts four MyVideoFragment pages, created with indices 0 to 3, in a ViewPager tied to a tab
 * layout, along with a back button and a sort dropdown. Tapping tv_order opens a popup that lists
 * sortOptions. Picking an option sets the button's label, dismisses the popup and passes the
 * option's order key to changeOrder on the current page's fragment only. The popup window and its
 * adapter are created once, lazily, and reused each time the popup opens.
 */
package com.priveria.weipa.ui.creationCenter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.framework.base.DropDownPopupWindow
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.model.OrderItem
import com.priveria.weipa.ui.focus_on.adapter.FragmentTitlePagerAdapter
import com.priveria.weipa.utils.clickNoRepeat
import com.noober.background.view.BLTextView

class WorkManagerActivity : BaseActivity()  {

    /**
     * Titles pair with pages by position: title i labels MyVideoFragment.newInstance(i).
     */
    private val tabTitles = listOf("全部", "已发布", "审核中", "未通过")


    override fun getLayoutId(): Int = R.layout.frg_work_manager_box



    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<ImageView>(R.id.iv_back).clickNoRepeat {
            finish()
        }
        findViewById<BLTextView>(R.id.tv_order).clickNoRepeat {
            showPopup()
        }

        val fragmentList = listOf<Fragment>(
            MyVideoFragment.newInstance(0),
            MyVideoFragment.newInstance(1),
            MyVideoFragment.newInstance(2),
            MyVideoFragment.newInstance(3)
        )
        findViewById<ViewPager>(R.id.viewPager).adapter =
            FragmentTitlePagerAdapter(supportFragmentManager, fragmentList, tabTitles)

        // Setting the limit to the page count keeps all four pages retained when they scroll off
        // screen.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = fragmentList.size
        ViewPager1Delegate.install(findViewById(R.id.viewPager), findViewById(R.id.tabLayout))
    }

    /**
     * Each OrderItem pairs a label shown in the list and on tv_order with the key passed to
     * changeOrder, e.g. "hot" for the second row.
     */
    private val sortOptions = listOf(
        OrderItem("最新上传", "create"),
        OrderItem("热度最高", "hot"),
        OrderItem("观看最多", "click"),
        OrderItem("收藏最多", "ranking"),
        OrderItem("点赞最多", "love"),
        OrderItem("点踩最多", "nolove"),
        OrderItem("收藏率高", "favorite_rate")
    )

    private val popupWindow by lazy { DropDownPopupWindow(activity) }

    private val spinnerAdapter by lazy {
        SpinnerAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as OrderItem
                findViewById<BLTextView>(R.id.tv_order).text = data.name
                popupWindow.dismiss()
                // Only the page on screen is re-sorted; the other tabs keep their order even
                // though the shared tv_order label changes.
                getFragmentAt(findViewById<ViewPager>(R.id.viewPager).currentItem)?.changeOrder(data.order)
            }
        }
    }


    @RequiresApi(Build.VERSION_CODES.M)
    private fun showPopup() {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_pop, null, false)
        val rvSpinner = view.findViewById<RecyclerView>(R.id.rv_spinner)
        // The list is reset from a fresh copy of sortOptions on each opening, so the reused
        // adapter always shows all seven options.
        spinnerAdapter.setNewInstance(sortOptions.toMutableList())
        rvSpinner.adapter = spinnerAdapter

        popupWindow.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_spinn_movie_detail))
        popupWindow.contentView = view

        // With overlapAnchor set, the popup is drawn over tv_order rather than below it.
        popupWindow.overlapAnchor = true
        popupWindow.showAsDropDown(findViewById(R.id.tv_order))
    }


    /**
     * This asks the pager adapter for the item at the position; it yields null if there is no
     * adapter or the item is not a MyVideoFragment, and then the sort change is skipped.
     */
    private fun getFragmentAt(position: Int): MyVideoFragment? {
        return findViewById<ViewPager>(R.id.viewPager).adapter?.instantiateItem(findViewById<ViewPager>(R.id.viewPager), position) as? MyVideoFragment
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, WorkManagerActivity::class.java)

            context.startActivity(starter)
        }
    }

    private class SpinnerAdapter : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.item_spinner) {
        override fun convert(helper: BaseViewHolder, item: OrderItem) {
            helper.setText(R.id.tv_title, item.name)
            // Only the row at position 0 keeps the compound drawables from item_spinner; the
            // drawables are cleared on every other row.
            if (helper.layoutPosition != 0) {
                val title = helper.getView<TextView>(R.id.tv_title)
                title.setCompoundDrawables(null, null, null, null)
            }
        }
    }

}
