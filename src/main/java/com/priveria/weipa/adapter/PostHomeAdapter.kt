/*
 * Binds a mixed feed of PostHomeBean items into five layouts keyed by itemType: an ad banner for 0
 * and post rows for 1 to 4, with 4 being the video row. The constructor's showPosition chooses the
 * row background once, when each view holder is created. convert looks views up with getViewOrNull
 * because each layout holds only some of them. It then fills text, images, like state and avatar
 * for posts, or hands the ads to the banner for type 0. Clicks on the avatar, name and praise
 * views are routed through the adapter's child-click mechanism.
 */
package com.priveria.weipa.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.model.PostHomeBean
import com.priveria.weipa.utils.resolveColor
import com.priveria.weipa.utils.setTextDrawable
import com.priveria.weipa.widget.CustomBanner

class PostHomeAdapter(private val showPosition: Int = 1) : BaseMultiItemQuickAdapter<PostHomeBean, BaseViewHolder>() {
    init {
        addItemType(0,R.layout.view_post_ad)
        addItemType(1, R.layout.item_posts_text)
        addItemType(2, R.layout.item_posts_one)
        addItemType(3, R.layout.item_posts_three)
        addItemType(4, R.layout.item_posts_video)
        // These ids are registered for child-click dispatch, so the host's child click listener
        // receives taps on them.
        addChildClickViewIds(com.jinye.jy617.R.id.ivAvatar, com.jinye.jy617.R.id.nameView, R.id.praiseView)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // This runs once per created holder rather than on every bind; showPosition 2 gets
        // color_6_7_22, and any other value, including the default 1, gets color_23_24_35.
        if (showPosition == 2) {
            viewHolder.itemView.setBackgroundColor(resolveColor(R.color.color_6_7_22))
        } else {
            viewHolder.itemView.setBackgroundColor(resolveColor(R.color.color_23_24_35))
        }
    }

    override fun convert(holder: BaseViewHolder, item: PostHomeBean) {
        // getViewOrNull yields null when the current layout lacks the id, which is why every use
        // below is null-checked.
        val adBanner = holder.getViewOrNull<CustomBanner>(R.id.con_ad)
        val praiseView = holder.getViewOrNull<TextView>(R.id.praiseView)
        val tvContent = holder.getViewOrNull<TextView>(com.jinye.jy617.R.id.tvContent)
        val imageOneView = holder.getViewOrNull<ImageView>(R.id.imageOneView)
        val imageTwoView = holder.getViewOrNull<ImageView>(R.id.imageTwoView)
        val imageThreeView = holder.getViewOrNull<ImageView>(R.id.imageThreeView)
        val iv_pause = holder.getViewOrNull<ImageView>(R.id.iv_pause)


            if (tvContent!=null){
                // A null or empty content hides the text view so a post without body text takes no
                // space; VISIBLE is set explicitly because holders are reused.
                tvContent.visibility = if (item.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        if (item.itemType!=0){
            holder.setText(com.jinye.jy617.R.id.nameView, item.user.nickname)
                .setText(com.jinye.jy617.R.id.titleView, item.title)
                .setText(com.jinye.jy617.R.id.tvContent, item.content)
                .setText(R.id.watchView, item.click)
                .setText(R.id.praiseView, item.favorite)
            // On video rows the first movie's image becomes the cover and the pause icon shows;
            // with no movies both are hidden, and both branches set visibility so a reused holder
            // never keeps a stale state.
            if (item.itemType == 4) {
                if (imageOneView!=null){
                    if (item.movies.isNotEmpty()){
                        imageOneView.visibility = View.VISIBLE
                        iv_pause?.visibility = View.VISIBLE
                        ImageLoader.loadImage(context, item.movies[0].image, imageOneView)
                    }else{
                        imageOneView.visibility = View.GONE
                        if (iv_pause!=null) {
                            iv_pause.visibility = View.GONE
                        }
                    }
                }

            } else {
                // On non-video post rows the first image slot loads imageOne whenever the layout
                // has that view.
                if (imageOneView!=null){
                    ImageLoader.loadImage(context, item.imageOne, imageOneView)
                }
            }
            // The second and third slots load only when the layout contains them.
            if (imageTwoView!=null) {
                ImageLoader.loadImage(context, item.imageTwo, imageTwoView)
            }
            if (imageThreeView!=null) {
                ImageLoader.loadImage(context, item.imageThree, imageThreeView)
            }
            // Only the exact string "y" counts as liked and shows the untinted heart; any other
            // value, null included, tints it with color_82828a, both at size 12.
            if (item.has_favorite == "y") {
                praiseView?.setTextDrawable(R.drawable.red_heart, drawableSize = 12)
            } else {
                praiseView?.setTextDrawable(R.drawable.red_heart, tintColor = R.color.color_82828a, drawableSize = 12)
            }

            // getView is used here, not getViewOrNull, so this bind expects ivAvatar in every post
            // layout.
            ImageLoader.loadAvatar(context, item.user.img, holder.getView<ImageView>(com.jinye.jy617.R.id.ivAvatar))

        }else{
            // Ad rows skip all post fields and only pass item.ads to the banner, if the layout has
            // one.
            adBanner?.setAd(item.ads)
        }




    }


}
