package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout's RefreshFooter. */
public interface RefreshFooter extends RefreshInternal {
}
