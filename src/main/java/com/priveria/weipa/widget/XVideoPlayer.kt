/*
 * Subclasses the GSY standard player only to pass its three constructors through to it. The
 * (Context, AttributeSet) constructor is what allows inflating it from layout files.
 */
package com.priveria.weipa.widget

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** The detail-screen player of the play-video layout. */
class XVideoPlayer : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
