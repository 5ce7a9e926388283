/*
 * Wraps Android's Dialog so every instance uses the R.style.BaseDialog theme, set through its
 * single constructor; the two overrides only pass through to Dialog.
 */
package com.hb712.huanguantong.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.hb712.huanguantong.R;

public class BaseDialog extends Dialog{


    public BaseDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
