package com.priveria.weipa.utils.player

import android.os.CountDownTimer
import com.priveria.weipa.utils.countdown.CountdownCallback

/**
 * The countdown a player screen keeps for its promotion: set the length, the tick interval and the
 * callback, then start. release cancels it when the screen goes away.
 */
class PlayerConfig {
    private var millisInFuture = 0L
    private var countDownInterval = 1000L
    private var callback: CountdownCallback? = null
    private var timer: CountDownTimer? = null

    fun setMillisInFuture(millisInFuture: Long) {
        this.millisInFuture = millisInFuture
    }

    fun setCountDownInterval(countDownInterval: Long) {
        this.countDownInterval = countDownInterval
    }

    fun setCallback(callback: CountdownCallback) {
        this.callback = callback
    }

    /**
     * A running countdown is cancelled first, so each detail load restarts it.
     */
    fun start() {
        timer?.cancel()
        callback?.onStart()
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                callback?.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                callback?.onFinish()
            }
        }.start()
    }

    fun release() {
        timer?.cancel()
        timer = null
        callback = null
    }
}
