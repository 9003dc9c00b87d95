package com.priveria.weipa.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File

/**
 * Deletes the cover frames cached beside a video ("imageCacheParent" is the video's path, its
 * frames are "<video name>_<i>.jpg" in the same folder): all of them with "deleteAll", otherwise
 * all but "filterImageUrl".
 */
class DeleteCoverCacheWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val video = File(inputData.getString("imageCacheParent") ?: return Result.failure())
        val keep = if (inputData.getBoolean("deleteAll", false)) "" else inputData.getString("filterImageUrl").orEmpty()
        video.parentFile?.listFiles()?.forEach { file ->
            if (file.isFile && file.name.startsWith(video.name + "_") && file.name.endsWith(".jpg") && file.path != keep) file.delete()
        }
        return Result.success()
    }
}
