/*
 * Wires WebActivity's views. rl_btn_left and tv_title go into rlBtnLeft and titleName, and both
 * send clicks to onClick; web_view and iv_down_up are only assigned to webView and ivDownUp.
 * unbind nulls all four fields, but only the two clickable views need their listeners removed, so
 * only those two are kept here.
 */
package com.hb712.huanguantong.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    /**
     * Kept solely so unbind can detach their click listeners.
     */
    private View rlBtnLeftView;
    private View titleNameView;

    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        // The same local is reused for each lookup, and every required lookup fails with its
        // description when its id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onClick'");
        target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
        rlBtnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'titleName' and method 'onClick'");
        target.titleName = Utils.castView(view, R.id.tv_title, "field 'titleName'", TextView.class);
        titleNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.ivDownUp = Utils.findRequiredViewAsType(source, R.id.iv_down_up, "field 'ivDownUp'", ImageView.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // Throws on a second call, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBtnLeft = null;
        target.titleName = null;
        target.webView = null;
        target.ivDownUp = null;

        rlBtnLeftView.setOnClickListener(null);
        rlBtnLeftView = null;
        titleNameView.setOnClickListener(null);
        titleNameView = null;
    }
}
