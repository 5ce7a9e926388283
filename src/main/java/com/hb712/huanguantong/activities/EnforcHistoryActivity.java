package com.hb712.huanguantong.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Screen that binds a title bar, a list inside a SmartRefreshLayout, and an empty-state label.
 */
public class EnforcHistoryActivity extends BaseActivity {
    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;
    @BindView(R.id.ll_custom_title)
    LinearLayout llCustomTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * setContentView must come before ButterKnife.bind so the bound ids exist in the view tree.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enforc_history);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_btn_left, R.id.rl_btn_right})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.rl_btn_left:
                break;
            case R.id.rl_btn_right:
                break;
        }
    }

}
