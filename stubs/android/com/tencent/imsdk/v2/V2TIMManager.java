package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Tencent IM SDK's V2TIMManager (an IM service that can't be had; plain stand-in). A sent
 * text message is kept in memory and reported to the callback on the main thread: success with the
 * message, or error 6017 for an empty text or receiver.
 */
public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final List<V2TIMMessage> sent = new ArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public String sendC2CTextMessage(String text, String userID, final V2TIMValueCallback<V2TIMMessage> callback) {
        // This id is never stored in the message, unlike the SDK, whose returned id identifies the
        // sent message; no login is required here either.
        final String msgID = UUID.randomUUID().toString();
        final V2TIMMessage message = text == null || text.isEmpty() || userID == null || userID.isEmpty()
                ? null : new V2TIMMessage(userID, text);
        if (message != null) {
            synchronized (sent) {
                sent.add(message);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (message == null) {
                    callback.onError(6017, "invalid parameters");
                } else {
                    callback.onSuccess(message);
                }
            }
        });
        return msgID;
    }

    /** The messages sent so far, oldest first. */
    public List<V2TIMMessage> getSentMessages() {
        // getSentMessages has no counterpart in the SDK; it exposes what this stub keeps in
        // memory.
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }
}
