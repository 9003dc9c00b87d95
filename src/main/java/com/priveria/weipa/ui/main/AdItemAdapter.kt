/*
 * Binds each AdBean to an item_ad_nine row by putting its name in txt_name and loading its content
 * into img_icon. The owning AdListDialogFragment supplies the image-loading context.
 */
package com.priveria.weipa.ui.main

import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.newnet.bean.AdBean

class AdItemAdapter(private val fragment: AdListDialogFragment) :
    BaseQuickAdapter<AdBean, BaseViewHolder>(R.layout.item_ad_nine) {

    /**
     * Runs for every bound row. requireContext throws if the fragment is no longer attached, so
     * rows can only be bound while the dialog is attached.
     */
    override fun convert(holder: BaseViewHolder, item: AdBean) {
        holder.setText(R.id.txt_name, item.name)
        val ivIcon: ImageView = holder.getView(R.id.img_icon)
        // Loads item.content as the rounded icon, with a corner radius of 15 dp.
        ImageLoader.loadRound(
            fragment.requireContext(),
            item.content,
            ivIcon,
            ConvertUtils.dp2px(15f)
        )
    }
}
