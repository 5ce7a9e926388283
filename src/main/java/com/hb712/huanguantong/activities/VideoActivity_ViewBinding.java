/*
 * Binds VideoActivity's rl_back view so its clicks call onViewClicked. No field is assigned; the
 * view is kept only so unbind can detach the listener.
 */
package com.hb712.huanguantong.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    private View rlBackView;

    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(final VideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the layout has no rl_back view.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        // Guards against a second unbind, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
