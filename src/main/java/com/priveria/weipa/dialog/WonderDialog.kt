/*
 * Shows a centered, lightly dimmed dialog that takes no arguments; its one wired action opens the
 * VIP detail screen from the hosting activity.
 */
package com.priveria.weipa.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.priveria.framework.base.DialogCallbacks
import com.priveria.weipa.R
import com.priveria.weipa.ui.vip.VipDetailActivity
import com.priveria.weipa.utils.click
import kotlinx.android.synthetic.main.dialog_wonder.*

class WonderDialog : DialogCallbacks() {
    private var onSelectListener: SelectListener? = null

    interface SelectListener {
        fun onSelect(selected: String?)
    }

    companion object {
        fun newInstance(): WonderDialog {
            return WonderDialog().apply {
                arguments = Bundle()
            }
        }
    }


    override fun canCancel(): Boolean = true

    override fun getLayoutId(): Int = R.layout.dialog_wonder

    override fun initView(view: View) {
        tv_open_member.click {
            // requireActivity throws IllegalStateException if the dialog is no longer attached
            // when the tap arrives.
            VipDetailActivity.start(requireActivity())
        }
    }


    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        // Dims the background at 0.2, darker than the 0.1 used by the withdrawal dialog.
        return 0.2f
    }


    // Returns this so the call can be chained onto newInstance.
    fun setOnSelectListener(listener: SelectListener): WonderDialog {
        onSelectListener = listener
        return this
    }
}
