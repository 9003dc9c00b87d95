package com.priveria.weipa.utils.countdown

/**
 * Receives the events of a PlayerConfig countdown.
 */
interface CountdownCallback {
    fun onStart()

    fun onFinish()

    fun onTick(millisUntilFinished: Long)
}
