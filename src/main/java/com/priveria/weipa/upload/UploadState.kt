package com.priveria.weipa.upload

/**
 * How far an upload has got, 0 to 100.
 */
class UploadProgress(val percent: Int) {
    val percentText: String get() = "$percent%"
}

/**
 * The states an UploadTask passes through; every state carries its progress.
 */
sealed class UploadState(val progress: UploadProgress) {
    object UploadIdle : UploadState(UploadProgress(0))
    object UploadWaiting : UploadState(UploadProgress(0))
    class UploadInProgress(progress: UploadProgress) : UploadState(progress)
    class UploadFailed(val message: String?) : UploadState(UploadProgress(0))
    object UploadCancelled : UploadState(UploadProgress(0))
    class UploadSuccess(val videoId: String?) : UploadState(UploadProgress(100))
}
