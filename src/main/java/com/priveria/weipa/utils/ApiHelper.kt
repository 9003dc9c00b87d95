/*
 * Builds signed request headers, reads switches, ad lists and a referer from the cached app_info
 * record, adds that referer to Glide image urls, queues watch-history uploads as background work,
 * and reads package signatures. Each reader of cached data loads AuthLoginDeviceModel from
 * CacheStore under "app_info" and walks down through config. It returns a fallback as soon as any
 * level is null, so it can be called before app_info has been saved. getGlideUrl calls getReferer,
 * so a changed sys.request_referer in the cache affects image loads created after the change.
 */
package com.priveria.weipa.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.text.TextUtils
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import cc.shinichi.library.tool.utility.text.MD5Util
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.priveria.framework.basedb.CacheStore
import com.priveria.weipa.App
import com.priveria.weipa.model.Ad2
import com.priveria.weipa.model.AuthLoginDeviceModel
import com.priveria.weipa.work.UploadVideoWatchHistoryWork

object ApiHelper {

    /**
     * 生成签名请求头：method|时间戳|随机串|签名
     * 时间戳为当前秒数加30，随机串取时间戳md5的前8位，
     * 签名为 method|密钥|时间戳|随机串|路由 的md5
     */
    fun buildSignedHeader(url: String): String {
        val key = TestUtil.getSecret()
        val method = "md5"
        // The timestamp is in whole seconds, so calls within the same second share both the
        // timestamp and the nonce.
        val timestamp = (System.currentTimeMillis() / 1000 + 30).toString()
        // The first 8 characters of MD5Util.md5Encode(timestamp). substring throws if that result is shorter
        // than 8.
        val nonce = MD5Util.md5Encode(timestamp).substring(0, 8)
        // Field order and the exact url must match on the verifying side, or the signature will
        // differ.
        val signInput = listOf(method, key, timestamp, nonce, url).joinToString("|")
        val signature = MD5Util.md5Encode(signInput)
        // The key goes only into the input of the signature and is never sent itself.
        return listOf(method, timestamp, nonce, signature).joinToString("|")
    }

    /**
     * Falls back to the fixed default when app info, config or sys is missing, or when
     * request_referer is empty.
     */
    private fun getReferer(): String {
        var referer = "http://www.qq.com"
        val appInfo = CacheStore.getInstance().getObject("app_info", AuthLoginDeviceModel::class.java)
            ?: return referer
        val config = appInfo.config ?: return referer
        val sys = config.sys ?: return referer
        LogUtils.d("getRequest_referer = ${sys.request_referer}")
        referer = if (TextUtils.isEmpty(sys.request_referer)) referer else sys.request_referer
        return referer

    }

    /**
     * Returns 0 whenever app info, config or rule is missing.
     */
    fun getShortAdSkip(): Int {
        val appInfo = CacheStore.getInstance().getObject("app_info", AuthLoginDeviceModel::class.java)
            ?: return 0
        val config = appInfo.config ?: return 0
        val rule = config.rule ?: return 0
        return rule.short_ad_skip.toInt()
    }

    /**
     * Only an is_open_game value of exactly 1 counts as open.
     */
    fun isGameOpen(): Boolean {
        val appInfo = CacheStore.getInstance().getObject("app_info", AuthLoginDeviceModel::class.java)
            ?: return false
        val config = appInfo.config ?: return false
        val rule = config.rule ?: return false
        return rule.is_open_game == 1
    }

    /**
     * Also returns null when no app info is cached, so callers cannot tell that case from a null
     * video_out.
     */
    fun getVideoOutAds(): List<Ad2>? {
        val appInfo = CacheStore.getInstance().getObject("app_info", AuthLoginDeviceModel::class.java)
            ?: return null
        return appInfo.video_out ?: return null
    }

    fun getGlideUrl(url: String): GlideUrl {
        LogUtils.d("getGlideUrl = $url")
        // GlideUrl rejects an empty string, so an empty url is replaced with a fixed placeholder.
        val nonEmptyUrl: String = if (TextUtils.isEmpty(url)) "aa" else url
        // The referer is read once, when this GlideUrl is built, and not again on each request.
        val headers: LazyHeaders = LazyHeaders.Builder()
            .addHeader("referer", getReferer())
            .build()
        return GlideUrl(nonEmptyUrl, headers)
    }

    /**
     * 上传视频观看记录
     */
    fun uploadWatchHistory(video_id: String, time: Int) {
        val data = Data.Builder()
            .putString("video_id", video_id)
            .putString("time", time.toString())
            .build()

        // There is no unique work name, so repeated calls queue separate uploads, even for the
        // same video. Each upload waits until a network connection is available.
        val request = OneTimeWorkRequest.Builder(UploadVideoWatchHistoryWork::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(data)
            .build()
        WorkManager.getInstance(App.instance).enqueue(request)
    }

    /**
     * Returns null when the package is not found or when getPackageInfo throws anything else.
     */
    fun getSignatures(context: Context, packageName: String): Array<Signature>? {
        return try {
            return context.packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            ).signatures
        } catch (e: Exception) {
            null
        }
    }
}
