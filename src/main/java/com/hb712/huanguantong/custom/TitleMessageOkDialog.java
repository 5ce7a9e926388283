/*
 * Shows a dialog with a title, a message and one button, and hands the dialog to the caller's
 * listener when the button is tapped. The constructor sets the layout and fills every view, so the
 * dialog is ready to show once built. The click itself does not dismiss the dialog; the listener
 * must do that.
 */
package com.hb712.huanguantong.custom;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.widget.BaseDialog;

/**
 * A one-button message dialog. The button hands this dialog to the listener, which decides whether
 * to dismiss it.
 */
public class TitleMessageOkDialog extends BaseDialog {
    private TextView tv_title, tv_message, tv_1;
    private RelativeLayout rl_btn1;

    public TitleMessageOkDialog(Activity context, String title, String message, String okText, OnBtnClickListenner onBtnClickListenner) {
        super(context);
        setContentView(R.layout.dialog_title_message_1btn);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        // A null or empty title hides the title view entirely.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_message = findViewById(R.id.tv_message);
        tv_message.setText(message);
        tv_1 = findViewById(R.id.tv_1);
        tv_1.setText(okText);
        rl_btn1 = findViewById(R.id.rl_btn1);
        // The listener is captured from the constructor; a null listener makes the click throw
        // NullPointerException.
        rl_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnClickListenner.onclick(TitleMessageOkDialog.this);
            }
        });
    }

    public interface OnBtnClickListenner {
        void onclick(Dialog dialog);
    }
}
