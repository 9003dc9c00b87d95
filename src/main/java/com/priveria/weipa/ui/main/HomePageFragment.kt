/*
 * Builds a home screen of tabbed video lists: when the view is set up it posts a request for the
 * user's channel tabs, then rebuilds a tab strip and a pager holding an "all" list plus one list
 * per returned channel. A rank label opens a drop-down of six sort orders, and picking a new one
 * updates the label and pushes that order to every list fragment. The same selectedPosition is
 * read when tabs are rebuilt, so reloaded tabs start with it. The channel icon opens
 * ChannelManageAct with the last loaded Channel, and a result code of 100 reloads the tabs.
 */
package com.priveria.weipa.ui.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.priveria.framework.base.DropDownPopupWindow
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseFragment2
import com.priveria.weipa.base.VideoListFragment2
import com.priveria.weipa.model.OrderItem
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.Channel
import com.priveria.weipa.newnet.bean.ChannelBean
import com.priveria.weipa.ui.focus_on.adapter.FragmentTitlePagerAdapter
import com.priveria.weipa.ui.search.SearchAct
import com.priveria.weipa.utils.ClickUtils
import com.noober.background.view.BLTextView
import kotlinx.coroutines.Job

class HomePageFragment : BaseFragment2() {

    /**
     * Kept parallel with tabFragments: title i labels fragment i, and setupTabs clears and refills
     * both together.
     */
    private val tabTitles = mutableListOf<String>()
    private val tabFragments = mutableListOf<Fragment>()

    /**
     * Index into orderItems; -1 means no order is chosen yet, so setupTabs adds no "order"
     * parameter.
     */
    private var selectedPosition = -1
    /**
     * Stays null until a load succeeds, so tapping the channel icon before then does nothing.
     */
    private var selectedChannel: Channel? = null
    /**
     * Held so onDestroyView can cancel a request still in flight.
     */
    private var channelRequest: Job? = null

    private val popupWindow by lazy {
        DropDownPopupWindow(requireActivity())
    }

    /**
     * The list index is what selectedPosition stores, and the second value is what is handed to
     * the list fragments as their order.
     */
    private val orderItems = listOf(
        OrderItem("最高热度", "hot"),
        OrderItem("新上热播", "new_lately"),
        OrderItem("最近上架", "new"),
        OrderItem("观看最多", "click"),
        OrderItem("收藏最多", "ranking"),
        OrderItem("随便看看", "rand")
    )

