/*
 * Shows a bottom sheet with one text field prefilled with a given string: confirm passes the
 * edited text to the optional callback and closes, while cancel only closes. create() builds the
 * dialog at a fixed share of the screen height, calls setupContent and makes the sheet's
 * background transparent. setupContent must run before the dialog is shown, because it sets the
 * content view and wires the buttons. The views are inflated lazily on first access, and dismiss
 * hides the soft keyboard before closing.
 */
package com.priveria.weipa.ui.record_video

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseBottomSheetDialog
import com.priveria.weipa.utils.setThrottledClick

class InputBottomSheetDialog
(context: Context, peekHeight: Int, maxHeight: Int,
    val onConfirmListener: ((String) -> Unit)? = null
): BaseBottomSheetDialog(context, peekHeight, maxHeight, R.style.TransBottomSheetDialogStyle) {

    companion object {
        fun create(activity: Activity, title: String, onConfirmListener: ((String) -> Unit)? = null): InputBottomSheetDialog {
            val screenHeight = ScreenUtils.getScreenHeight() // 使用屏幕高度
            // The same value goes in as peekHeight and maxHeight; with a 2000 px screen both are
            // 2000*7/10 = 1400 px.
            val dialog = InputBottomSheetDialog(activity, (screenHeight * 7) / 10 , (screenHeight * 7) / 10, onConfirmListener)
            dialog.setupContent(title)
            val window = dialog.window
            window?.let {
                // If the window has no view with this id, the ?. skips the background change.
                val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(android.R.color.transparent) // 设置为透明背景
            }
            return dialog
        }
    }



    // The layout is inflated once, on first access; cancelView, confirmView and editText are then
    // looked up inside it.
    private val contentView by lazy { LayoutInflater.from(context).inflate(R.layout.dialog_bottom_input, null, false) }
    private val cancelView by lazy { contentView.findViewById<TextView>(R.id.tv_cancel) }
    private val confirmView by lazy { contentView.findViewById<TextView>(com.jinye.jy617.R.id.tv_confirm) }
    private val editText by lazy { contentView.findViewById<EditText>(com.jinye.jy617.R.id.et_content) }

    fun setupContent(title: String) {
        setContentView(contentView)
        cancelView.setThrottledClick {
            this.dismiss()
        }
        confirmView.setThrottledClick {
            onConfirmListener?.invoke(editText.text.toString())
            this.dismiss()
        }
        editText.setText(title)
        // Puts the cursor after the prefilled text, so typing appends to it.
        editText.setSelection(title.length)
    }



    override fun dismiss() {
        // The focused view is read before super.dismiss(), so the keyboard is hidden while the
        // field is still attached.
        val focusView = currentFocus
        if (focusView is EditText) {
            KeyboardUtils.hideSoftInput(focusView)
        }
        super.dismiss()
    }

}
