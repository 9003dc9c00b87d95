package com.priveria.weipa.newnet

import java.io.Serializable

/** Answer of an image upload: one DataBean per uploaded file. */
class UploadPicResponse : Serializable {
    var data: List<DataBean>? = null

    class DataBean : Serializable {
        var file: String = ""
    }
}
