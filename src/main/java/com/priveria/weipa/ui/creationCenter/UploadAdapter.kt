/*
 * Binds each upload task to a row. It loads the task's cover, then collects the task's progress
 * flow in the activity's lifecycle scope and updates the row as each state arrives. An overlay
 * image shrinks as progress grows, and the state label and action button change with the state
 * type. The launched job is stored both on the task and in the row's view tag so that a later bind
 * can cancel stale collectors, and a success state makes the activity reload its task list.
 */
package com.priveria.weipa.ui.creationCenter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.framework.image.ImageRequestBuilder
import com.priveria.weipa.R
import com.priveria.weipa.upload.UploadState
import com.priveria.weipa.upload.UploadTask
import com.noober.background.view.BLImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadAdapter(private val activity: CreationCenterActivity): BaseQuickAdapter<UploadTask, BaseViewHolder>(R.layout.item_view_upload) {
    init {
        // Registers the action button so that its clicks reach the activity's onItemChildClick.
        addChildClickViewIds(R.id.tvUploadState)

    }

    override fun convert(holder: BaseViewHolder, item: UploadTask) {
        ImageRequestBuilder.with(context)
                .load(item.uploadInfo.getCover())
                .placeholder(R.drawable.icon_img_placeholder)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .into(holder.getView<ImageView>(com.jinye.jy617.R.id.ivCover))


        val tvProgressState = holder.getView<TextView>(R.id.tvProgressState)
        val tvUploadState = holder.getView<TextView>(R.id.tvUploadState)
        val ivProgress=holder.getView<BLImageView>(R.id.iv_progress)
        // The full overlay height in pixels, which matches 0 percent progress.
        val maxHeight=SizeUtils.dp2px(79f)

        val progressFlow = item.observeProgress()
        // One collector per row: the one started by the previous bind of this task is cancelled,
        // and so is the one this row ran for the task it showed before being recycled.
        item.job?.cancel()
        (holder.itemView.tag as? Job)?.cancel()
        // If the activity has not set lifecycleScope yet, job becomes null and the row gets no
        // progress updates.
        item.job = activity.lifecycleScope?.launch {

            progressFlow.collect { state ->
                withContext(Dispatchers.Main)
                {
                    // The overlay covers the part not yet uploaded: at 40 percent the ratio is
                    // 0.6, so the height is 0.6 of 79dp.
                    val ratio = 1f - state.progress.percent.toFloat() / 100
                    val height = maxHeight * ratio
                    LogUtils.d("ratio==",ratio,"height = ",height)
                    ivProgress.layoutParams.height=height.toInt()
                    ivProgress.requestLayout()
                    when (state) {

                        is UploadState.UploadIdle -> {

                        }
                        is UploadState.UploadWaiting -> {
                            tvProgressState.text = "等待中"

                        }
                        is UploadState.UploadInProgress -> {
                            tvUploadState.text = "取消上传"
                            tvUploadState.setBackgroundResource(R.drawable.bg_cancle_upload)
                            tvProgressState.text = state.progress.percentText
                        }
                        is UploadState.UploadFailed -> {
                            tvUploadState.text = "删除"
                            tvUploadState.setBackgroundResource(R.drawable.bg_delete_upload)
                            tvProgressState.text = "上传失败"
                        }
                        is UploadState.UploadCancelled -> {

                        }
                        is UploadState.UploadSuccess -> {
                            tvProgressState.text = "上传成功"

                            // A success reloads the whole list from UploadManager, which rebinds
                            // the rows through convert and so cancels and restarts their
                            // collectors.
                            activity.refreshUploadList()
                        }
                    }

                }

            }
        }
        // Stored so that the next bind of this view cancels this collector, even when that bind is
        // for a different task.
        holder.itemView.tag = item.job
    }
}
