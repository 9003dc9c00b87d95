package com.priveria.weipa.ui.main

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.framework.image.ImageRequestBuilder
import com.priveria.weipa.R
import com.priveria.weipa.upload.UploadState
import com.priveria.weipa.upload.UploadTask
import com.priveria.weipa.upload.UploadTaskBuilder
import com.noober.background.view.BLImageView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Binds UploadTask rows. It holds the fragment so it can refresh the list and tie progress
 * collection to the fragment's lifecycle.
 */
class UploadTaskAdapter(private val fragment: CreationCenterFragment) :
    BaseQuickAdapter<UploadTask, BaseViewHolder>(R.layout.item_view_upload) {

    init {
        // Taps on tvUploadState are sent to the fragment's onItemChildClick.
        addChildClickViewIds(R.id.tvUploadState)
    }
    override fun convert(holder: BaseViewHolder, item: UploadTask) {
        ImageRequestBuilder
            .with(context)
            .load(item.uploadInfo.getCover())
            .placeholder(R.drawable.icon_img_placeholder)
            .override(Int.MIN_VALUE, Int.MIN_VALUE)
            .into(holder.getView<ImageView>(com.jinye.jy617.R.id.ivCover))
        val tvProgressState = holder.getView<TextView>(R.id.tvProgressState)
        val tvUploadState = holder.getView<TextView>(R.id.tvUploadState)
        val ivProgress = holder.getView<BLImageView>(R.id.iv_progress)
        // The full height of the progress overlay at 0 percent.
        val fullHeight = SizeUtils.dp2px(79f)

        // 取消该任务之前的进度收集
        item.job?.cancel()
        // A recycled row also stops the collector of the task it showed before, which would
        // otherwise keep writing that task's states into these views.
        (holder.itemView.tag as? Job)?.cancel()

        // A new flow is collected on each bind. The earlier jobs are cancelled first, so a rebound
        // row is never updated by two collectors.
        val job = UploadTask.throttleState(item.observeProgress())
            .onEach { state ->
                val remainingRatio = 1 - state.progress.percent.toFloat() / 100
                // The overlay shrinks as progress grows. For example, with a full height of 200
                // and 25 percent, 1 - 0.25 = 0.75, so the overlay is 150 px tall.
                val overlayHeight = fullHeight * remainingRatio
                LogUtils.d("ratio==", remainingRatio, "percent = ", overlayHeight)
                ivProgress.layoutParams.height = overlayHeight.toInt()
                ivProgress.requestLayout()
                // The idle and cancelled states leave the texts as they were. Only the overlay
                // height changes for them.
                when (state) {
                    is UploadState.UploadIdle -> {}
                    is UploadState.UploadWaiting -> {
                        tvProgressState.text = "等待中"
                    }

                    is UploadState.UploadInProgress -> {
                        tvUploadState.apply {
                            text = "取消上传"
                            setBackgroundResource(R.drawable.bg_cancle_upload)
                        }
                        tvProgressState.text = "上传中${state.progress.percentText}"
                    }

                    is UploadState.UploadFailed -> {
                        tvUploadState.apply {
                            text = "删除"
                            setBackgroundResource(R.drawable.bg_delete_upload)
                        }
                        tvProgressState.text = "上传失败"
                    }

                    is UploadState.UploadCancelled -> {}

                    is UploadState.UploadSuccess -> {
                        tvProgressState.text = "上传成功"
                        // 刷新上传列表
                        fragment.refreshPublishingList()
                    }
                }
            }
            .launchIn(fragment.lifecycleScope)

        // The job is stored on the task and on the row, so that the next bind of either cancels it.
        item.job = job
        holder.itemView.tag = job
    }

}
