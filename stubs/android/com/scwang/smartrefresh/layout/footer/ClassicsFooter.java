package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/** Stand-in for SmartRefreshLayout's ClassicsFooter: a line of text that follows the state. */
public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    /**
     * This footer is only centered text, while the library's ClassicsFooter also shows arrow and
     * progress images.
     */
    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.ReleaseToLoad) {
            setText("释放立即加载");
        } else if (newState == RefreshState.Loading) {
            setText("正在加载...");
        } else if (newState == RefreshState.None && oldState == RefreshState.Loading) {
            setText("加载完成");
        } else {
            setText("上拉加载更多");
        }
    }
}
