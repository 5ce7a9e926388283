/*
 * Launch screen that gates entry on a stored agreement flag. Without the flag, it shows a
 * non-cancellable TipsDialog: confirming saves the flag and continues, while cancelling finishes
 * the activity. With the flag set, or after confirming, goMain starts push setup, then after two
 * seconds opens MainActivity or LoginActivity and finishes.
 */
package com.hb712.huanguantong.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.hb712.huanguantong.MainActivity;
import com.hb712.huanguantong.MyApplication;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.utils.SPUtil;
import com.hb712.huanguantong.widget.TipsDialog;

public class WelcomeActivity extends BaseActivity {
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If this activity is not the root of its task, this instance closes without showing
        // anything.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        changeStatusBarTextImgColor(false);
        setContentView(R.layout.activity_welcome);
        handler = new Handler();
        boolean isAgree = (boolean) SPUtil.get(context, "key_agree_yinsi", false);
        if (!isAgree) {
            TipsDialog tipsDialog = new TipsDialog(context) {
                @Override
                public void onSubmit() {
                    SPUtil.put(WelcomeActivity.this.context, "key_agree_yinsi", true);
                    goMain();
                }

                @Override
                public void oncancel() {
                    finish();
                }
            };
            tipsDialog.setCancelable(false);
            tipsDialog.setCanceledOnTouchOutside(false);
            tipsDialog.show();

        } else {
            goMain();
        }
    }

    private void goMain() {
        MyApplication.context.initPush();
        // The 2000 ms delay keeps the welcome layout on screen before switching.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopLoadingDialog();
                Intent intent = new Intent();
                // Main is chosen only when MyApplication.activities has more than one entry and a
                // user id is stored; otherwise the login screen opens.
                if (MyApplication.activities.size() > 1 && !TextUtils.isEmpty(SPUtil.getUserId())) {
                    intent.setClass(context, MainActivity.class);
                } else {
                    intent.setClass(context, LoginActivity.class);
                }
                startActivity(intent);
                finish();
            }
        }, 2000);
    }

}
