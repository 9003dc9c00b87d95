package com.priveria.weipa.ui.hot_video.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The small player's container (sample_video_small). Only its binding names it; nothing configures
 * it, so it lays out as a plain ConstraintLayout.
 */
class UndeliverEventConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs)
