package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout's RefreshState. */
public enum RefreshState {
    /**
     * The library's RefreshState has more states than these, such as RefreshFinish and LoadFinish.
     */
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
