/*
 * Builds ordered lists of server base addresses from a stored preferred host, from stored or
 * default comma-separated line strings, and from a built-in list. In both builders the stored host
 * comes first when it is non-empty, so a caller trying entries in order tries it first. Both
 * builders catch exceptions and return whatever was collected so far, which can be an empty list.
 */
package com.priveria.weipa.utils

import android.content.Context

object HostListUtils {
    private val baseUrls = arrayListOf(
        "https://primary.example/mmapi/",
        "http://backup-one.example/mmapi/",
        "http://backup-two.example/mmapi/"
    )

    /**
     * Returns the internal list itself, not a copy, so changes made by a caller also show up in
     * later getHostList results.
     */
    fun getBaseUrls():ArrayList<String>{
        return baseUrls
    }

    fun getLineList(context: Context): ArrayList<String> {
        val lines = ArrayList<String>()

        try {
            // 步骤1、首先查询本地保存的线路
            val firstLine = HostStorage.getHost(context)
            if (!firstLine.isNullOrEmpty()) {
                lines.add(firstLine)
            }

            // 步骤2、查询线路信息
            val lineStr = HostStorage.getLineStr(context)
            if (!lineStr.isNullOrEmpty()) {
                // Entries are trimmed but not filtered or deduplicated: "a, ,b" gives a, an empty
                // string and b.
                val split = lineStr.split(",")
                if (split.isNotEmpty()) {
                    for (host in split) {
                        lines.add(host.trim())
                    }
                }
            } else {
                // 如果没有线路信息，使用默认线路字符串
                val defaultLineStr = HostStorage.getDefaultLineStr(context)
                if (!defaultLineStr.isNullOrEmpty()) {
                    val split = defaultLineStr.split(",")
                    if (split.isNotEmpty()) {
                        for (host in split) {
                            lines.add(host.trim())
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return lines
    }

    fun getHostList(context: Context): ArrayList<String> {
        val hostList = ArrayList<String>()
        try {
            val firstLine = HostStorage.getHost(context)
            if (!firstLine.isNullOrEmpty()) {
                hostList.add(firstLine)
            }
            // The built-in addresses always follow the stored host, and duplicates are kept.
            for (host in baseUrls) {
                hostList.add(host.trim())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return hostList
    }
}
