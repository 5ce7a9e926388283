/*
 * Binds AssistHistoryActivity's views from its inflated layout into the activity's fields, and
 * sends clicks on the left and right title buttons to its onViewClicked. The binding object holds
 * the activity and the two clickable views from construction until unbind. unbind clears every
 * bound field, then removes both click listeners, and it can run only once. Each required lookup
 * stops with an exception if the id is absent or the view has another type, so the layout must
 * contain all seven ids.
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

public class AssistHistoryActivity_ViewBinding implements Unbinder {
  private AssistHistoryActivity target;

  /**
   * Kept so unbind can remove the left button's click listener after the activity's own field has
   * been cleared.
   */
  private View view7f0903a1;

  private View view7f0903a2;

  /**
   * Searches from the activity's decor view, so it only finds the views after the activity has set
   * its content view.
   */
  public AssistHistoryActivity_ViewBinding(AssistHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssistHistoryActivity_ViewBinding(final AssistHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onViewClicked'");
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    view7f0903a1 = view;
    // The debouncing listener ignores clicks until a re-enable it posts to the main thread has
    // run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_right, "field 'rlBtnRight' and method 'onViewClicked'");
    target.rlBtnRight = Utils.castView(view, R.id.rl_btn_right, "field 'rlBtnRight'", RelativeLayout.class);
    view7f0903a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCustomTitle = Utils.findRequiredViewAsType(source, R.id.ll_custom_title, "field 'llCustomTitle'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssistHistoryActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing, because target is nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBtnLeft = null;
    target.titleName = null;
    target.rlBtnRight = null;
    target.llCustomTitle = null;
    target.rv = null;
    target.refresh = null;
    target.llEmpty = null;

    // Listeners are removed through the kept references because target.rlBtnLeft and
    // target.rlBtnRight are already null at this point.
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
    view7f0903a2.setOnClickListener(null);
    view7f0903a2 = null;
  }
}
