package com.priveria.weipa.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File

/**
 * Deletes the cover frames cached for a video ("imageCacheParent" is the video's path): with
 * "deleteAll" every frame and compressed cover of it, otherwise every frame but "filterImageUrl".
 */
class DeleteCoverCacheWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val videoPath = inputData.getString("imageCacheParent") ?: return Result.failure()
        val deleteAll = inputData.getBoolean("deleteAll", false)
        val keep = inputData.getString("filterImageUrl").orEmpty()
        val video = File(videoPath)
        val coverDir = File(video.parentFile, "cover")
        coverDir.listFiles()?.forEach { file ->
            if (file.isFile && file.name.startsWith(video.name + "_") && file.path != keep) file.delete()
        }
        if (deleteAll) File(coverDir, "compress").deleteRecursively()
        return Result.success()
    }
}
