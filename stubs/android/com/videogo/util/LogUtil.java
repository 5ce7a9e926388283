package com.videogo.util;

import android.util.Log;

/** Stand-in for the EZVIZ SDK's LogUtil: android.util.Log. */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
