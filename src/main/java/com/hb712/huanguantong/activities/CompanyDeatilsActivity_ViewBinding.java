/*
 * Binds CompanyDeatilsActivity's title bar views and fragment container into its fields, and sends
 * clicks on the left button and the title text to its onClick. Those two clickable views are kept
 * here so unbind can remove their listeners after clearing the five fields. unbind nulls target
 * first, so a second call throws.
 */
package com.hb712.huanguantong.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;

public class CompanyDeatilsActivity_ViewBinding implements Unbinder {
  private CompanyDeatilsActivity target;

  /**
   * Kept references for the left button and the title text, the only views this binding gives
   * listeners.
   */
  private View view7f0903a1;

  private View view7f090461;

  public CompanyDeatilsActivity_ViewBinding(CompanyDeatilsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyDeatilsActivity_ViewBinding(final CompanyDeatilsActivity target, View source) {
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
    // The title text is both a field and a click target, so tapping the factory name reaches
    // onClick.
    view = Utils.findRequiredView(source, R.id.title_name, "field 'titleName' and method 'onClick'");
    target.titleName = Utils.castView(view, R.id.title_name, "field 'titleName'", TextView.class);
    view7f090461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    // Only bound as a field; this binding sets no click listener on the right button.
    target.rlBtnRight = Utils.findRequiredViewAsType(source, R.id.rl_btn_right, "field 'rlBtnRight'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CompanyDeatilsActivity target = this.target;
    // A repeated unbind fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBtnLeft = null;
    target.titleName = null;
    target.titleRightText = null;
    target.rlBtnRight = null;
    target.container = null;

    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
    view7f090461.setOnClickListener(null);
    view7f090461 = null;
  }
}
