package com.priveria.framework.eventbus;

import android.os.SystemClock;

/** Tells a second tap within 500 ms of the last accepted one. */
public class SafeClickHelper {
    private static final long MIN_INTERVAL_MS = 500;
    private static final SafeClickHelper INSTANCE = new SafeClickHelper();

    private long lastClickTime = 0;

    public static SafeClickHelper getInstance() {
        return INSTANCE;
    }

    public static SafeClickHelper instance() {
        return INSTANCE;
    }

    /** True when the previous accepted click was less than 500 ms ago; otherwise records this one. */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
