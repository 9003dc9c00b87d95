package com.priveria.weipa.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.BarUtils
import com.priveria.framework.basedb.CacheStore
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.framework.widget.TitleView
import com.priveria.framework.widget.XRefreshLayout
import com.priveria.weipa.newnet.bean.UserInfoBean
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe

/**
 * Base of every screen. onCreate sets the layout from getLayoutId, then calls readIntentExtras,
 * initData and initView in that order. A subclass with @Subscribe methods is on the event bus from
 * onCreate to onDestroy.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** Page number for screens that load lists page by page. */
    var page = 1

    val activity: AppCompatActivity get() = this

    val TAG: String get() = javaClass.simpleName

    lateinit var mContext: Context

    private var loadingDialog: LoadingDialog? = null
    private var statusLayout: XRefreshLayout? = null

    abstract fun getLayoutId(): Int

    open fun readIntentExtras() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData() {}

    /** A tap on the error status page shown by showError. */
    open fun onErrorClick(v: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        setContentView(getLayoutId())
        if (hasSubscriber()) EventBusHelper.register(this)
        readIntentExtras()
        initData()
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        hideLoading()
        if (hasSubscriber()) EventBusHelper.unregister(this)
        super.onDestroy()
    }

    private fun hasSubscriber() = javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }

    /** The signed-in user cached under "user_info2"; an empty bean when none is cached. */
    val userInfo2: UserInfoBean
        get() = CacheStore.getInstance().getObject("user_info2", UserInfoBean::class.java) ?: UserInfoBean()

    fun saveUserInfo(bean: UserInfoBean) {
        CacheStore.getInstance().put("user_info2", bean)
    }

    /** Sets the title text (a null title keeps the layout's); the back button finishes. */
    fun <T : TitleView> initTitleView(titleView: T, title: String? = null) {
        if (title != null) titleView.setTitle(title)
    }

    /** Transparent status bar with the content drawn under it. */
    fun initStatusBar() {
        BarUtils.transparentStatusBar(this)
    }

    fun showLoading(msg: String? = null) {
        if (isFinishing) return
        (loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }).show(msg)
    }

    /** Dismisses the loading dialog and ends a loading status page (an error page stays). */
    fun hideLoading() {
        loadingDialog?.dismiss()
        if (statusLayout?.status == XRefreshLayout.STATUS_LOADING) statusLayout?.showStatusContent()
    }

    /** Shows the loading status page over [layout]; showContent and showError replace it. */
    fun setStatusLoading(layout: XRefreshLayout) {
        statusLayout = layout
        layout.showStatusLoading()
    }

    fun showContent() {
        statusLayout?.showStatusContent()
    }

    fun showError() {
        statusLayout?.showStatusError { onErrorClick(it) }
    }

    fun obtainFragmentManager(): FragmentManager = supportFragmentManager

    fun cancelJob(vararg jobs: Job?) {
        jobs.forEach { it?.cancel() }
    }
}
