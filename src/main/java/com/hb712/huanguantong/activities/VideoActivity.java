/*
 * Plays a single video whose URL arrives in the intent extra "url". open starts the screen with a
 * slide-up animation, and finish plays the matching slide-down. onCreate reads the extra, and
 * initData configures and starts the player. The lifecycle callbacks then pause, resume and
 * release that one VideoView, and the back key is offered to the player before the activity
 * closes.
 */
package com.hb712.huanguantong.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.base.BaseActivity;

public class VideoActivity extends BaseActivity {

    private String url = "";
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // This replaces the empty default, and becomes null if the caller passed no extra.
        url = getIntent().getStringExtra("url");
        initData();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_silent, R.anim.from_top_to_bottom);
    }
    public static void open(Activity activity, String url) {
        activity.startActivity(new Intent(activity, VideoActivity.class)
                .putExtra("url", url));

        activity.overridePendingTransition(R.anim.from_bottom_to_top, R.anim.anim_silent);
    }


    private void initData() {
        videoView = findViewById(R.id.player);
        videoView.setUrl(url);
        StandardVideoController controller = new StandardVideoController(this);

        controller.addDefaultControlComponent("", false);

        videoView.setVideoController(controller);
        // The controller and the player factory are both in place before start(), the call that
        // begins playback.
        videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        videoView.start();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (null != videoView)
            videoView.pause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != videoView)
            videoView.resume();

    }

    @Override
    protected void onDestroy() {
        // The player is released only here. onPause and onResume just suspend and continue it.
        if (null != videoView)
            videoView.release();
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // The player gets the back key first, and the activity closes through super only when the
        // player returns false.
        if (videoView != null && !videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // The on-screen back button follows the same path as the hardware key.
        this.onBackPressed();
    }

}
