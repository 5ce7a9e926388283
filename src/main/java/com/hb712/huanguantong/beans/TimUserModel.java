/*
 * Holds one chat user of a company: its timId and timNick.
 */
package com.hb712.huanguantong.beans;

/**
 * 企业的聊天用户
 */
public class TimUserModel {
    private String timId;
    private String timNick;

    public String getTimId() {
        return timId;
    }

    public String getTimNick() {
        return timNick;
    }
}
