/*
 * A dialog fragment that edits one string. newInstance stores the starting text in the arguments,
 * onCreateView prefills the field from them, and confirm passes the current text to the listener
 * set with setOnConfirmListener. The listener lives only in a field, not in the arguments. If the
 * fragment is recreated, confirm then just closes the dialog.
 */
package com.priveria.weipa.ui.record_video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.priveria.weipa.R

/**
 * Edits one text, prefilled; confirm hands the text to the listener and closes.
 */
class TextInputDialog : DialogFragment() {

    companion object {
        private const val KEY_TEXT = "text"

        fun newInstance(text: String): TextInputDialog = TextInputDialog().apply {
            arguments = Bundle().apply { putString(KEY_TEXT, text) }
        }
    }

    private var onConfirm: ((String) -> Unit)? = null

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    fun setOnConfirmListener(listener: (String) -> Unit): TextInputDialog {
        onConfirm = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_bottom_input, container, false)
        val editText = view.findViewById<EditText>(com.jinye.jy617.R.id.et_content)
        // requireArguments throws if the dialog was created without newInstance; orEmpty covers
        // only a missing key.
        val text = requireArguments().getString(KEY_TEXT).orEmpty()
        editText.setText(text)
        // Puts the cursor after the last character, for example at 5 for "hello".
        editText.setSelection(text.length)
        // With dismissAllowingStateLoss, a tap still closes the dialog after the host has saved
        // its state.
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<TextView>(com.jinye.jy617.R.id.tv_confirm).setOnClickListener {
            onConfirm?.invoke(editText.text.toString())
            dismissAllowingStateLoss()
        }
        return view
    }
}
