/*
 * Binds ChooseUserTypeActivity's three buttons into its fields and sends each button's clicks to
 * its onClick. All three buttons are both fields and click targets, so each view is kept here as
 * well. unbind clears the fields first, then removes the listeners through the kept references,
 * and it can run only once.
 */
package com.hb712.huanguantong.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;

public class ChooseUserTypeActivity_ViewBinding implements Unbinder {
  private ChooseUserTypeActivity target;

  /**
   * References for unbind: btn_zongguan, btn_qiye and btn_yunwei, in that order.
   */
  private View view7f09009f;

  private View view7f09009b;

  private View view7f09009e;

  /**
   * Searches the decor view, so it needs the content view already set.
   */
  public ChooseUserTypeActivity_ViewBinding(ChooseUserTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseUserTypeActivity_ViewBinding(final ChooseUserTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_zongguan is missing from the layout, with the message naming both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.btn_zongguan, "field 'btnZongguan' and method 'onClick'");
    target.btnZongguan = Utils.castView(view, R.id.btn_zongguan, "field 'btnZongguan'", Button.class);
    view7f09009f = view;
    // Debounced like the other listeners, so a fast double tap delivers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qiye, "field 'btnQiye' and method 'onClick'");
    target.btnQiye = Utils.castView(view, R.id.btn_qiye, "field 'btnQiye'", Button.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yunwei, "field 'btnYunwei' and method 'onClick'");
    target.btnYunwei = Utils.castView(view, R.id.btn_yunwei, "field 'btnYunwei'", Button.class);
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseUserTypeActivity target = this.target;
    // Throws on a repeated unbind instead of clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnZongguan = null;
    target.btnQiye = null;
    target.btnYunwei = null;

    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
  }
}
