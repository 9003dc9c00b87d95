package com.priveria.framework.base

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/**
 * A DialogFragment that reports being shown and dismissed to a [DialogCallback], so a caller can
 * queue one dialog after another.
 */
open class BaseDialog : DialogFragment() {

    interface DialogCallback {
        fun onShow()
        fun dismiss()
    }

    private var dialogCallback: DialogCallback? = null

    open fun setDialogCallback(callback: DialogCallback?): BaseDialog {
        dialogCallback = callback
        return this
    }

    override fun onStart() {
        super.onStart()
        dialogCallback?.onShow()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogCallback?.dismiss()
    }
}
