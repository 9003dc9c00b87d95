/*
 * Adapter for topic or tag rows. The click handler set in init passes the position, the item and
 * its id to the listener from setOnTopicClickListener, and keeps no selection of its own.
 * showCheck shows or hides ivGou the same way on every row, whichever item is bound.
 */
package com.priveria.weipa.ui.record_video.adapter

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.newnet.bean.HotTagAndCategor

/**
 * 话题/标签列表. showCheck 为 true 时每行显示勾选标记; 点一行回调 (位置, 标签, id).
 */
class ChooseTopicAdapter(val activity: Activity, private val showCheck: Boolean) :
    BaseQuickAdapter<HotTagAndCategor, BaseViewHolder>(R.layout.item_topic_type) {

    private var onTopicClick: ((position: Int, tag: HotTagAndCategor, id: String) -> Unit)? = null

    init {
        // Registered in init so it works before a listener is set; clicks with no listener do
        // nothing.
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            onTopicClick?.invoke(position, item, item.id)
        }
    }

    fun setOnTopicClickListener(listener: (position: Int, tag: HotTagAndCategor, id: String) -> Unit) {
        onTopicClick = listener
    }

    override fun convert(holder: BaseViewHolder, item: HotTagAndCategor) {
        // The name is shown with a # prefix, for example "#travel".
        holder.setText(com.jinye.jy617.R.id.tvTitle, "#" + item.name)
        holder.getView<View>(R.id.ivGou).visibility = if (showCheck) View.VISIBLE else View.GONE
    }
}
