package com.tencent.android.tpush;

/** Stand-in for the Tencent push SDK's XGPushClickedResult: plain fields, so Gson can write it. */
public class XGPushClickedResult {
    private final long msgId;
    private final String title;
    private final String content;
    private final String customContent;
    private final long actionType;

    XGPushClickedResult(long msgId, String title, String content, String customContent, long actionType) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.actionType = actionType;
    }

    /**
     * The SDK's class also has getters such as getMsgId and getCustomContent; here msgId and
     * customContent have none.
     */
    public long getActionType() {
        return actionType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
