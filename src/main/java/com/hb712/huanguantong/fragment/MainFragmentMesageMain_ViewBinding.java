/*
 * Binds MainFragmentMesageMain's two tab rows, their indicator views and labels, and its pager.
 * Taps on the two tab rows go to its onClick through debounced listeners. unbind, allowed once,
 * clears those fields and detaches both listeners.
 */
package com.hb712.huanguantong.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.widget.MyViewPager;

public class MainFragmentMesageMain_ViewBinding implements Unbinder {
  private MainFragmentMesageMain target;

  /**
   * Kept so unbind can remove the listener from the first tab row.
   */
  private View rlTab1View;

  private View rlTab2View;

  public MainFragmentMesageMain_ViewBinding(final MainFragmentMesageMain target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_tab_1, "field 'rlTab1' and method 'onClick'");
    target.rlTab1 = Utils.castView(view, R.id.rl_tab_1, "field 'rlTab1'", RelativeLayout.class);
    rlTab1View = view;
    // Taps that come before the main thread re-enables debounced clicks are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vTab1 needs no cast, so the untyped required lookup fills it directly.
    target.vTab1 = Utils.findRequiredView(source, R.id.v_tab_1, "field 'vTab1'");
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_2, "field 'rlTab2' and method 'onClick'");
    target.rlTab2 = Utils.castView(view, R.id.rl_tab_2, "field 'rlTab2'", RelativeLayout.class);
    rlTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vTab2 = Utils.findRequiredView(source, R.id.v_tab_2, "field 'vTab2'");
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
    // The pager is only bound; this class attaches no listener to it.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeat unbind throw.
    MainFragmentMesageMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTab1 = null;
    target.vTab1 = null;
    target.tvTab1 = null;
    target.rlTab2 = null;
    target.vTab2 = null;
    target.tvTab2 = null;
    target.viewPager = null;

    // Both tab listeners capture the fragment, so they are detached and the kept views dropped.
    rlTab1View.setOnClickListener(null);
    rlTab1View = null;
    rlTab2View.setOnClickListener(null);
    rlTab2View = null;
  }
}
