package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout's RefreshHeader. */
public interface RefreshHeader extends RefreshInternal {
}
