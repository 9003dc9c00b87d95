/*
 * Supplies the banner's pages: onCreateHolder builds one bare ImageView per holder, and onBindView
 * loads the url for that position into it through ImageLoader, so a holder shows whichever url it
 * is bound to next.
 */
package com.priveria.weipa.ui.focus_on.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.priveria.weipa.image.ImageLoader
import com.youth.banner.adapter.BannerAdapter

/**
 * A banner page per image url, each filling the banner.
 */
class BannerImageAdapter(urls: List<String>) :
    BannerAdapter<String, BannerImageAdapter.ImageHolder>(urls) {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        /**
         * CENTER_CROP covers the whole page and trims the image's overflowing edges instead of
         * leaving empty bars.
         */
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: String, position: Int, size: Int) {
        ImageLoader.loadImage(holder.imageView.context, data, holder.imageView)
    }
}
