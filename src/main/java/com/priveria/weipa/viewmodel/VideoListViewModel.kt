/*
 * Loads one category of video list into items and clears the loading flag after success or
 * failure; a null result becomes an empty list.
 */
package com.priveria.weipa.viewmodel

import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.VideoItemBean

class VideoListViewModel : BaseListViewModel<VideoItemBean>(){
    var category = 1
    override fun fetch(params: Map<String, Any?>) {
        // Unmatched values, including the default 1 and also 3, fall back to movie/search; for
        // example, category 9 posts to movie/history.
        val httpUrl = when(category){
            0->"movie/favorite"
            2->"movie/love"
            4->"movie/vipVideo"
            5->"movie/moneyVideo"
            8->"movie/relationVideos"
            9->"movie/history"
            else->"movie/search"
        }

        Api.doPostToArray(httpUrl,
            VideoItemBean::class.java,
            params,
            {list: List<VideoItemBean>? ->
                setLoading(false)
                items.value = list.orEmpty().toMutableList()
            },
            {e: Exception ->
                setLoading(false)
            })
    }
}
