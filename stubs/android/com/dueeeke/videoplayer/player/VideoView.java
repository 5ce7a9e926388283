package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

import java.io.File;

/**
 * Stand-in for dkplayer's VideoView (a video renderer: plain stand-in, nothing is decoded). It takes the URL
 * and reports its state (getCurrentPlayState, and to its controller): start() plays an http(s)/rtsp URL or
 * an existing local file, else it is in error; pause, resume and release follow. It has no full screen, so
 * onBackPressed returns false.
 */
public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    private String mUrl;
    private BaseVideoController mController;
    private int mPlayState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(mPlayState);
        }
    }

    /**
     * The factory is ignored in this stub; dkplayer's VideoView uses it to create the player that
     * decodes the video.
     */
    public void setPlayerFactory(PlayerFactory playerFactory) {
    }

    /**
     * In this stub the state jumps straight to playing or error; dkplayer's VideoView first passes
     * through its preparing states and reports errors from the player later.
     */
    public void start() {
        boolean playable = mUrl != null && (mUrl.matches("(?i)(https?|rtsp|rtmp)://.+") || new File(mUrl).isFile());
        setPlayState(playable ? STATE_PLAYING : STATE_ERROR);
    }

    public void pause() {
        if (mPlayState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        setPlayState(STATE_IDLE);
    }

    public boolean onBackPressed() {
        return false;
    }

    public int getCurrentPlayState() {
        return mPlayState;
    }

    private void setPlayState(int state) {
        mPlayState = state;
        if (mController != null) {
            mController.setPlayState(state);
        }
    }
}
