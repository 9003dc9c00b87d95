package com.priveria.weipa.newnet

/**
 * The upload server's answer: one DataBean per uploaded file.
 */
class UploadPicResponse {
    var status: String? = null
    var msg: String? = null
    var data: ArrayList<DataBean>? = null

    class DataBean {
        var file: String = ""
    }
}
