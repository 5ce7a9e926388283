package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/** Stand-in for SmartRefreshLayout's ClassicsHeader: a line of text that follows the state. */
public class ClassicsHeader extends TextView implements RefreshHeader {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    /**
     * This header is only centered text, while the library's ClassicsHeader also shows arrow and
     * progress images and a last-update time.
     */
    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("下拉可以刷新");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.ReleaseToRefresh) {
            setText("释放立即刷新");
        } else if (newState == RefreshState.Refreshing) {
            setText("正在刷新...");
        } else if (newState == RefreshState.None && oldState == RefreshState.Refreshing) {
            setText("刷新完成");
        } else {
            setText("下拉可以刷新");
        }
    }
}
