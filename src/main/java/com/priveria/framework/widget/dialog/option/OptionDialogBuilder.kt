/*
 * build passes the current options and both cancel flags to a new OptionDialog. Flags that were
 * never set stay true, and options that were never set give an empty list.
 */
package com.priveria.framework.widget.dialog.option

import com.priveria.framework.widget.dialog.OptionDialog

class OptionDialogBuilder {
    private var cancelable = true
    private var canceledOnTouchOutside = true
    private var items: List<String> = emptyList()

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

    fun setItems(items: ArrayList<String>) = apply { this.items = items }

    fun build() = OptionDialog(items, cancelable, canceledOnTouchOutside)
}
