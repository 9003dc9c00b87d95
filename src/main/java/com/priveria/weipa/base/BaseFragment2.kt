package com.priveria.weipa.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.framework.widget.TitleView
import com.priveria.framework.widget.XRefreshLayout
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe

/**
 * Base of the app's fragments: inflates getLayoutId and calls initView once the view exists.
 * onVisibilityChanged reports resume/pause and show/hide. A subclass with @Subscribe methods is on
 * the event bus from onCreate to onDestroy.
 */
abstract class BaseFragment2 : Fragment(), View.OnClickListener {

    /** Page number for fragments that load lists page by page. */
    var page = 1

    lateinit var hostActivity: FragmentActivity
    lateinit var mContext: Context

    private var loadingDialog: LoadingDialog? = null
    private var statusLayout: XRefreshLayout? = null

    abstract fun getLayoutId(): Int

    open fun initView(view: View) {}

    open fun onVisibilityChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {}

    /** The view with [resId] in this fragment's view, or null. */
    open fun getCachedView(resId: Int): View? = view?.findViewById(resId)

    open fun clearViews() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        hostActivity = requireActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hasSubscriber()) EventBusHelper.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) onVisibilityChanged(true, true)
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) onVisibilityChanged(false, true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) onVisibilityChanged(!hidden, false)
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (hasSubscriber()) EventBusHelper.unregister(this)
        super.onDestroy()
    }

    private fun hasSubscriber() = javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }

    fun initTitle(titleView: TitleView, title: String? = null) {
        if (title != null) titleView.setTitle(title)
    }

    fun showLoading(msg: String? = null) {
        val act = activity ?: return
        (loadingDialog ?: LoadingDialog(act).also { loadingDialog = it }).show(msg)
    }

    /** Dismisses the loading dialog and ends a loading status page (an error page stays). */
    fun hideLoading() {
        loadingDialog?.dismiss()
        if (statusLayout?.status == XRefreshLayout.STATUS_LOADING) statusLayout?.showStatusContent()
    }

    /** Shows the loading status page over [layout]; setStatusContent and showError replace it. */
    fun setStatusLoading(layout: XRefreshLayout) {
        statusLayout = layout
        layout.showStatusLoading()
    }

    fun setStatusContent() {
        statusLayout?.showStatusContent()
    }

    fun showError() {
        statusLayout?.showStatusError {}
    }

    fun cancelJob(vararg jobs: Job?) {
        jobs.forEach { it?.cancel() }
    }
}
