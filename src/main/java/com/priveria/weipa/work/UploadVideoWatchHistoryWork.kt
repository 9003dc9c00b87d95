package com.priveria.weipa.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.priveria.weipa.newnet.Api

/**
 * Reports how long a video was watched: posts movie/doHistory {video_id, time} with the input
 * data ApiHelper.uploadWatchHistory gives. A failed post is retried by WorkManager.
 */
class UploadVideoWatchHistoryWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val params = mapOf(
            "video_id" to inputData.getString("video_id"),
            "time" to inputData.getString("time")
        )
        return try {
            Api.request("movie/doHistory", params)
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
