package com.priveria.weipa.upload

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * What one video upload publishes.
 */
class UploadInfo(
    val description: String,
    val topicId: String,
    val categoryId: String,
    val categoryIds: String,
    private val coverPath: String,
    val videoPath: String
) {
    fun getCover(): String = coverPath
}

/**
 * One video upload: start() sends cover and video, then publishes them; observeProgress() replays
 * the latest state to each collector.
 */
class UploadTask(private val scope: CoroutineScope, val uploadInfo: UploadInfo) {

    /** The collector a list row runs on this task's progress; the row cancels it on rebind. */
    var job: Job? = null

    private var uploadJob: Job? = null
    private val state = MutableStateFlow<UploadState>(UploadState.UploadIdle)

    fun observeProgress(): Flow<UploadState> = state

    fun start() {
        UploadManager.add(this)
        state.value = UploadState.UploadWaiting
        uploadJob = UploadTaskBuilder.createUploadFlow(uploadInfo)
            .onEach {
                // Leaves the manager before the success is seen, so a list refreshed on success
                // no longer holds this task.
                if (it is UploadState.UploadSuccess) UploadManager.remove(this)
                state.value = it
            }
            .launchIn(scope)
    }

    fun delete() {
        uploadJob?.cancel()
        job?.cancel()
        UploadManager.remove(this)
        state.value = UploadState.UploadCancelled
    }

    companion object {
        private const val PROGRESS_INTERVAL_MS = 200L

        /** Lets every state through but progress steps at most once per interval. */
        fun throttleState(flow: Flow<UploadState>): Flow<UploadState> {
            var last = 0L
            return flow.filter {
                if (it !is UploadState.UploadInProgress) return@filter true
                val now = SystemClock.uptimeMillis()
                (last == 0L || now - last >= PROGRESS_INTERVAL_MS).also { pass -> if (pass) last = now }
            }
        }
    }
}

fun createUploadTask(
    scope: CoroutineScope,
    description: String,
    topicId: String,
    categoryId: String,
    categoryIds: String,
    coverPath: String,
    videoPath: String
): UploadTask = UploadTask(scope, UploadInfo(description, topicId, categoryId, categoryIds, coverPath, videoPath))
