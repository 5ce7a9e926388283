/*
 * Binds the back area and the title of a TestIMActivity to its fields and sends clicks on both to
 * its onClick. unbind clears the fields and removes the listeners, and a second call throws.
 */
package com.hb712.huanguantong.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;

public class TestIMActivity_ViewBinding implements Unbinder {
  private TestIMActivity target;

  private View view7f0903a1;

  private View view7f090461;

  @UiThread
  public TestIMActivity_ViewBinding(TestIMActivity target) {
    // Searches under the window's decor view, which needs the content view set first or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestIMActivity_ViewBinding(final TestIMActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onClick'");
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    view7f0903a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_name, "field 'titleName' and method 'onClick'");
    target.titleName = Utils.castView(view, R.id.title_name, "field 'titleName'", TextView.class);
    view7f090461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestIMActivity target = this.target;
    // Fails on a second unbind; the target is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBtnLeft = null;
    target.titleName = null;

    // Listeners are removed before the views are dropped, because each listener holds the
    // activity.
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
    view7f090461.setOnClickListener(null);
    view7f090461 = null;
  }
}
