/*
 * Sends the user to the new version's download page in whichever app handles the link.
 */
package com.priveria.weipa.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.priveria.weipa.model.system.SystemInfoBean

/**
 * 立即更新: 在浏览器里打开新版本的下载地址 (site_url).
 */
object AppUpdater {
    @JvmStatic
    fun startUpdate(activity: Activity, systemInfoBean: SystemInfoBean) {
        val url = systemInfoBean.site_url
        // A missing or empty site_url returns without opening anything.
        if (url.isNullOrEmpty()) return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
