/*
 * Rate-limits clicks app-wide through one shared timestamp, so a click on any button counts
 * against all others.
 */
package com.hb712.huanguantong.utils;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public class FastDoubleClickUtils {
    private static final long INTERVAL = 500;
    private static long lastClickTime = -1;

    /**
     * 距上一次放行的点击不足 INTERVAL 毫秒时返回 true（拦下），否则记下这次并返回 false
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        long gap = now - lastClickTime;
        // Example: a click passes at 1000 ms, one at 1300 is blocked, one at 1600 passes; blocked
        // clicks do not move the timestamp.
        if (lastClickTime >= 0 && gap >= 0 && gap < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
