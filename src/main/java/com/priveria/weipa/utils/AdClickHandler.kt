package com.priveria.weipa.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.priveria.weipa.newnet.bean.NewAdBean

/** What tapping an ad does: its link opens in the browser. */
object AdClickHandler {

    @JvmStatic
    fun handleAdClick(context: Context?, ad: NewAdBean?) {
        handleAdClick(context, ad?.link)
    }

    @JvmStatic
    fun handleAdClick(context: Context?, link: String?) {
        if (context == null) return
        openLink(context, link)
    }

    @JvmStatic
    fun handleAdClick(context: Context?, link: String?, isInner: Boolean, isFullScreen: Boolean, title: String?) {
        handleAdClick(context, link)
    }

    @JvmStatic
    fun handleClick(context: Context?, ad: NewAdBean?) = handleAdClick(context, ad)

    @JvmStatic
    fun handleClick(context: Context?, link: String?) = handleAdClick(context, link)
}

/** AdClickHandler.handleAdClick; [source] names the calling list. */
fun handleAdClick(context: Context?, ad: NewAdBean?, source: String = "") {
    AdClickHandler.handleAdClick(context, ad)
}

/**
 * Opens [url] in the browser (ACTION_VIEW). An empty url, or one no app can show, does nothing.
 * [title] is the page title for the opener; the browser shows its own.
 */
fun openLink(context: Context, url: String?, title: String = "") {
    if (url.isNullOrBlank()) return
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()))
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}
