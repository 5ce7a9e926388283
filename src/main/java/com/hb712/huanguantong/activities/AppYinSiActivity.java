/*
 * Shows the privacy policy: after binding the title bar it reads the raw text resource
 * yinsizhengce and puts the whole text into tvText. Only the left title button acts, closing the
 * screen.
 */
package com.hb712.huanguantong.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.base.BaseActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AppYinSiActivity extends BaseActivity {
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;
    @BindView(R.id.ll_custom_title)
    LinearLayout llCustomTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_yin_si);
        ButterKnife.bind(this);
        setTitleName("隐私政策");
        // Runs after ButterKnife.bind because it writes to tvText, which is null until bound.
        readFromRaw();
    }

    @OnClick({R.id.rl_btn_left, R.id.rl_btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_btn_left:
                finish();
                break;
        }
    }

    /**
     * 读取raw中的yinsizhengce
     */
    private void readFromRaw() {
        String res = "";
        // Any read error leaves tvText with its layout text. The stream is closed either way.
        try (InputStream in = getResources().openRawResource(R.raw.yinsizhengce)) {

            res = readText(in);
            tvText.setText(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads line by line and appends \n after each line, so \r\n endings become \n and the result
     * always ends with a newline unless the resource is empty. InputStreamReader uses the platform
     * default charset here. The reader is not closed; the caller's try-with-resources closes the
     * underlying stream.
     */
    private String readText(InputStream is) throws Exception {
        InputStreamReader reader = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer buffer = new StringBuffer("");
        String str;
        while ((str = bufferedReader.readLine()) != null) {
            buffer.append(str);
            buffer.append("\n");
        }

        return buffer.toString();
    }
}
