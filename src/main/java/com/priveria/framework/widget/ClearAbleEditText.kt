package com.priveria.framework.widget

import android.content.Context
import android.util.AttributeSet
import com.priveria.weipa.widget.ClearableEditText

/** The name the login-password layout uses for [ClearableEditText]. */
class ClearAbleEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ClearableEditText(context, attrs)
