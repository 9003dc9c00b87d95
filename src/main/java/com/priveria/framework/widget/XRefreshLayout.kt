package com.priveria.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The app's refresh layout. Besides pull-to-refresh and load-more it hosts a status page laid
 * over its content: loading (a spinner), error (a tap retries) or none (the content shows).
 */
open class XRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    private var statusView: View? = null

    private fun setStatusView(view: View?) {
        statusView?.let { removeView(it) }
        statusView = view
        view?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }

    /** The status page on show: loading, error or none. */
    var status: Int = STATUS_CONTENT
        private set

    fun showStatusLoading() {
        status = STATUS_LOADING
        setStatusView(FrameLayout(context).apply {
            isClickable = true
            addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
    }

    fun showStatusContent() {
        status = STATUS_CONTENT
        setStatusView(null)
    }

    fun showStatusError(onRetry: (View) -> Unit) {
        status = STATUS_ERROR
        setStatusView(FrameLayout(context).apply {
            addView(ImageView(context).apply { setImageResource(android.R.drawable.stat_notify_error) },
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            setOnClickListener { onRetry(it) }
        })
    }

    companion object {
        const val STATUS_CONTENT = 0
        const val STATUS_LOADING = 1
        const val STATUS_ERROR = 2
    }
}
