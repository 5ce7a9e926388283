/*
 * Holds one company camera: name, seralNo, mn, channel number and token, plus a client-only
 * selection flag.
 */
package com.hb712.huanguantong.beans;

/**
 * 企业的摄像头
 */
public class VideoInfoBean {
    private String name;
    private String seralNo;
    private String mn;
    /**
     * A primitive int, so it reads 0 when never set, unlike the String fields, which read null.
     */
    private int channelNo;
    private String token;
    /**
     * 是否已经被选中了（仅客户端使用）
     **/
    private boolean isSelected = false;

    public String getName() {
        return name;
    }

    public String getSeralNo() {
        return seralNo;
    }

    public String getMn() {
        return mn;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getToken() {
        return token;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
