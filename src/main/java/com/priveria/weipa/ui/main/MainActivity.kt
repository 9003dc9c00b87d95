/*
 * Hosts the app's five bottom tabs and the startup popups. initView wires the tab buttons, selects
 * tab 0 and styles the bars. It then walks the layer ads in App.systemBean one dialog at a time
 * and shows the notice after the last one, or at once when there are none. A tab switch reuses
 * tagged fragments in R.id.container, showing the chosen one and hiding the previous one in a
 * single transaction. currentFragment and selectedPosition hold the state that switches share.
 * EventBus RefreshEvents open the gesture password check or a single re-login dialog.
 */
package com.priveria.weipa.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.priveria.framework.base.BaseDialog
import com.priveria.framework.basedb.CacheStore
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.weipa.App
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.dialog.NoticeDialogFragment
import com.priveria.weipa.joy.FocusOnFragment
import com.priveria.weipa.joy.JoyHomeFragment
import com.priveria.weipa.mine.MineFragment
import com.priveria.weipa.joy.widget.ad.AdImageLoader
import com.priveria.weipa.model.NoticeEvent
import com.priveria.weipa.model.RefreshEvent
import com.priveria.weipa.model.system.SystemInfoBean
import com.priveria.weipa.newnet.bean.AdBean
import com.priveria.weipa.newnet.bean.NewAdBean
import com.priveria.weipa.popup.NoticeAppDialogFragment
import com.priveria.weipa.ui.lock.CreateGesturePasswordActivity
import com.priveria.weipa.ui.lock.ValidatePasswordActivity
import com.priveria.weipa.ui.topic.TopicTabFragment
import com.priveria.weipa.utils.AdClickHandler
import com.priveria.weipa.utils.ArrayUtils
import com.priveria.weipa.utils.clickWithTrigger
import kotlinx.android.synthetic.main.fragment_main_2.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {
    /**
     * The visible tab's fragment. It is hidden on the next switch and receives forwarded activity
     * results.
     */
    private var currentFragment: Fragment? = null
    /**
     * Milliseconds of the last back press that showed the toast. Starting at 0 means the first
     * press always shows it.
     */
    private var lastBackPressTime: Long = 0
    /**
     * True while the re-login dialog is on screen, so a repeated LOGIN_EXPIRED event does not open
     * a second one.
     */
    private var accountDialogShown = false

    private var tabButtons = ArrayUtils.newArrayList<RadioButton>()
    /**
     * Starts at -1 so the first selectTab(0) is not skipped by the equality check.
     */
    private var selectedPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_2
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Tabs come first, so tab 0's fragment is added before any startup popup appears.
        initTabs()
        initStatusBar()
        BarUtils.setStatusBarLightMode(this, false)

        if (BarUtils.isSupportNavBar()) {
            BarUtils.setNavBarColor(this, resources.getColor(R.color.black))
        }
        loadSystemInfo()
        // A gesture saved from Mine locks the app when it starts.
        if (savedInstanceState == null && !CacheStore.getInstance().getString(CreateGesturePasswordActivity.GESTURE_KEY).isNullOrEmpty()) {
            // onRefreshEvent handles this code by starting ValidatePasswordActivity.
            EventBusHelper.post(RefreshEvent(RefreshEvent.OPEN_GESTURE_PASSWORD))
        }
    }

    private fun initTabs() {
        // A button's index in this list is the tab position used by selectTab and switchFragment.
        tabButtons = ArrayUtils.newArrayList(rbtn0, rbtn1, rbtn2, rbtn3, rbtn4)
        tabButtons.forEachIndexed { index, button ->
            button.clickWithTrigger {
                selectTab(index)
            }
        }
        selectTab(0)
    }

    private fun selectTab(position: Int) {
        // Tapping the tab that is already selected does nothing: no transaction and no
        // NoticeEvent.
        if (selectedPosition == position) return
        switchFragment(position)
        updateTabIcons(position)
        // Exactly one button ends up selected, the one at the given position.
        for (i in tabButtons.indices) {
            tabButtons[i].isSelected = position == i
        }
    }

    private fun updateTabIcons(position: Int) {
        // Every button's drawables are cleared first, so only the selected tab shows an icon
        // afterwards.
        for (button in tabButtons) {
            button.setCompoundDrawables(
                null,
                null,
                null,
                null
            )
        }
        // The selected tab gets its icon as a start drawable. A position outside 0..4 leaves all
        // tabs without icons.
        when (position) {
            0 -> rbtn0.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.tab_game_selector,
                0,
                0,
                0
            )

            1 -> rbtn1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.vip_selected,
                0,
                0,
                0
            )

            2 -> rbtn2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.index_selected,
                0,
                0,
                0
            )

            3 -> rbtn3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.date_selected,
                0,
                0,
                0
            )

            4 -> rbtn4.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.me_selected,
                0,
                0,
                0
            )
        }
    }

    private fun loadSystemInfo() {
        // App.systemBean is used as it stands, with no loading step. checkLayerAd reads
        // App.systemBean directly rather than the argument passed along.
        onSystemInfoLoaded(App.systemBean)
    }

    /**
     * 检查是否有图层广告
     */
    private fun checkLayerAd() {
        val layerAds: List<AdBean>? = App.systemBean.layer_ad
        // A null list and an empty list both skip straight to the notice.
        if (layerAds != null && layerAds.isNotEmpty()) {
            // 有图层广告，显示图层广告弹窗（弹窗关闭后自动显示公告）
            showLayerAds(App.systemBean)
        } else {
            // 没有图层广告，直接显示公告
            showNotice(App.systemBean)
        }
    }

    /**
     * 展示公告
     */
    private fun showNotice(appInfo: SystemInfoBean) {
        val notice = appInfo.notice
        // The notice dialog opens only when a notice object exists and its content is non-empty.
        // It is added under the tag "dd".
        if (notice != null) {
            val appNotice = notice.content
            val webDomainUrls = appInfo.web_domain_urls

            if (!TextUtils.isEmpty(appNotice)) {
                NoticeDialogFragment(appNotice, webDomainUrls)
                    .show(this.supportFragmentManager, "dd")
            }
        }
    }

    /**
     * 显示所有图层广告
     */
    private fun showLayerAds(appInfo: SystemInfoBean) {
        // Counts the ads closed so far, which is also the index of the next ad to show.
        var showAdCount = 0
        val layerAds = App.systemBean.layer_ad
        // Each ad is shown when the one before it closes.
        fun showAd(bean: AdBean) {
            AdImageLoader.Builder()
                .setImageUrl(bean.content)
                .useDefaultStyle()
                .setOnImageClick { openAd(bean) }
                .setDialogCallback(object : BaseDialog.DialogCallback {
                    override fun onShow() {}
                    override fun dismiss() {
                        // An ad closed by the activity going away brings nothing after it.
                        if (supportFragmentManager.isStateSaved) return
                        // With 3 ads, the closes raise the count to 1, 2 and then 3. At 3 the
                        // notice is shown instead of a fourth ad.
                        showAdCount++
                        if (showAdCount == App.systemBean.layer_ad.size) {
                            // 最后一个广告关闭后显示公告
                            showNotice(appInfo)
                        } else showAd(layerAds[showAdCount])
                    }
                }).show(activity)
        }
        // checkLayerAd calls this only when the list is non-empty, so index 0 exists.
        showAd(layerAds[0])
    }

    /**
     * 广告跳转
     */
    private fun openAd(bean: AdBean) {
        // An ad without a link ignores the click.
        if (bean.link == null) {
            return
        }
        val adBean = NewAdBean(
            bean.id,
            bean.track_type,
            bean.link
        )
        AdClickHandler.handleClick(activity, adBean)
    }

    /**
     * 处理系统信息
     */
    private fun onSystemInfoLoaded(appInfo: SystemInfoBean?) {
        // 检查是否需要显示图层广告
        checkLayerAd()
    }

    private fun switchFragment(position: Int) {
        // Recorded before the transaction so that selectTab's equality check sees the new tab.
        selectedPosition = position

        var fragment: Fragment? = null
        val fragmentManager = this.supportFragmentManager
        val ft = fragmentManager.beginTransaction()

        // Posted on every real switch, before any fragment changes.
        EventBusHelper.post(NoticeEvent(1, position))
        // Each tab has a fixed tag, so a fragment is created once and then found again. For
        // example, the first tap on tab 2 adds a TopicTabFragment as "FilmLibraryFrg", and later
        // taps only show it.
        when (position) {
            0 -> {
                fragment = this.supportFragmentManager.findFragmentByTag("followFragment")
                if (fragment == null) {
                    fragment = JoyHomeFragment.newInstance()
                    ft.add(
                        R.id.container,
                        fragment,
                        "followFragment"
                    )
                } else {
                    ft.show(fragment)
                }
            }

            1 -> {
                fragment = this.supportFragmentManager.findFragmentByTag("HomePageFragment")
                if (fragment == null) {
                    fragment = HomePageFragment.newInstance()
                    ft.add(
                        R.id.container,
                        fragment,
                        "HomePageFragment"
                    )
                } else {
                    ft.show(fragment)
                }
            }

            2 -> {
                fragment = this.supportFragmentManager.findFragmentByTag("FilmLibraryFrg")
                if (fragment == null) {
                    fragment = TopicTabFragment.newInstance()
                    ft.add(
                        R.id.container,
                        fragment,
                        "FilmLibraryFrg"
                    )
                } else {
                    ft.show(fragment)
                }
            }

            3 -> {
                fragment = this.supportFragmentManager.findFragmentByTag("RecreationFrg")
                if (fragment == null) {
                    fragment = FocusOnFragment()
                    ft.add(
                        R.id.container,
                        fragment,
                        "RecreationFrg"
                    )
                } else {
                    ft.show(fragment)
                }
            }

            4 -> {
                fragment = this.supportFragmentManager.findFragmentByTag("Profile5Fragment")
                if (fragment == null) {
                    fragment = MineFragment.newInstance()
                    ft.add(
                        R.id.container,
                        fragment,
                        "Profile5Fragment"
                    )
                } else {
                    ft.show(fragment)
                }
            }
        }


        // The previous tab's fragment goes to ft.hide in the same transaction. currentFragment is
        // null only before the first switch.
        currentFragment?.let {
            ft.hide(it)
        }
        currentFragment = fragment
        // The commit goes through even after the state is saved. Such a change may be missing when
        // the activity is restored.
        ft.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: a press at time t shows the toast. A second press before t+2000 calls super and
        // leaves the activity. A press after that window shows the toast again and restarts the
        // window.
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils.showLong("再按一次退出程序")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the visible tab's fragment receives results. Hidden tabs do not.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        if (event.isCode(RefreshEvent.OPEN_GESTURE_PASSWORD)) {
            ValidatePasswordActivity.start(activity, 1)
        } else if (event.isCode(RefreshEvent.LOGIN_EXPIRED)) {
            // Ignores the event while a re-login dialog is already showing.
            if (accountDialogShown) return
            val noticeAppDialogFragment = NoticeAppDialogFragment.newInstance(
                "账号信息更新",
                "你的账号信息已更新，请退出重新登录", "好哒"
            )
            noticeAppDialogFragment.setDialogCallback(object : BaseDialog.DialogCallback {
                override fun onShow() {
                    accountDialogShown = true
                }

                override fun dismiss() {
                    accountDialogShown = false
                }
            })
            noticeAppDialogFragment.setClickListener(object : NoticeAppDialogFragment.DialogClickListener {
                override fun clickSure() {
                    // Confirming exits the whole app. Closing only dismisses the dialog.
                    AppUtils.exitApp()
                }

                override fun clickClose() {
                }
            })
            // The dialog is shown on whichever activity is on top, which may not be this one.
            noticeAppDialogFragment.show(ActivityUtils.getTopActivity())
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, MainActivity::class.java)
            context.startActivity(starter)
        }

        /**
         * Puts the given string into the "actionPosition" extra before starting MainActivity.
         */
        fun startWithAction(context: Context, actionPosition: String) {
            val starter = Intent(context, MainActivity::class.java)
            starter.putExtra("actionPosition", actionPosition)
            context.startActivity(starter)
        }
    }
}
