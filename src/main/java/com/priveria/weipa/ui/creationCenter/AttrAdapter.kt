/*
 * Renders each attribute group as a titled row holding a nested chip list of that group's options,
 * built by TagChildAdapter. Each nested adapter gets the hosting ChooseAttrActivity's
 * selectedPositions map and the row's position, so picks from all rows gather in one map keyed by
 * group. After every click, the confirm button is re-enabled from isAllSelected.
 */
package com.priveria.weipa.ui.creationCenter

import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.newnet.bean.HotTag
import com.priveria.weipa.newnet.bean.HotTagAndCategor
import kotlinx.android.synthetic.main.activity_choose_topic.*

class AttrAdapter(private val activity: ChooseAttrActivity) :
    BaseQuickAdapter<HotTag, BaseViewHolder>(R.layout.item_tag_titleandchild) {

    override fun convert(holder: BaseViewHolder, item: HotTag) {
        holder.setText(com.jinye.jy617.R.id.tvTitle, item.attrName)

        val rv = holder.getView<RecyclerView>(R.id.rv)
        // A fresh layout manager and child adapter are set on every bind, so a recycled row shows
        // this group's chips rather than the ones it showed before.
        rv.layoutManager = ChipsLayoutManager.newBuilder(activity).build()

        // 子列表共用页面的选中记录，以当前分组位置区分
        val tagAdapter = TagChildAdapter(item.items, holder.bindingAdapterPosition, activity.selectedPositions)
        // bindingAdapterPosition is read when the click happens, so the key matches the row's
        // current place even if rows moved after binding.
        tagAdapter.setOnItemClickListener { adapter, view, position ->

            // 更新选中状态（分组位置 -> 选中位置）
            tagAdapter.selectedPositions[holder.bindingAdapterPosition] = position
            tagAdapter.notifyDataSetChanged() // 通知更新

            // 检查当前所有是否选中
            activity.tv_confirm.isEnabled = activity.isAllSelected()
        }

        rv.adapter = tagAdapter
    }
}

/**
 * Lists the selected attribute tags as chips in the attribute list.
 */
class SelectedAttrAdapter :
    BaseQuickAdapter<HotTagAndCategor, BaseViewHolder>(R.layout.item_attr) {

    /**
     * Each chip shows only the tag's name.
     */
    override fun convert(holder: BaseViewHolder, item: HotTagAndCategor) {
        holder.setText(R.id.tv_item, item.name)
    }
}
