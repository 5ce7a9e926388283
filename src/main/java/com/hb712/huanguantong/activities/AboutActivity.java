/*
 * Shows an About screen: the app name with its installed version, plus company phone, email,
 * website and name fetched through PostAboutAppInfo. Tapping the phone, email or website row hands
 * the displayed text to the dialer, a mail app chooser or a browser. The rows act on whatever text
 * is showing, so before the fetch fills them in they use the layout's text.
 */
package com.hb712.huanguantong.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.hb712.huanguantong.beans.AppInfoBean;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostAboutAppInfo;
import com.hb712.huanguantong.utils.FastDoubleClickUtils;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_web_home)
    TextView tvWebHome;
    @BindView(R.id.ll_web_home)
    LinearLayout llWebHome;
    @BindView(R.id.tv_app_name_version)
    TextView tvAppNameVersion;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // Binding must follow setContentView, since the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitleName("关于软件");

        // With a versionName of 2.1, the line reads as the app_name string, a space, then 2.1; if
        // the package lookup fails the line keeps its layout text.
        try {
            // 获取当前应用的包信息以显示版本号
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tvAppNameVersion.setText(getResources().getText(
                    R.string.app_name) + " " + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 联系我们
        new PostAboutAppInfo().post(new ApiListener() {
            @Override
            public void success(ApiUtil api) {
                // The callback receives the request object itself, so the parsed response is read
                // from its mResponse after the cast.
                PostAboutAppInfo thisApi = (PostAboutAppInfo) api;
                AppInfoBean body = thisApi.mResponse;
                tvTel.setText(body.getCompanyPhone());
                tvEmail.setText(body.getCompanyEmail());
                tvWebHome.setText(body.getCompanyUrl());
                tvCompanyName.setText("@" + body.getCompanyName());
            }

            @Override
            public void failrure(ApiUtil api) {

            }
        });
    }

    /**
     * Starts the screen with no extras and no task flags, so context should be an Activity.
     */
    public static void open(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_btn_left, R.id.rl_btn_right, R.id.ll_tel, R.id.ll_email, R.id.ll_web_home,
            R.id.tv_app_name_version})
    public void onClick(View view) {
        // Rapid repeat taps are dropped here, in addition to the debouncing done by the click
        // binding.
        if (FastDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_tel:
                Intent dialIntent = new Intent();
                dialIntent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Uri telUri = Uri.parse("tel:" + tvTel.getText().toString());
                dialIntent.setData(telUri);
                startActivity(dialIntent);
                break;
            case R.id.ll_email:
                // ACTION_SENDTO with a mailto URI lets only mail apps answer, and the chooser
                // lists them under the given title.
                Uri mailUri = Uri.parse("mailto:" + tvEmail.getText().toString());
                String[] email = {tvEmail.getText().toString()};
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO, mailUri);
                startActivity(Intent.createChooser(mailIntent, "请选择邮件类应用"));
                break;
            case R.id.ll_web_home:
                Uri webUri = Uri.parse("http://" + tvWebHome.getText().toString().trim());
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
                startActivity(webIntent);
                break;
            case R.id.rl_btn_left:
                finish();
                break;
        }
    }
}
