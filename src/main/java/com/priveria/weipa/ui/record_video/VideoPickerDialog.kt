/*
 * A dialog fragment that lists the user's videos from movie/my and lets several be ticked. Each
 * tap flips isSelect on the item itself and redraws that row. The choice is read only in
 * onDismiss, which passes the ticked items to the listener when there is at least one. The request
 * runs each time the view is created, and its failure callback is empty, so a failed load leaves
 * the list empty.
 */
package com.priveria.weipa.ui.record_video

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.VideoItemBean

/**
 * Lists the user's published videos ("movie/my", status 1); tapping a video ticks it, and closing
 * the dialog hands the ticked videos to the listener.
 */
class VideoPickerDialog : DialogFragment() {

    /**
     * Set through setOnVideoSelectedListener and held only in memory, so it is lost if the
     * fragment is recreated.
     */
    private var onVideoSelected: ((List<VideoItemBean>) -> Unit)? = null

    private val videoAdapter = object : BaseQuickAdapter<VideoItemBean, BaseViewHolder>(R.layout.item_choose_video) {
        override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
            ImageLoader.loadImage(context, item.img_x, holder.getView(com.jinye.jy617.R.id.ivCover))
            holder.setText(com.jinye.jy617.R.id.tvTitle, item.name)
            holder.setText(com.jinye.jy617.R.id.tvDuration, item.duration)
            // The tick follows item.isSelect, so a recycled row always shows its own item's state.
            holder.setVisible(R.id.ivGou, item.isSelect)
        }
    }

    fun setOnVideoSelectedListener(listener: (List<VideoItemBean>) -> Unit): VideoPickerDialog {
        onVideoSelected = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The selection is stored on the VideoItemBean objects, not in the views, so scrolling
        // does not lose it.
        videoAdapter.setOnItemClickListener { _, _, position ->
            val item = videoAdapter.getItem(position)
            item.isSelect = !item.isSelect
            videoAdapter.notifyItemChanged(position)
        }
        // Only page 1 with page_size 20 is requested; no later pages are loaded.
        val params = hashMapOf<String, Any?>("page" to "1", "page_size" to "20", "status" to "1", "order" to "create")
        Api.doPostToArray("movie/my", VideoItemBean::class.java, params, { videoAdapter.setList(it) }, {})
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = videoAdapter
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal ends here, including back and outside taps, so any ticked videos are
        // delivered however the dialog closes. With nothing ticked the listener is not called.
        val selected = videoAdapter.data.filter { it.isSelect }
        if (selected.isNotEmpty()) onVideoSelected?.invoke(selected)
    }
}
