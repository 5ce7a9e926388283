package com.tencent.android.tpush;

/** Stand-in for the Tencent push SDK's XGPushShowedResult (a notification put in the bar). */
public class XGPushShowedResult {
    /**
     * Unlike the SDK's class, this one has no getters for these fields.
     */
    final long msgId;
    final String title;
    final String content;
    final String customContent;

    XGPushShowedResult(long msgId, String title, String content, String customContent) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }
}
