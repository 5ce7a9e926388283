/*
 * Holds the URL of one video playback.
 */
package com.hb712.huanguantong.beans;

/**
 * 视频回放地址
 */
public class VideoPalyBackData {
    private String url;

    public String getUrl() {
        return url;
    }
}
