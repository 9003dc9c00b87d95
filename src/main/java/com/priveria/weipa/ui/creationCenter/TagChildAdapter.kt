/*
 * Binds one row of tag names for the outer item at outerPosition. A tag shows as selected when
 * selectedPositions maps that outer position to the tag's own position. The map is shared with the
 * caller, so a change shows only after the affected rows are bound again.
 */
package com.priveria.weipa.ui.creationCenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.newnet.bean.HotTagAndCategor

class TagChildAdapter(
    val datas: MutableList<HotTagAndCategor> = mutableListOf(),
    val outerPosition: Int,
    val selectedPositions: MutableMap<Int, Int>
) : BaseQuickAdapter<HotTagAndCategor, BaseViewHolder>(R.layout.item_tag_upload_child, datas) {
    override fun convert(holder: BaseViewHolder, item: HotTagAndCategor) {
        holder.setText(R.id.tv_item, item.name)
        holder.itemView.isSelected = isSelectedPosition(holder.bindingAdapterPosition)
    }

    private fun isSelectedPosition(position: Int): Boolean {
        // A missing key means nothing in this row is selected; e.g. {2: 1} selects only position 1
        // in the adapter whose outerPosition is 2.
        val index = selectedPositions.get(outerPosition)
        return index != null && index == position
    }
}
