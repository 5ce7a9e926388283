/*
 * Binds BanGongListActivity's tab views, pager and tab labels into its fields, and sends clicks on
 * both tab buttons and the left title button to its single onClick. The left button is only wired
 * for clicks and gets no field, so only this binding keeps a reference to it. unbind clears the
 * seven fields, then removes the three listeners through the kept view references.
 */
package com.hb712.huanguantong.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.widget.MyViewPager;

public class BanGongListActivity_ViewBinding implements Unbinder {
  private BanGongListActivity target;

  /**
   * The three kept clickable views are the company tab, the device tab and the left title button,
   * in that order.
   */
  private View view7f0903af;

  private View view7f0903b0;

  private View view7f0903a1;

  public BanGongListActivity_ViewBinding(BanGongListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BanGongListActivity_ViewBinding(final BanGongListActivity target, View source) {
    this.target = target;

    View view;
    // The indicator views are bound as plain View, so no cast check applies to them.
    target.vTabCompanyAdd = Utils.findRequiredView(source, R.id.v_tab_company_add, "field 'vTabCompanyAdd'");
    view = Utils.findRequiredView(source, R.id.rl_tab_company_add, "field 'rlTabCompanyAdd' and method 'onClick'");
    target.rlTabCompanyAdd = Utils.castView(view, R.id.rl_tab_company_add, "field 'rlTabCompanyAdd'", RelativeLayout.class);
    view7f0903af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vTabDeviceAdd = Utils.findRequiredView(source, R.id.v_tab_device_add, "field 'vTabDeviceAdd'");
    view = Utils.findRequiredView(source, R.id.rl_tab_device_add, "field 'rlTabDeviceAdd' and method 'onClick'");
    target.rlTabDeviceAdd = Utils.castView(view, R.id.rl_tab_device_add, "field 'rlTabDeviceAdd'", RelativeLayout.class);
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
    // Wired for clicks only, so the activity switch reaches its rl_btn_left case through this
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "method 'onClick'");
    view7f0903a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BanGongListActivity target = this.target;
    // Nulling target first makes a second unbind call fail here rather than touch the cleared
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTabCompanyAdd = null;
    target.rlTabCompanyAdd = null;
    target.vTabDeviceAdd = null;
    target.rlTabDeviceAdd = null;
    target.viewPager = null;
    target.tvTab1 = null;
    target.tvTab2 = null;

    view7f0903af.setOnClickListener(null);
    view7f0903af = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
    // Removing the listener drops the anonymous class's reference to the activity held by the left
    // button.
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
  }
}
