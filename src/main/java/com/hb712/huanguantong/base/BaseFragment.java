/*
 * Base fragment that keeps its host Activity for toasts and a loading dialog, and stops that
 * dialog before its view is destroyed.
 */
package com.hb712.huanguantong.base;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * 所有 Fragment 的基类：宿主 Activity 作为 context，提示和加载框。
 */
public class BaseFragment extends Fragment {
    /**
     * 宿主 Activity，onAttach 中赋值
     */
    protected Activity context;

    private BaseActivity.LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity; context stays null
        // until this runs.
        this.context = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        stopLoadingDialog();
        super.onDestroyView();
    }

    public void toShortToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog(String msg) {
        // Passes the previous dialog in and stores what comes back, so stopLoadingDialog acts on
        // the latest one.
        loadingDialog = BaseActivity.LoadingDialog.show(context, loadingDialog, msg);
    }

    public void stopLoadingDialog() {
        BaseActivity.LoadingDialog.stop(loadingDialog);
    }
}
