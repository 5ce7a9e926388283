package com.hikvision.hatomplayer;

import android.app.Application;

/** Stand-in for Hikvision's HatomPlayerSDK (a video device SDK; plain stand-in): init is remembered. */
public final class HatomPlayerSDK {
    static Application application;

    private HatomPlayerSDK() {
    }

    public static void init(Application app, String appKey, boolean printLog) {
        application = app;
    }
}
