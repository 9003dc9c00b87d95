/*
 * Shows an AlertDialog built from the title, content and button text that newInstance stores in
 * the fragment arguments. The positive button calls clickSure. Back or a touch outside cancels the
 * dialog and calls clickClose. Every way of closing ends in onDismiss, which tells the
 * DialogCallback. Both listeners are plain fields and may be null, in which case nothing is
 * called.
 */
package com.priveria.weipa.popup

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.priveria.framework.base.BaseDialog

/**
 * A notice with an optional title, a text and one button. The button reports clickSure, closing
 * it any other way reports clickClose; the DialogCallback hears it show and go away.
 */
class NoticeAppDialogFragment : DialogFragment() {

    interface DialogClickListener {
        fun clickSure()

        fun clickClose()
    }

    private var clickListener: DialogClickListener? = null
    private var dialogCallback: BaseDialog.DialogCallback? = null

    fun setClickListener(listener: DialogClickListener) {
        clickListener = listener
    }

    fun setDialogCallback(callback: BaseDialog.DialogCallback) {
        dialogCallback = callback
    }

    fun show(activity: Activity) {
        // The cast requires the Activity to be a FragmentActivity; any other kind throws
        // ClassCastException.
        show((activity as FragmentActivity).supportFragmentManager, "NoticeAppDialogFragment")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(args.getString(KEY_CONTENT))
            .setPositiveButton(args.getString(KEY_BUTTON)) { _, _ -> clickListener?.clickSure() }
        val title = args.getString(KEY_TITLE)
        // An empty title, which newInstance(content, button) stores, leaves the dialog without a
        // title.
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        val dialog = builder.create()
        // onShow fires when the dialog window appears, after onCreateDialog has returned.
        dialog.setOnShowListener { dialogCallback?.onShow() }
        return dialog
    }

    /**
     * Reached on back press or a touch outside. The positive button dismisses without cancelling,
     * so a close by that button does not call clickClose.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        clickListener?.clickClose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogCallback?.dismiss()
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"
        private const val KEY_BUTTON = "button"

        fun newInstance(content: String, button: String): NoticeAppDialogFragment =
            newInstance("", content, button)

        fun newInstance(title: String, content: String, button: String): NoticeAppDialogFragment {
            val fragment = NoticeAppDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_CONTENT, content)
                putString(KEY_BUTTON, button)
            }
            return fragment
        }
    }
}