    private val rankAdapter by lazy {
        RankAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                if (selectedPosition == position) {
                    return@setOnItemClickListener
                }
                selectedPosition = position
                val item = adapter.data[position] as OrderItem
                requireView().findViewById<BLTextView>(R.id.tv_rank).text = item.name

                popupWindow.dismiss()
                // Only the fragments built by the last setupTabs call receive the new order.
                for (fragment in tabFragments) {
                    if (fragment is VideoListFragment2) {
                        fragment.setOrder(item.order)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {

    }

    companion object {
        fun newInstance(): HomePageFragment {
            val args = Bundle()
            val fragment = HomePageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_home_page
    }

    /**
     * Returns null when the pager has no adapter or the page there is not a VideoListFragment2.
     */
    private fun getPageFragment(position: Int): VideoListFragment2? {
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        val page = viewPager.adapter?.instantiateItem(viewPager, position)
        return page as? VideoListFragment2
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(view: View) {
        val params =
            requireView().findViewById<BLTextView>(R.id.tv_rank).layoutParams as ConstraintLayout.LayoutParams
        // Places the label below the status bar, e.g. a 72px status bar plus dp2px(10f) = 30px at
        // density 3 gives a 102px margin.
        params.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(10f)
        ClickUtils.singleClick(requireView().findViewById<BLTextView>(R.id.tv_rank)) {
            this@HomePageFragment.showRankPopup()
        }
        ClickUtils.singleClick(requireView().findViewById<ImageView>(R.id.iv_channel)) {
            selectedChannel?.apply {
                activityLauncher.launch(
                    Intent(requireContext(), ChannelManageAct::class.java).putExtra(
                        "Key",
                        this@apply
                    )
                )
            }
        }
        setupSearch()
        loadChannels()
    }

    /**
     * Each call replaces channelRequest, so only the latest request can be cancelled; a null
     * result leaves the current tabs as they are.
     */
    private fun loadChannels() {
        channelRequest = Api.doPost(
            "movie/getUserAppIndexTabs",
            Channel::class.java,
            HashMap(),
            {
                if (it != null) {
                    selectedChannel = it
                    setupTabs(it.my)
                }

            }
        )
    }

    /**
     * Registered as a property initializer, since registerForActivityResult must be called before
     * the fragment is created.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleActivityResult(result)
        }

    private fun handleActivityResult(result: ActivityResult) {
        // Only code 100 triggers a reload; every other code, including a normal OK result, is
        // ignored.
        when (result.resultCode) {
            100 -> {
                loadChannels()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun showRankPopup() {
        val popupView =
            LayoutInflater.from(requireContext()).inflate(R.layout.item_pop, null, false)

        val rv =
            popupView.findViewById<RecyclerView>(R.id.rv_spinner)

        // The same lazily built adapter is refilled on every show, with a fresh copy of the six
        // items.
        rankAdapter.setNewInstance(orderItems.toMutableList())
        rv.adapter = rankAdapter
        popupWindow.setBackgroundDrawable(requireContext().getDrawable(R.drawable.bg_spinn_movie_detail))
        popupWindow.contentView = popupView
        popupWindow.overlapAnchor = true
        popupWindow.showAsDropDown(requireView().findViewById<BLTextView>(R.id.tv_rank))
    }

    private fun setupTabs(channel: List<ChannelBean>) {
        val layout = requireView().findViewById<DslTabLayout>(R.id.tabLayout)
        // Old tab views are removed first so that a reload does not append duplicate tabs.
        layout.removeAllViews()

        tabTitles.clear()
        tabFragments.clear()
        // A sort order picked before a reload carries over to the new tabs, as the label shows it.
        val order = orderItems.getOrNull(selectedPosition)?.order

        // The first tab always lists every category through an empty cat_id.
        tabTitles.add("全部")
        tabFragments.add(VideoListFragment2.newInstance(HashMap<String, String>().also {
            it["cat_id"] = ""
            if (order != null) it["order"] = order
        }, VideoListFragment2.TYPE_SHORT_VIDEO))

        // With two channels, for example, the strip and the pager each end up with three entries.
        channel.forEach {
            tabTitles.add(it.name)
            tabFragments.add(VideoListFragment2.newInstance(HashMap<String, String>().also { map ->
                map["cat_id"] = it.id
                if (order != null) map["order"] = order
            }, VideoListFragment2.TYPE_SHORT_VIDEO))
        }
        tabTitles.forEach {
            layout.addView(createTabView(it))
        }

        val viewPager =
            requireView().findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter =
            FragmentTitlePagerAdapter(childFragmentManager, tabFragments, tabTitles)
        // Ties the tab strip to the pager so the selected tab and the visible page stay in step.
        ViewPager1Delegate.install(viewPager, layout)
        // A limit equal to the tab count keeps every page alive when it is off screen.
        viewPager.offscreenPageLimit = tabTitles.size
    }

    private fun setupSearch() {
        val searchView =
            requireView().findViewById<TextView>(R.id.tv_search)
        ClickUtils.singleClick(searchView, {
            SearchAct.start(hostActivity)
        })
    }

    private fun createTabView(content: String): View {
        // Text size and colour come from the theme style wrapped around the context, not from
        // code.
        val textView = AppCompatTextView(
            ContextThemeWrapper(requireActivity(), R.style.homePageTabStyle1)
        )
        textView.text = content
        textView.gravity = Gravity.CENTER
        return textView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling stops a late callback from reaching setupTabs, whose requireView call would
        // throw once the view is gone.
        cancelJob(channelRequest)
    }
}
