package com.hikvision.hatomplayer;

import android.view.SurfaceHolder;

import com.hikvision.hatomplayer.core.Quality;

import java.util.Map;

/** Stand-in for Hikvision's HatomPlayer interface; int results are 0 for success. */
public interface HatomPlayer {
    void setSurfaceHolder(SurfaceHolder holder);

    void setPlayConfig(PlayConfig config);

    void setPlayStatusCallback(PlayCallback.PlayStatusCallback callback);

    void setDataSource(String url, Map<String, String> headers);

    boolean start();

    boolean stop();

    boolean pause();

    boolean resume();

    boolean seekPlayback(String time);

    int changeStream(Quality quality);

    int screenshot(String path, String thumbnailPath);

    int startRecordAndConvert(String mp4Path);

    int stopRecord();

    int enableAudio(boolean enable);

    long getOSDTime();
}
