package com.tencent.android.tpush;

/** Stand-in for the Tencent push SDK's XGPushTextMessage (a pass-through message). */
public class XGPushTextMessage {
    /**
     * Unlike the SDK's class, this one has no getters for these fields.
     */
    final String title;
    final String content;
    final String customContent;

    XGPushTextMessage(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }
}
