/*
 * Implements PictureSelector's ImageEngine with Glide. Plain loads go straight into the ImageView.
 * The preview load reports the start and end of loading through the optional callback. Folder and
 * grid thumbnails are decoded at 200 by 200 and centre-cropped. createGlideEngine hands out one
 * shared instance.
 */
package com.priveria.weipa.engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/** PictureSelector's image loading done by Glide (local files and content URIs). */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** The preview: the picture goes into [imageView] once loaded; [callback] sees the loading. */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // Loading is shown before the request starts; it is hidden on success and on failure.
        callback?.onShowLoading()
        // The bitmap goes to a custom target and is set on imageView by hand, because the target
        // is not the ImageView itself.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback?.onHideLoading()
                imageView.setImageBitmap(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onHideLoading()
            }

            // Empty: when Glide clears the target, imageView is left showing whatever it has.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // override(200, 200) makes Glide decode at thumbnail size instead of full resolution;
        // centreCrop then fills the square cell.
        Glide.with(context).load(url).override(THUMB_SIZE, THUMB_SIZE).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(THUMB_SIZE, THUMB_SIZE).centerCrop().into(imageView)
    }

    companion object {
        private const val THUMB_SIZE = 200
        /**
         * Created when the companion is first used; the private constructor keeps it the only
         * instance.
         */
        private val instance = GlideEngine()

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}
