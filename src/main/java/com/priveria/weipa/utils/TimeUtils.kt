package com.priveria.weipa.utils

object TimeUtils {

    /** Seconds as "mm:ss", or "h:mm:ss" from one hour on: 75 gives "01:15", 3725 "1:02:05". */
    @JvmStatic
    fun formatTime(seconds: Int): String {
        val s = if (seconds < 0) 0 else seconds
        val h = s / 3600
        val m = s % 3600 / 60
        val sec = s % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, sec) else String.format("%02d:%02d", m, sec)
    }

    /** Seconds as "hh:mm:ss" (hours not capped): 90 gives "00:01:30". */
    @JvmStatic
    fun formatSeconds(seconds: Long): String {
        val s = if (seconds < 0) 0 else seconds
        return String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }
}
