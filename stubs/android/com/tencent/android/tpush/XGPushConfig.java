package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for the Tencent push SDK's XGPushConfig: each setter stores its value in the app's
 * SharedPreferences file "XGPushConfig" (keys: debug, miPushAppId, miPushAppKey, oppoPushAppId,
 * oppoPushAppKey, otherPush). No vendor channel is opened.
 */
public final class XGPushConfig {
    static final String PREFS = "XGPushConfig";

    private XGPushConfig() {
    }

    public static void enableDebug(Context context, boolean debug) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("debug", debug).apply();
    }

    public static void setMiPushAppId(Context context, String appId) {
        put(context, "miPushAppId", appId);
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        put(context, "miPushAppKey", appKey);
    }

    public static void setOppoPushAppId(Context context, String appId) {
        put(context, "oppoPushAppId", appId);
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
        put(context, "oppoPushAppKey", appKey);
    }

    public static void enableOtherPush(Context context, boolean enable) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("otherPush", enable).apply();
    }

    private static void put(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
