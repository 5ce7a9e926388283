/*
 * Shows one drawable resource, chosen by the caller, in a zoomable PhotoView, and closes with a
 * custom exit animation. Callers start it through open, which passes the resource id as the "res"
 * extra.
 */
package com.hb712.huanguantong.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.imagepreview.StatusBarUtils;

public class ImageActivity extends BaseActivity {
    private int res;
    private PhotoView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        StatusBarUtils.setStatusBarTransparent(this);
        ButterKnife.bind(this);
        // When the "res" extra is absent, -1 is read, and initData then leaves the image empty.
        res = getIntent().getIntExtra("res", -1);
        initData();

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Puts the resource id under the "res" key that onCreate reads back, and launches from the
     * given activity.
     */
    public static void open(Activity activity, int res) {
        activity.startActivity(new Intent(activity, ImageActivity.class).putExtra("res", res));
    }

    private void initData() {
        imageView = findViewById(R.id.image);
        // A value of -1 means no image was passed, so setImageResource is skipped.
        if (res != -1) {
            imageView.setImageResource(res);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Enter animation 0 means none, and photoview_close animates the closing screen. It is set
        // after super.onBackPressed so it applies to the finishing transition.
        overridePendingTransition(0, R.anim.photoview_close);
    }

    /**
     * Bound by ButterKnife.bind in onCreate. Tapping title_image takes the same path as the back
     * key, including its close animation.
     */
    @OnClick(R.id.title_image)
    public void onViewClicked() {
        onBackPressed();
    }
}
