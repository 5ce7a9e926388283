package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the Tencent push SDK's XGPushManager (a push service that can't be had). registerPush gives
 * the device a token (made once, kept in SharedPreferences "XGPushConfig", key "token"), answers the
 * callback with it on the main thread, and broadcasts XGPushBaseReceiver.ACTION_REGISTER_RESULT to the app.
 */
public final class XGPushManager {
    private XGPushManager() {
    }

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final Context app = context == null ? null : context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (app == null) {
                    if (callback != null) {
                        callback.onFail(null, -1, "context is null");
                    }
                    return;
                }
                SharedPreferences prefs = app.getSharedPreferences(XGPushConfig.PREFS, Context.MODE_PRIVATE);
                String token = prefs.getString("token", null);
                if (token == null) {
                    // The SDK gets its token from its server. Here nothing leaves the device, and
                    // the same token comes back on each call until the app's data is cleared.
                    token = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString("token", token).apply();
                }
                if (prefs.getBoolean("debug", false)) {
                    Log.d("XGPushManager", "registered, token " + token);
                }
                if (callback != null) {
                    callback.onSuccess(token, 0);
                }
                app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_REGISTER_RESULT).setPackage(app.getPackageName())
                        .putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, 0).putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token));
            }
        });
    }
}
