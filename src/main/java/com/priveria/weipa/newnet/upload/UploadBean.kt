package com.priveria.weipa.newnet.upload

/**
 * What a post sends after its images are uploaded: img holds the uploaded file paths, comma-joined.
 */
class UploadBean {
    var img: String = ""
}
