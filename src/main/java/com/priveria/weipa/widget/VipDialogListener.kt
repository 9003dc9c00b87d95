/*
 * Dialog listener whose confirm opens VipDetailActivity with the stored context; cancel does
 * nothing.
 */
package com.priveria.weipa.widget

import android.content.Context
import com.priveria.weipa.dialog.AlterDialogFragment
import com.priveria.weipa.ui.vip.VipDetailActivity

class VipDialogListener(private val context: Context) :
    AlterDialogFragment.OnAlterClickListener {
    override fun onMakeSure() {
        VipDetailActivity.start(context)
    }

    override fun onCancel() {

    }
}
