/*
 * Builds a dialog with no title that cannot be cancelled: a spinner above a message label, on a
 * transparent window. show(msg) sets the label before showing the dialog.
 */
package com.priveria.weipa.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The modal spinner behind the bases' showLoading/hideLoading; an optional message below it. */
internal class LoadingDialog(context: Context) : Dialog(context) {
    private val message = TextView(context)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(context))
            addView(message)
        })
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(msg: String?) {
        message.text = msg
        // A null or empty message removes the label from layout, so the spinner stays centred
        // alone.
        message.visibility = if (msg.isNullOrEmpty()) TextView.GONE else TextView.VISIBLE
        // Calling this while the dialog is visible only changes the text and does not show it
        // again.
        if (!isShowing) show()
    }
}
