package com.priveria.weipa.player

/** What the detail player's buttons and seek bar report to the screen that hosts it. */
interface ControlListener {
    /** true while the seek bar is being dragged, false when the drag ends. */
    fun onSeekTouch(touching: Boolean)
    fun onLoveClick()
    fun onNoLoveClick()
    fun onClearScreenClick()
    fun onCollectClick()
    fun onShareClick()
}
