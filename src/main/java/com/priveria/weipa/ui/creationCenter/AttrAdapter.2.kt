package com.priveria.weipa.ui.creationCenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.newnet.bean.HotTagAndCategor

/**
 * Lists the selected attribute tags as chips in the attribute list.
 */
class AttrAdapter :
    BaseQuickAdapter<HotTagAndCategor, BaseViewHolder>(R.layout.item_attr) {

    /**
     * Each chip shows only the tag's name.
     */
    override fun convert(holder: BaseViewHolder, item: HotTagAndCategor) {
        holder.setText(R.id.tv_item, item.name)
    }
}
