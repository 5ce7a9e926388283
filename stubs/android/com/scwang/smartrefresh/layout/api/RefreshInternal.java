package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** Stand-in for SmartRefreshLayout's RefreshInternal: a header or footer view told of each state. */
public interface RefreshInternal {
    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
