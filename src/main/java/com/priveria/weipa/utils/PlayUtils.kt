package com.priveria.weipa.utils

import com.priveria.weipa.App
import com.priveria.weipa.newnet.NetConfig

object PlayUtils {

    /** Where images (and, as "upload/video", videos) are uploaded: the API line + "upload/image". */
    @JvmStatic
    fun getUploadUrl(): String = NetConfig.firstLine + "upload/image"

    @JvmStatic
    fun getUploadType(): String = "image"

    /** Headers of video requests: the CDN referer from system/info when there is one. */
    object HttpHeaderProvider {
        @JvmStatic
        fun getHeaders(): Map<String, String> {
            val headers = HashMap<String, String>()
            val referer = App.getConfig().cdn_header
            if (!referer.isNullOrEmpty()) {
                headers["referer"] = referer
            }
            return headers
        }
    }
}
