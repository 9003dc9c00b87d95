/*
 * Hands an APK link to the system DownloadManager through one lazily created shared instance;
 * callers get back the id that DownloadManager assigns to the download.
 */
package com.priveria.weipa.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/**
 * 安装包下载: 交给系统 DownloadManager 下载到公共下载目录.
 */
class ApkDownloadUtils private constructor() {

    fun download(context: Context, url: String?): Long {
        // A missing or empty link returns -1 before any request is built, so no download starts.
        if (url.isNullOrEmpty()) return -1
        // The saved file takes the link's last path segment, so ".../v2/app.apk" is saved as
        // "app.apk"; a link with no path falls back to "update.apk".
        val request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).lastPathSegment ?: "update.apk")
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        return manager.enqueue(request)
    }

    companion object {
        @JvmStatic
        val downloader: ApkDownloadUtils by lazy { ApkDownloadUtils() }
    }
}
