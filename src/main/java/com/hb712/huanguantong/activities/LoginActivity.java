/*
 * Runs the login screen: it restores saved choices, lets the user toggle them, and sends the
 * credentials through PostLogin. On success it stores the user's details and opens MainActivity.
 * The remember-password, auto-login and approval choices live both in fields and in SPUtil keys,
 * and every toggle writes the new value straight back. onCreate restores remember-password before
 * auto-login because an automatic login reads the password field that the restore just filled. An
 * automatic login starts inside onCreate before the approval choice is restored. All login
 * attempts go through login(), which validates input, shows the loading dialog, and closes it on
 * every response path.
 */
package com.hb712.huanguantong.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hb712.huanguantong.MainActivity;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostLogin;
import com.hb712.huanguantong.utils.FastDoubleClickUtils;
import com.hb712.huanguantong.utils.SPUtil;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.ll_set_ip)
    LinearLayout llSetIp;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_save_psw)
    LinearLayout llSavePsw;
    @BindView(R.id.ll_is_approval)
    LinearLayout llIsApproval;
    @BindView(R.id.ll_auto_login)
    LinearLayout llAutoLogin;
    @BindView(R.id.iv_show_psw)
    ImageView ivShowPsw;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.iv_check_is_approval)
    ImageView ivCheckIsApproval;
    @BindView(R.id.iv_check_rem_psw)
    ImageView ivCheckRemPsw;
    @BindView(R.id.tv_check_rem_psw)
    TextView tvCheckRemPsw;
    @BindView(R.id.iv_check_auto)
    ImageView ivCheckAuto;
    @BindView(R.id.tv_check_auto)
    TextView tvCheckAuto;
    /**
     * The first three flags mirror SPUtil keys; isShowPsw lives only in memory and resets each
     * time the screen is created.
     */
    private boolean isRememberPw = false;
    private boolean isAutoLogin = false;
    private boolean isCheckedApproval = false;
    private boolean isShowPsw = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarTextImgColor(false);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // The cast relies on SPUtil returning a Boolean for this key, with false when nothing is
        // stored.
        isRememberPw = (boolean) SPUtil.get(context, "key_login_remember_pw", false);
        edtUserName.setText(SPUtil.get(context, "key_login_user_name", "").toString());
        // The saved password is restored only when remember-password is on; otherwise the field
        // starts empty even if a password key exists.
        edtPassword.setText(isRememberPw ? SPUtil.get(context, "key_login_password", "").toString() : "");
        swithRemember(isRememberPw);

        isAutoLogin = (boolean) SPUtil.get(context, "key_login_auto_login", false);

        swithAutoLogin(isAutoLogin);
        // If the restored password is empty, login() stops at its empty-field check and shows a
        // toast instead of sending a request.
        if (isAutoLogin)
            login();

        isCheckedApproval = (boolean) SPUtil.get(context, "key_login_check_is_appoval", false);
        swithIsApproval(isCheckedApproval);
    }

    @OnClick({R.id.btn_login, R.id.ll_set_ip, R.id.ll_save_psw, R.id.ll_is_approval, R.id.ll_auto_login, R.id.iv_show_psw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:

                // Drops a tap that FastDoubleClickUtils judges too close to the last one, so one
                // gesture cannot send two login requests.
                if (FastDoubleClickUtils.isFastDoubleClick())
                    return;

                login();
                break;
            case R.id.ll_set_ip:

                if (FastDoubleClickUtils.isFastDoubleClick())
                    return;
                break;
            case R.id.ll_save_psw:
                // While auto-login is on, remember-password cannot be switched off, which keeps
                // the rule that auto-login implies a remembered password.
                if (!isAutoLogin) {
                    isRememberPw = !isRememberPw;
                    swithRemember(isRememberPw);
                    SPUtil.put(context, "key_login_remember_pw", isRememberPw);
                }
                break;
            case R.id.ll_is_approval:
                isCheckedApproval = !isCheckedApproval;
                SPUtil.put(context, "key_login_check_is_appoval", isCheckedApproval);
                swithIsApproval(isCheckedApproval);
                break;
            case R.id.ll_auto_login:
                isAutoLogin = !isAutoLogin;
                SPUtil.put(context, "key_login_auto_login", isAutoLogin);
                swithAutoLogin(isAutoLogin);
                // Turning auto-login on forces remember-password on as well; turning it off leaves
                // remember-password as it was.
                if (isAutoLogin) {
                    isRememberPw = true;
                    swithRemember(isRememberPw);
                    SPUtil.put(context, "key_login_remember_pw", isRememberPw);
                }
                break;
            case R.id.iv_show_psw:
                showPsw();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // 未关闭的加载框
        stopLoadingDialog();
    }

    /**
     * 显示或隐藏密码
     */
    private void showPsw() {
        isShowPsw = !isShowPsw;
        ivShowPsw.setImageResource(isShowPsw ? R.mipmap.psw_show : R.mipmap.psw_unshow);
        // The password field switches between visible-password and masked-password text types,
        // both kept in the text class.
        edtPassword.setInputType(isShowPsw ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Changing the input type can move the cursor, so it is put back after the last character.
        edtPassword.setSelection(edtPassword.getText().length());
    }

    /**
     * 切换记住密码选择
     */
    private void swithRemember(boolean isChecked) {
        ivCheckRemPsw.setImageResource(isChecked ? R.mipmap.login_checkd : R.mipmap.login_unchecked);
        tvCheckRemPsw.setTextColor(getResources().getColor(isChecked ? R.color.color_3571f6 : R.color.color_9a9a9a));
    }

    /**
     * 切换自动登录选择
     */
    private void swithAutoLogin(boolean isChecked) {
        ivCheckAuto.setImageResource(isChecked ? R.mipmap.login_checkd : R.mipmap.login_unchecked);
        tvCheckAuto.setTextColor(getResources().getColor(isChecked ? R.color.color_3571f6 : R.color.color_9a9a9a));

    }

    /**
     * 切换是否审核选择
     */
    private void swithIsApproval(boolean isChecked) {
        ivCheckIsApproval.setImageResource(isChecked ? R.mipmap.login_checkd : R.mipmap.login_unchecked);
    }

    //登陆
    private void login() {
        // The user name is checked first; an empty field shows a toast and no dialog or request is
        // started.
        if (TextUtils.isEmpty(edtUserName.getText().toString())) {
            toShortToast("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(edtPassword.getText().toString())) {
            toShortToast("请输入密码");
            return;
        }
        // The dialog opened here is closed in every branch of both callbacks below, and onStop
        // also closes it if the screen stops first.
        showLoadingDialog("登录中...");
        new PostLogin(edtUserName.getText().toString(), edtPassword.getText().toString()).post(new ApiListener() {
            @Override
            public void success(ApiUtil apiUtil) {
                PostLogin loginData = (PostLogin) apiUtil;
                // An empty user type means no role is assigned: the screen stays open and nothing
                // is written to SPUtil.
                if (TextUtils.isEmpty(loginData.mResponse.getUserType())) {
                    stopLoadingDialog();
                    toShortToast("该用户未分配角色,请联系管理员分配角色后使用！");
                } else {
                    // The user name is saved whatever the remember flag says, so onCreate always
                    // refills it.
                    SPUtil.put(context, "key_login_user_name", edtUserName.getText().toString());
                    SPUtil.put(context, "key_user_id", loginData.mResponse.getUserId());
                    SPUtil.put(context, "key_user_type", loginData.mResponse.getUserType());
                    // Company and area keys are written only when a company id comes back;
                    // otherwise the values from any earlier login stay stored.
                    if (!TextUtils.isEmpty(loginData.mResponse.getCompanyId())) {
                        SPUtil.put(context, "key_user_company_id", loginData.mResponse.getCompanyId());
                        SPUtil.put(context, "key_user_company_name", loginData.mResponse.getCompanyName());
                        SPUtil.put(context, "key_user_area_name", loginData.mResponse.getAreaName());
                        SPUtil.put(context, "key_user_area_id", loginData.mResponse.getAreaId());
                    }
                    // The password is stored only when remember-password is on; otherwise it is
                    // overwritten with "", so the next start shows an empty field.
                    if (isRememberPw) {
                        SPUtil.put(context, "key_login_password", edtPassword.getText().toString());
                    } else {
                        SPUtil.put(context, "key_login_password", "");
                    }
                    Intent intent = new Intent();
                    intent.setClass(context, MainActivity.class);
                    context.startActivity(intent);
                    stopLoadingDialog();
                    // finish() removes the login screen after MainActivity starts, so going back
                    // does not return here.
                    finish();
                }
            }

            @Override
            public void failrure(ApiUtil apiUtil) {
                // On failure the server's message in apiUtil.msg is shown, and the entered values
                // stay in place so the user can retry.
                Log.d("httpcallfail:", apiUtil.toString());
                stopLoadingDialog();
                toShortToast(apiUtil.msg);
            }
        });
    }
}
