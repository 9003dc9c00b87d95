/*
 * Builds a two-row menu in code, and onStart moves its window to sit just under the anchor view.
 * Each row's click dismisses the dialog and then calls onResult with that row's flag. Every
 * dismissal, picked or not, clears the anchor's selected state and posts the refresh event.
 */
package com.priveria.weipa.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.weipa.model.RefreshEvent

/**
 * Two choices shown next to [anchor]: delete this record or delete every record; [onResult]
 * gets true for all. On dismissal the anchor is unselected and RefreshEvent CANCEL_LIGHT is posted
 * so the list undims its rows.
 */
class DeleteRecordDialog(
    private val anchor: View,
    private val onResult: (deleteAll: Boolean) -> Unit
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        // 12 dp converted to pixels with the screen density: on a density-2.0 screen this is 24
        // px, and toInt drops any fraction.
        val pad = (12 * ctx.resources.displayMetrics.density).toInt()
        // A local factory gives both rows the same styling; each row's click carries its own flag,
        // false for the first row and true for the second.
        fun option(text: String, all: Boolean) = TextView(ctx).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
            setOnClickListener {
                dismiss()
                onResult(all)
            }
        }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.DKGRAY)
            addView(option("删除", false))
            addView(option("清空", true))
        }
    }

    override fun onStart() {
        super.onStart()
        // The anchor's screen position is read in onStart, when the dialog window already exists
        // and the anchor has been laid out.
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With TOP|START gravity, x and y count from the top-left corner. An anchor at (40,
            // 300) with height 60 puts the menu at x=40, y=360, just under the anchor's bottom
            // edge.
            setGravity(Gravity.TOP or Gravity.START)
            attributes = attributes.apply {
                x = location[0]
                y = location[1] + anchor.height
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This also runs for a back press or an outside tap, so the anchor is unselected even when
        // no option was chosen.
        anchor.isSelected = false
        EventBusHelper.post(RefreshEvent(RefreshEvent.CANCEL_LIGHT))
    }
}
