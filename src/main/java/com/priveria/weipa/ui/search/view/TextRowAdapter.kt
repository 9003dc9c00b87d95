/*
 * BaseQuickAdapter with layout id 0 whose rows are plain TextViews built in code. The overridden
 * onCreateDefViewHolder never inflates a layout. Each row fills the width, wraps its height and
 * shows its string.
 */
package com.priveria.weipa.ui.search.view

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** One plain text row a word: the search history and the search suggestions. */
class TextRowAdapter : BaseQuickAdapter<String, BaseViewHolder>(0) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The padding is 16 raw pixels at top and bottom, not dp.
            setPadding(0, 16, 0, 16)
        })
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}
