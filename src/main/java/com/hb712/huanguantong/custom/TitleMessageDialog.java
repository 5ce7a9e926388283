/*
 * An abstract two-button message dialog: each subclass decides what the buttons do by implementing
 * btn1Click and btn2Click. The layout and texts are set in the constructor, so the dialog is ready
 * before it is shown.
 */
package com.hb712.huanguantong.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.widget.BaseDialog;

public abstract class TitleMessageDialog extends BaseDialog {
    private TextView tv_title, tv_message, tv_1, tv_2;
    private RelativeLayout rl_btn1, rl_btn2;

    public TitleMessageDialog(Context context, String title, String message, String btn1_string, String btn2_string) {
        super(context);
        setContentView(R.layout.dialog_title_message_2btn);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);//标题可传空
        // A null or empty title hides the title view with GONE, so it takes up no space.
        if(TextUtils.isEmpty(title)){
            tv_title.setVisibility(View.GONE);
        }else {
            tv_title.setVisibility(View.VISIBLE);
        }
        tv_message = findViewById(R.id.tv_message);
        tv_message.setText(message);
        tv_1 = findViewById(R.id.tv_1);
        tv_1.setText(btn1_string);
        tv_2 = findViewById(R.id.tv_2);
        tv_2.setText(btn2_string);
        rl_btn1 = findViewById(R.id.rl_btn1);
        // Neither handler dismisses the dialog, so subclasses must do that themselves.
        rl_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn1Click();
            }
        });
        rl_btn2 = findViewById(R.id.rl_btn2);
        rl_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn2Click();
            }
        });
    }

    public abstract void btn1Click();
    public abstract void btn2Click();
}
