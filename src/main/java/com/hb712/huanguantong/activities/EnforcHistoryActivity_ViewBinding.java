/*
 * Connects EnforcHistoryActivity's fields to views in its layout and removes those connections
 * again. The constructor looks up each required view in the source tree, casts it into the
 * activity's field and wires the two title buttons. unbind then clears every field and listener,
 * and it may run only once. The one-argument constructor searches the window's decor view, so it
 * must run after setContentView.
 */
package com.hb712.huanguantong.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds EnforcHistoryActivity's title bar, list, refresh layout and empty label, and sends the two
 * title buttons' clicks to target.onBindClick.
 */
public class EnforcHistoryActivity_ViewBinding implements Unbinder {
  private EnforcHistoryActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View rlBtnLeftClickable;

  private View rlBtnRightClickable;

  public EnforcHistoryActivity_ViewBinding(EnforcHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnforcHistoryActivity_ViewBinding(final EnforcHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the quoted text names the field and handler in
    // the error message.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onBindClick'");
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    rlBtnLeftClickable = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onBindClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_right, "field 'rlBtnRight' and method 'onBindClick'");
    target.rlBtnRight = Utils.castView(view, R.id.rl_btn_right, "field 'rlBtnRight'", RelativeLayout.class);
    rlBtnRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llCustomTitle = Utils.findRequiredViewAsType(source, R.id.ll_custom_title, "field 'llCustomTitle'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    EnforcHistoryActivity target = this.target;
    // A second unbind fails immediately instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBtnLeft = null;
    target.rlBtnRight = null;
    target.llCustomTitle = null;
    target.rv = null;
    target.smartRefresh = null;
    target.tvEmpty = null;

    // Listeners are removed through the kept views because the target's fields were cleared just
    // above.
    rlBtnLeftClickable.setOnClickListener(null);
    rlBtnLeftClickable = null;
    rlBtnRightClickable.setOnClickListener(null);
    rlBtnRightClickable = null;
  }
}
