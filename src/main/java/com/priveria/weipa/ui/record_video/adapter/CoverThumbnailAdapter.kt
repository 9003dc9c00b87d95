/*
 * RecyclerView adapter for cover frames. Callers insert SelectedCoverModel items with add, and
 * each is drawn as a 60x80 dp centre-cropped ImageView. A tap marks only that model selected,
 * redraws all rows and passes its path to the listener. The selected row shows at full opacity and
 * the others at half.
 */
package com.priveria.weipa.ui.record_video.adapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.model.SelectedCoverModel

/**
 * The strip of video frames; tapping one marks it selected and hands its path to the listener.
 */
class CoverThumbnailAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val covers = mutableListOf<SelectedCoverModel>()
    private var onCoverSelect: ((String) -> Unit)? = null

    fun setOnCoverSelectListener(listener: (String) -> Unit) {
        onCoverSelect = listener
    }

    fun add(position: Int, model: SelectedCoverModel) {
        // Out-of-range positions are clamped: with 3 covers, add(10, m) appends at index 3 and
        // add(-1, m) inserts at 0.
        val index = position.coerceIn(0, covers.size)
        covers.add(index, model)
        notifyItemInserted(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(activity).apply {
            layoutParams = RecyclerView.LayoutParams(SizeUtils.dp2px(60f), SizeUtils.dp2px(80f))
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = covers[position]
        val image = holder.itemView as ImageView
        ImageLoader.loadImage(activity, model.path, image)
        image.alpha = if (model.selected) 1f else 0.5f
        image.setOnClickListener {
            // Compares by identity, so after a tap only the tapped model is selected, even if
            // another model holds the same path.
            covers.forEach { it.selected = it === model }
            // A full refresh is needed because the previously selected row must also drop back to
            // half opacity.
            notifyDataSetChanged()
            onCoverSelect?.invoke(model.path)
        }
    }

    override fun getItemCount(): Int = covers.size
}
