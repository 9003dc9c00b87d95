package com.priveria.weipa.base

import android.view.View
import android.widget.TextView
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.VideoItemBean
import kotlinx.coroutines.Job

/**
 * A paged video list: posts getParams plus page and page_size to apiPath. With isPreloadEnabled
 * false the first page is fetched only when the fragment first becomes visible.
 */
abstract class BaseVideoListFragment : BaseListFragment<VideoItemBean>() {

    open val isPreloadEnabled: Boolean = true

    open val apiPath: String = "movie/search"

    /** Shown when the list is empty. */
    open val emptyText: String = ""

    private var loadedOnce = false

    open fun getParams(): HashMap<String, String> = getDefaultParams()

    fun getDefaultParams(): HashMap<String, String> = hashMapOf()

    override fun requestData(): Job {
        loadedOnce = true
        val params = HashMap<String, Any?>(getParams())
        params["page"] = page.toString()
        params["page_size"] = "20"
        return Api.doPostToArray(apiPath, VideoItemBean::class.java, params, { onDataLoaded(it) }, { onLoadFailed() })
    }

    override fun loadsOnViewCreated(): Boolean = isPreloadEnabled

    override fun onVisibilityChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibilityChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser && !loadedOnce && view != null) refresh()
    }

    override fun showEmptyView() {
        adapter.setEmptyView(TextView(requireContext()).apply { text = emptyText })
    }

    override fun onClick(v: View) {}
}
