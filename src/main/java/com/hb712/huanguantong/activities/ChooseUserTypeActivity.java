/*
 * Inflates the user type layout and binds its three buttons through ButterKnife, sending clicks on
 * all three to onClick.
 */
package com.hb712.huanguantong.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.base.BaseActivity;

public class ChooseUserTypeActivity extends BaseActivity {

    @BindView(R.id.btn_zongguan)
    Button btnZongguan;
    @BindView(R.id.btn_qiye)
    Button btnQiye;
    @BindView(R.id.btn_yunwei)
    Button btnYunwei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_user_type);
        // Must come after setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_zongguan, R.id.btn_qiye, R.id.btn_yunwei})
    public void onClick(View view) {
        if (view.getId() != R.id.btn_qiye) {
        }
    }
}
