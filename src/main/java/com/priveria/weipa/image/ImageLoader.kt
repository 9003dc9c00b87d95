package com.priveria.weipa.image

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.priveria.weipa.utils.ApiHelper

/**
 * Loads images with Glide. Remote URLs go through ApiHelper.getGlideUrl, which adds the referer
 * header. A null ImageView loads nothing; a null context falls back to the view's own.
 */
object ImageLoader {

    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (imageView == null) return
        Glide.with(context ?: imageView.context).load(ApiHelper.getGlideUrl(url ?: "")).into(imageView)
    }

    @JvmStatic
    fun loadImage(context: Context?, bitmap: Bitmap?, imageView: ImageView?) {
        if (imageView == null) return
        Glide.with(context ?: imageView.context).load(bitmap).into(imageView)
    }

    /** Centre-cropped with corners of [radius] px (0: square corners). */
    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?, radius: Int) {
        loadRoundedImage(context, url, imageView, radius)
    }

    /** Circle-cropped. */
    @JvmStatic
    fun loadAvatar(context: Context?, url: String?, imageView: ImageView?) {
        if (imageView == null) return
        Glide.with(context ?: imageView.context).load(ApiHelper.getGlideUrl(url ?: ""))
            .circleCrop()
            .into(imageView)
    }

    /** Centre-cropped with corners of [radius] px (0: square corners). */
    @JvmStatic
    fun loadRoundedImage(context: Context?, url: String?, imageView: ImageView?, radius: Int) {
        if (imageView == null) return
        val request = Glide.with(context ?: imageView.context).load(ApiHelper.getGlideUrl(url ?: ""))
        if (radius > 0) {
            request.transform(CenterCrop(), RoundedCorners(radius)).into(imageView)
        } else {
            request.centerCrop().into(imageView)
        }
    }

    @JvmStatic
    fun loadRound(context: Context?, url: String?, imageView: ImageView?, radius: Int) =
        loadRoundedImage(context, url, imageView, radius)

    @JvmStatic
    fun loadRoundImage(context: Context?, url: String?, imageView: ImageView?, radius: Int) =
        loadRoundedImage(context, url, imageView, radius)
}
