package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;

/** Stand-in for dkplayer's StandardVideoController: a line of text naming the title and the play state. */
public class StandardVideoController extends BaseVideoController {
    private final TextView mStateView;
    private String mTitle = "";

    public StandardVideoController(Context context) {
        super(context);
        mStateView = new TextView(context);
        mStateView.setTextColor(Color.WHITE);
        mStateView.setGravity(Gravity.CENTER);
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only the title is kept in this stub and isLive is ignored; dkplayer's
     * StandardVideoController instead adds its full set of control components, such as the title
     * bar and play controls.
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        mTitle = title == null ? "" : title;
    }

    @Override
    public void setPlayState(int playState) {
        String state;
        switch (playState) {
            case VideoView.STATE_PLAYING:
                state = "播放中";
                break;
            case VideoView.STATE_PAUSED:
                state = "已暂停";
                break;
            case VideoView.STATE_ERROR:
                state = "视频加载失败";
                break;
            default:
                state = "";
                break;
        }
        mStateView.setText(mTitle.isEmpty() ? state : mTitle + " " + state);
    }
}
