/*
 * Builds the ad dialog in code: onCreateDialog stacks the image, loaded through ImageLoader, above
 * a stock close icon, and hooks showing and dismissing to the optional DialogCallback. Settings
 * are gathered on the nested Builder and copied into a new fragment's private fields in show. Each
 * show uses a tag built from that fragment's identity hash, so each shown ad is added under a tag
 * of its own.
 */
package com.priveria.weipa.joy.widget.ad

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.priveria.framework.base.BaseDialog
import com.priveria.weipa.image.ImageLoader

/**
 * A layer ad: one image over the screen with a close button under it. Tapping the image runs the
 * click handler; the DialogCallback hears the ad show and close.
 */
class AdImageLoader : DialogFragment() {
    /**
     * Only Builder.show sets these fields, before showing the fragment; onCreateDialog reads them.
     */
    private var imageUrl: String? = null
    private var defaultStyle = false
    private var onImageClick: (() -> Unit)? = null
    private var dialogCallback: BaseDialog.DialogCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val image = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            // With no handler set, tapping the image does nothing and the dialog stays open.
            setOnClickListener { onImageClick?.invoke() }
        }
        // A null URL is passed on as is; ImageLoader turns it into an empty string.
        ImageLoader.loadImage(context, imageUrl, image)
        val close = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener { dismiss() }
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // The image spans the full width, and its height follows the picture because
            // adjustViewBounds keeps its aspect ratio.
            addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(close, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val dialog = Dialog(context)
        dialog.setContentView(root)
        // Without useDefaultStyle, the window keeps the platform's dialog background.
        if (defaultStyle) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // onShow fires when the window appears, which may come before the image has finished
        // loading.
        dialog.setOnShowListener { dialogCallback?.onShow() }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on any dismissal: the close button, a back press or an outside tap.
        dialogCallback?.dismiss()
    }

    class Builder {
        private var imageUrl: String? = null
        private var defaultStyle = false
        private var onImageClick: (() -> Unit)? = null
        private var dialogCallback: BaseDialog.DialogCallback? = null

        fun setImageUrl(url: String?) = apply { imageUrl = url }

        /** A transparent window around the image. */
        fun useDefaultStyle() = apply { defaultStyle = true }

        fun setOnImageClick(click: () -> Unit) = apply { onImageClick = click }

        fun setDialogCallback(callback: BaseDialog.DialogCallback) = apply { dialogCallback = callback }

        fun show(activity: Activity): AdImageLoader {
            val loader = AdImageLoader()
            loader.imageUrl = imageUrl
            loader.defaultStyle = defaultStyle
            loader.onImageClick = onImageClick
            loader.dialogCallback = dialogCallback
            // The cast requires a FragmentActivity; any other Activity throws ClassCastException.
            loader.show((activity as FragmentActivity).supportFragmentManager, "AdImageLoader" + System.identityHashCode(loader))
            return loader
        }
    }
}
