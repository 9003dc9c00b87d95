package com.priveria.weipa.base

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet that opens at [peekHeight] pixels and grows to at most [maxHeight] pixels. */
open class BaseBottomSheetDialog(
    context: Context,
    private val peekHeight: Int,
    private val maxHeight: Int,
    themeResId: Int
) : BottomSheetDialog(context, themeResId) {

    override fun onStart() {
        super.onStart()
        val sheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.layoutParams = sheet.layoutParams.apply { height = maxHeight }
        BottomSheetBehavior.from(sheet).peekHeight = peekHeight
    }
}
