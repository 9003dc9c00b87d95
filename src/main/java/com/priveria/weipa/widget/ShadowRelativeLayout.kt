package com.priveria.weipa.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The raised panel of the pay dialogs. */
open class ShadowRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs)
