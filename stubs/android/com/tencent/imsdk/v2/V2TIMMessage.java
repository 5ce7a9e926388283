package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMMessage: a sent text message. */
public class V2TIMMessage {
    private final String userID;
    private final String text;

    V2TIMMessage(String userID, String text) {
        this.userID = userID;
        this.text = text;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * The SDK's message gives its text through getTextElem, not through a getText method.
     */
    public String getText() {
        return text;
    }
}
