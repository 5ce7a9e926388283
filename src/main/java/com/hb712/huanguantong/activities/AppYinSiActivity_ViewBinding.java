/*
 * Binds AppYinSiActivity's title bar, custom title container and text view, and sends clicks on
 * the left and right title buttons to target.onClick. unbind clears all five fields and both
 * listeners, and throws if called a second time. Build it only once the content view is set,
 * because every lookup is required.
 */
package com.hb712.huanguantong.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;

public class AppYinSiActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, marking the bindings as cleared.
   */
  private AppYinSiActivity target;

  /**
   * Kept so unbind can remove the listener after target.rlBtnLeft is nulled.
   */
  private View rlBtnLeftView;

  private View rlBtnRightView;

  public AppYinSiActivity_ViewBinding(AppYinSiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or mismatched type throws here with the quoted field description.
   */
  public AppYinSiActivity_ViewBinding(final AppYinSiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onClick'");
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    rlBtnLeftView = view;
    // Both buttons forward to the one onClick, which tells them apart by view id; rapid repeat
    // clicks are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_right, "field 'rlBtnRight' and method 'onClick'");
    target.rlBtnRight = Utils.castView(view, R.id.rl_btn_right, "field 'rlBtnRight'", RelativeLayout.class);
    rlBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCustomTitle = Utils.findRequiredViewAsType(source, R.id.ll_custom_title, "field 'llCustomTitle'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    AppYinSiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBtnLeft = null;
    target.titleName = null;
    target.rlBtnRight = null;
    target.llCustomTitle = null;
    target.tvText = null;

    // Listeners are detached through the stored views, since the activity fields are already null.
    rlBtnLeftView.setOnClickListener(null);
    rlBtnLeftView = null;
    rlBtnRightView.setOnClickListener(null);
    rlBtnRightView = null;
  }
}
