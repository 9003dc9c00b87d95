package com.priveria.framework.widget.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * A list of options; choosing one dismisses the dialog and passes the option's index to the
 * listener. Built by [com.priveria.framework.widget.dialog.option.OptionDialogBuilder].
 */
class OptionDialog(
    private val items: List<String>,
    private val cancelable: Boolean,
    private val canceledOnTouchOutside: Boolean
) {
    private var listener: ((Int) -> Unit)? = null
    var dialog: AlertDialog? = null
        private set

    fun setOnItemClickListener(listener: (index: Int) -> Unit): OptionDialog {
        this.listener = listener
        return this
    }

    fun show(activity: Activity) {
        dialog = AlertDialog.Builder(activity)
            .setItems(items.toTypedArray()) { d, which ->
                d.dismiss()
                listener?.invoke(which)
            }
            .setCancelable(cancelable)
            .create().apply {
                setCanceledOnTouchOutside(canceledOnTouchOutside)
                show()
            }
    }
}
