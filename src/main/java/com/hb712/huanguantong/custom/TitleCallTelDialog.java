/*
 * Shows a name and a phone number, and passes a tap on the call button to the listener the caller
 * supplies, handing over this dialog so the listener can dismiss it. The layout is built in
 * onCreate, with the title feature removed before the content is set.
 */
package com.hb712.huanguantong.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb712.huanguantong.R;

public class TitleCallTelDialog extends Dialog {
    private String user_name;
    private String user_tel;
    private OnBtnClickListenner onBtnClickListenner;
    private TextView tv_user_tel;
    private TextView tv_user_name;
    private RelativeLayout rl_btn_call;

    public TitleCallTelDialog(Context context, String user_name, String user_tel, OnBtnClickListenner onBtnClickListenner) {
        super(context);
        this.user_name = user_name;
        this.user_tel = user_tel;
        this.onBtnClickListenner = onBtnClickListenner;
    }

    public void setCanceable(boolean cancelable) {
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_title_company_tel, null);
        setContentView(view);

        //获取界面控件
        tv_user_name = view.findViewById(R.id.tv_user_name);
        tv_user_tel = view.findViewById(R.id.tv_user_tel);
        rl_btn_call = view.findViewById(R.id.rl_btn_call);
        tv_user_name.setText(user_name);
        tv_user_tel.setText(user_tel);

        //拨打电话按钮
        rl_btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must not be null, since it is called without a check; this dialog
                // does not dismiss itself.
                onBtnClickListenner.onclick(TitleCallTelDialog.this);
            }
        });
    }

    /**
     * Receives the dialog instance so the click handler can dismiss it or keep it open.
     */
    public interface OnBtnClickListenner {
        void onclick(Dialog dialog);
    }
}
