/*
 * Binds post detail blocks into three layouts by itemType and fills whichever of text, cover and
 * play icon the inflated layout contains. The cover is loaded center-cropped with rounded corners
 * through ImageRequestBuilder. The play icon is set from the item's type field rather than its
 * itemType.
 */
package com.priveria.weipa.adapter

import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.framework.image.ImageRequestBuilder
import com.priveria.weipa.R
import com.priveria.weipa.model.PostsContentBean

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class PostsContentAdapter : BaseMultiItemQuickAdapter<PostsContentBean, BaseViewHolder>() {
    init {
        addItemType(1,R.layout.item_posts_four)
        addItemType(2,R.layout.item_posts_five)
        addItemType(3,R.layout.item_posts_detail_movie)
    }
    override fun convert(holder: BaseViewHolder, item: PostsContentBean) {
        val ivCover = holder.getViewOrNull<ImageView>(com.jinye.jy617.R.id.ivCover)
        val playView = holder.getViewOrNull<ImageView>(R.id.playView)
        val tvContent = holder.getViewOrNull<TextView>(com.jinye.jy617.R.id.tvContent)
        // A null postsText leaves the view empty rather than skipping the assignment.
        tvContent?.text = item.postsText
        ivCover?.let {
            // The corner radius comes from SizeUtils.dp2px(2.5f), with a margin of 0.
            val requestOptions = RequestOptions().centerCrop().transform(RoundedCornersTransformation(SizeUtils.dp2px(2.5f), 0))
            ImageRequestBuilder.with(context).load(item.imgUrl).apply(requestOptions).into(it)
        }
        // Only type 3 sets the white video icon; other types leave playView as the layout provides
        // it.
        if (item.type==3){
            playView?.setImageResource(R.drawable.icon_white_video)
        }
    }
}
