package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for dkplayer's BaseVideoController: told of each play state by its VideoView. */
public abstract class BaseVideoController extends FrameLayout {
    public BaseVideoController(Context context) {
        super(context);
    }

    public abstract void setPlayState(int playState);
}
