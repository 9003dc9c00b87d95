package com.priveria.weipa.upload

import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.upload.uploadFile
import com.priveria.weipa.utils.PlayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object UploadTaskBuilder {

    /**
     * Uploads the cover and then the video to the upload server, reporting the bytes sent as
     * progress, then publishes the video with "movie/add". A failing step ends in UploadFailed.
     * The blocking sends check for cancellation (UploadTask.delete) after each chunk and between
     * the files, so a deleted task sends nothing more.
     */
    fun createUploadFlow(uploadInfo: UploadInfo): Flow<UploadState> = channelFlow {
        val cover = File(uploadInfo.getCover())
        val video = File(uploadInfo.videoPath)
        val total = (cover.length() + video.length()).coerceAtLeast(1L)
        var lastPercent = -1
        val progress = { sent: Long ->
            ensureActive()
            // Stops at 99 until the video is published.
            val percent = (sent * 99 / total).toInt()
            if (percent != lastPercent) {
                lastPercent = percent
                trySend(UploadState.UploadInProgress(UploadProgress(percent)))
            }
        }
        progress(0L)
        val imageUrl = PlayUtils.getUploadUrl()
        val coverUrl = uploadFile(imageUrl, emptyMap(), cover) { progress(it) }
            .data?.firstOrNull()?.file ?: throw IllegalStateException("cover upload")
        ensureActive()
        val videoUrl = uploadFile(imageUrl.replace("upload/image", "upload/video"), emptyMap(), video) {
            progress(cover.length() + it)
        }.data?.firstOrNull()?.file ?: throw IllegalStateException("video upload")
        val params = hashMapOf<String, Any?>(
            "description" to uploadInfo.description,
            "topic_id" to uploadInfo.topicId,
            "category_id" to uploadInfo.categoryId,
            "category_ids" to uploadInfo.categoryIds,
            "cover" to coverUrl,
            "link" to videoUrl
        )
        val id = withContext(Dispatchers.Main) {
            suspendCancellableCoroutine<String?> { cont ->
                val job = Api.doPost("movie/add", String::class.java, params, { cont.resume(it) }, { cont.resumeWithException(it) })
                cont.invokeOnCancellation { job.cancel() }
            }
        }
        send(UploadState.UploadSuccess(id))
    }.flowOn(Dispatchers.IO).catch { emit(UploadState.UploadFailed(it.message)) }
}
