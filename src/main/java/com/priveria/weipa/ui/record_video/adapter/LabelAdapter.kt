/*
 * Adapter that shows the chosen labels as chips, each bound only to its name; setData swaps in the
 * whole list through setList.
 */
package com.priveria.weipa.ui.record_video.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.newnet.bean.HotTagAndCategor

/**
 * The labels chosen for a post, as chips.
 */
class LabelAdapter(private val activity: Activity) :
    BaseQuickAdapter<HotTagAndCategor, BaseViewHolder>(R.layout.item_attr) {

    /**
     * Replaces every chip with the given labels; an empty list clears them all.
     */
    fun setData(labels: List<HotTagAndCategor>) {
        setList(labels)
    }

    override fun convert(holder: BaseViewHolder, item: HotTagAndCategor) {
        holder.setText(R.id.tv_item, item.name)
    }
}
