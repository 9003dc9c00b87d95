/*
 * Fetches post lists and performs single-post and follow actions through Api. fetch picks an
 * endpoint from listType, sends the caller's params, and clears the loading flag whether the
 * request succeeds or fails. The other methods each build a small id map and pass the parsed
 * response to an optional callback that does nothing by default.
 */
package com.priveria.weipa.viewmodel

import android.util.ArrayMap
import com.priveria.weipa.model.PostHomeBean
import com.priveria.weipa.model.TabBean
import com.priveria.weipa.model.TopicBean
import com.priveria.weipa.newnet.Api

class PostListViewModel :BaseListViewModel<PostHomeBean>(){

    // 列表类型，决定请求的接口
    var listType = 1
    var tab: TabBean?= null

    override fun fetch(params: Map<String, Any?>) {
        // listType selects the endpoint: 1 followed posts, 2 home, 7 favorites, and any other value
        // searches.
        val httpUrl = when(listType){
            1->"user/followPostHome"
            2->"post/home"
            7->"post/favorite"
            else->"post/search"
        }
        Api.doPostToArray(httpUrl,PostHomeBean::class.java,params,{list->
            setLoading(false)
            // Replaces the whole list rather than appending to it, and a null response becomes an
            // empty mutable list.
            items.value = list.orEmpty().toMutableList()
        }, { setLoading(false) })
    }

    fun loadPostDetail(postsId:String?,result:(PostHomeBean?)->Unit = {}){
        val params = ArrayMap<String,Any?>()
        params.put("id",postsId)
        // Only a success callback is given here, unlike followUser, which passes an empty failure
        // handler.
        Api.doPost("post/detail",
            PostHomeBean::class.java,
            params,
            { bean -> result.invoke(bean) })
    }


    fun loadTopicDetail(topic:String?,result:(TopicBean?)->Unit = {}){
        val params = ArrayMap<String,Any?>().apply {
            put("id",topic)
        }
        Api.doPost(
            "post/category",
            TopicBean::class.java,
            params,
            { bean -> result.invoke(bean) })
    }


    fun followTopic(topicId:String?,result: (Any?)->Unit = {}){
        val params = ArrayMap<String,Any?>().apply {
            put("object_id",topicId)
            // Unlike followUser, this goes through system/doFollow, with object_type naming the
            // kind of object being followed.
            put("object_type","post_category_follow")
        }

        Api.doPost("system/doFollow",Any::class.java,params,{ bean -> result.invoke(bean) })
    }

    fun toggleFavorite(postsId:String?,result: (Any?)->Unit = {}){
        val params = ArrayMap<String,Any?>().apply {
            put("id",postsId)
        }

        Api.doPost("post/doFavorite",Any::class.java,params,{ bean -> result.invoke(bean) })
    }

    /**
     * 关注作者 或者 取消关注
     */
    fun followUser(userId:String?,result: (Any?)->Unit = {}){
        val params:MutableMap<String,String?> =HashMap()
        params["id"] = userId
        Api.doPost("user/doFollow", Any::class.java, params,{ bean -> result.invoke(bean) },{})
    }
}
