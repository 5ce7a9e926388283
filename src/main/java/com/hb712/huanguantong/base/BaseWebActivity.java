/*
 * Base activity for web pages that, when destroyed, stops loading the layout's web_view, detaches
 * it from its parent and destroys it, all before the normal teardown.
 */
package com.hb712.huanguantong.base;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.hb712.huanguantong.R;

/**
 * 网页页面的基类：页面关闭时释放布局里的 WebView（web_view）。
 */
public class BaseWebActivity extends BaseActivity {

    @Override
    protected void onDestroy() {
        // Null when the layout has no view with id web_view, and then the cleanup is skipped.
        WebView webView = findViewById(R.id.web_view);
        if (webView != null) {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }
}
