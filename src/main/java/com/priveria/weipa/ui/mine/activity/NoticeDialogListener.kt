/*
 * Implements the notice dialog's click callbacks with empty bodies, so neither button triggers an
 * action.
 */
package com.priveria.weipa.ui.mine.activity

import com.priveria.weipa.popup.NoticeAppDialogFragment

class NoticeDialogListener : NoticeAppDialogFragment.DialogClickListener {
    override fun clickSure() {
    }

    override fun clickClose() {
    }
}
