package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Tencent IM SDK's V2TIMManager (an IM service that can't be had). There is no IM
 * service and no login behind it, so a send delivers nothing: it reports that to the callback, on the
 * main thread as the SDK answers, and returns no message id.
 */
public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public String sendC2CTextMessage(String text, String userID, final V2TIMValueCallback<V2TIMMessage> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(-1, "IM service not available");
                }
            }
        });
        return null;
    }
}
