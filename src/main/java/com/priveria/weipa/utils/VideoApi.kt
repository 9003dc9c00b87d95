package com.priveria.weipa.utils

import com.priveria.weipa.newnet.Api

/**
 * The like, dislike and favourite toggles of a video. Each callback gets the reply's data as JSON
 * text (status, has_love, has_nolove, love, nolove or has_favorite, favorite).
 */
object VideoApi {

    fun toggleAttitude(id: String, type: String, callback: (String?) -> Unit) {
        Api.doPost("movie/doYesOrNotLove", String::class.java, hashMapOf("id" to id, "type" to type), {
            callback(it)
        }, {})
    }

    fun toggleNolove(id: String, callback: (String?) -> Unit) {
        Api.doPost("movie/doNoLove", String::class.java, hashMapOf("id" to id), {
            callback(it)
        }, {})
    }

    fun toggleFavorite(id: String, callback: (String?) -> Unit) {
        Api.doPost("movie/doFavorite", String::class.java, hashMapOf("id" to id), {
            callback(it)
        }, {})
    }
}
