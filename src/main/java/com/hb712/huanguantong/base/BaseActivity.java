/*
 * Base for the app's activities. onCreate stores the activity as context and adds it to
 * MyApplication.activities; onDestroy closes any loading dialog and removes the activity, so the
 * shared list holds each activity from its creation to its destruction. Subclasses must call
 * super.onCreate before they use context or the helpers. The title helpers look up views by id in
 * whatever layout the subclass set, and they skip any view that is missing. The nested
 * LoadingDialog builds the progress popup in code and is reused across show calls.
 */
package com.hb712.huanguantong.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.hb712.huanguantong.MyApplication;
import com.hb712.huanguantong.R;

/**
 * 所有页面的基类：context、提示、加载框、标题栏，以及 MyApplication.activities 的登记。
 */
public class BaseActivity extends FragmentActivity {
    /**
     * 当前页面本身，onCreate 中赋值
     */
    protected Activity context;

    /**
     * Kept between calls so later showLoadingDialog calls reuse the same dialog; null until the
     * first show.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        MyApplication.activities.add(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so a dialog that is still showing does
        // not outlive its window.
        stopLoadingDialog();
        MyApplication.activities.remove(this);
        super.onDestroy();
    }

    public void toShortToast(String msg) {
        // Depends on context, so it works only after onCreate has set it.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载框；已显示时只更新文字
     */
    public void showLoadingDialog(String msg) {
        // The result is stored back: a new dialog on the first call, or the unchanged old one,
        // possibly null, when the activity is finishing.
        loadingDialog = LoadingDialog.show(this, loadingDialog, msg);
    }

    /**
     * 关闭加载框；未显示或重复调用时不做任何事
     */
    public void stopLoadingDialog() {
        LoadingDialog.stop(loadingDialog);
    }

    /**
     * 标题栏中间的标题（布局中的 title_name）
     */
    public void setTitleName(String title) {
        TextView titleName = findViewById(R.id.title_name);
        if (titleName != null) {
            titleName.setText(title);
        }
    }

    /**
     * 标题栏右侧文字按钮（rl_btn_right 里的 title_right_text），点击交给 listener
     */
    public void setTitleRightText(String text, View.OnClickListener listener) {
        TextView rightText = findViewById(R.id.title_right_text);
        if (rightText != null) {
            rightText.setText(text);
            rightText.setVisibility(View.VISIBLE);
        }
        // When the rl_btn_right container exists, it takes the click, so the whole button area
        // responds; only without it does the text itself get the listener.
        View rightButton = findViewById(R.id.rl_btn_right);
        if (rightButton != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(listener);
        } else if (rightText != null) {
            rightText.setOnClickListener(listener);
        }
    }

    /**
     * 状态栏文字和图标颜色：true 为深色（浅色背景），false 为白色（深色背景）
     */
    public void changeStatusBarTextImgColor(boolean isBlack) {
        // The light-status-bar flag exists from API 23; below that the call does nothing. Other
        // system UI flags are kept because only this one bit is set with OR or cleared with a
        // mask.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(isBlack ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 加载框由代码构建：圆角深色底、进度圈和一行文字。BaseFragment 也用它。
     */
    static class LoadingDialog extends Dialog {
        private final TextView text;

        LoadingDialog(Activity activity) {
            super(activity);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // 20dp in pixels. For example, density 3 gives 60px padding, a 30px corner radius and
            // a 30px gap above the text.
            int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
            layout.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            // Black at alpha 0xCC, roughly 80% opaque.
            bg.setColor(0xCC000000);
            bg.setCornerRadius(pad / 2f);
            layout.setBackground(bg);
            layout.addView(new ProgressBar(activity));
            text = new TextView(activity);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, pad / 2, 0, 0);
            layout.addView(text);
            setContentView(layout);
            // The user can neither press back nor tap outside to close it; only stop closes it.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            // The transparent window background lets only the rounded layout show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        /**
         * 已显示时只换文字；页面已关闭时不显示
         */
        static LoadingDialog show(Activity activity, LoadingDialog dialog, String msg) {
            // When the activity is finishing, the passed-in dialog is returned untouched, so the
            // caller's field keeps its value.
            if (activity == null || activity.isFinishing()) {
                return dialog;
            }
            if (dialog == null) {
                dialog = new LoadingDialog(activity);
            }
            dialog.text.setText(msg);
            // Shown only when hidden, so repeat calls change the text without showing it again.
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        }

        static void stop(LoadingDialog dialog) {
            // After dismissal the instance is kept, so the next show displays the same dialog
            // again.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
