package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for the Tencent push SDK's XGPushConfig: the two switches are stored in the app's
 * SharedPreferences file "XGPushConfig" (keys: debug, otherPush); the vendor ids and keys are not kept.
 * No vendor channel is opened.
 */
public final class XGPushConfig {
    static final String PREFS = "XGPushConfig";

    private XGPushConfig() {
    }

    public static void enableDebug(Context context, boolean debug) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("debug", debug).apply();
    }

    /**
     * These vendor setters are empty, so the ids and keys are dropped, whereas the SDK keeps them
     * to open that vendor's channel.
     */
    public static void setMiPushAppId(Context context, String appId) {
    }

    public static void setMiPushAppKey(Context context, String appKey) {
    }

    public static void setOppoPushAppId(Context context, String appId) {
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
    }

    public static void enableOtherPush(Context context, boolean enable) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("otherPush", enable).apply();
    }
}
