package com.priveria.weipa.upload

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The upload tasks of this run that are not finished: a task is added when it starts and removed
 * when it succeeds or is deleted.
 */
object UploadManager {
    private val tasks = CopyOnWriteArrayList<UploadTask>()

    fun getUploadTasks(): List<UploadTask> = tasks.toList()

    internal fun add(task: UploadTask) {
        tasks.add(task)
    }

    internal fun remove(task: UploadTask) {
        tasks.remove(task)
    }
}
