/*
 * Connects TestRoundMenuActivity to its layout: it finds the view with id rmv, stores it in the
 * activity's rmv field as a RoundMenuView, and routes that view's clicks to onBindClick. unbind
 * reverses this by clearing the field and the listener, so the view no longer holds the activity.
 */
package com.hb712.huanguantong.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.widget.RoundMenuView;

public class TestRoundMenuActivity_ViewBinding implements Unbinder {
    private TestRoundMenuActivity target;

    private View rmvView;

    public TestRoundMenuActivity_ViewBinding(TestRoundMenuActivity target) {
        // With no explicit root, every lookup searches the activity's whole window through its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TestRoundMenuActivity_ViewBinding(final TestRoundMenuActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rmv, "field 'rmv' and method 'onBindClick'");
        target.rmv = Utils.castView(view, R.id.rmv, "field 'rmv'", RoundMenuView.class);
        rmvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TestRoundMenuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rmv = null;

        rmvView.setOnClickListener(null);
        rmvView = null;
    }
}
