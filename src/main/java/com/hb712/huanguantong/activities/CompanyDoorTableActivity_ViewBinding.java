/*
 * Connects the activity's views to its fields and click handlers. The constructor looks up each
 * required view in the source view (by default the window's decor view), casts it and stores it on
 * the target. It also wires both title buttons to onBindClick through debouncing listeners.
 * unbind() undoes all of this once: it nulls the fields and removes the listeners, and a second
 * call throws IllegalStateException.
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

public class CompanyDoorTableActivity_ViewBinding implements Unbinder {
  private CompanyDoorTableActivity target;

  /**
   * Keeps a reference to the left button so unbind can remove its click listener; the next field
   * does the same for the right button.
   */
  private View view7f0903a1;

  private View view7f0903a2;

  public CompanyDoorTableActivity_ViewBinding(CompanyDoorTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyDoorTableActivity_ViewBinding(final CompanyDoorTableActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no view with this id. The description string names both the field
    // and the method so the error message points to them.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onBindClick'");
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    view7f0903a1 = view;
    // Clicks pass through a debouncing listener, which drops rapid repeats before calling
    // onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_right, "field 'rlBtnRight' and method 'onBindClick'");
    target.rlBtnRight = Utils.castView(view, R.id.rl_btn_right, "field 'rlBtnRight'", RelativeLayout.class);
    view7f0903a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyDoorTableActivity target = this.target;
    // The target is nulled before the fields are cleared, so any later call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBtnLeft = null;
    target.titleName = null;
    target.rlBtnRight = null;
    target.rv = null;
    target.smartRefresh = null;
    target.llEmpty = null;

    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
    view7f0903a2.setOnClickListener(null);
    view7f0903a2 = null;
  }
}
