/*
 * Binds the assist-history screen's seven view fields from its layout and sends clicks on both
 * title buttons to onViewClicked. Lookup, type checks and errors work as in the approval-history
 * binding. unbind nulls the fields, removes the two listeners and can run only once.
 */
package com.hb712.huanguantong.activities.company_upload_alarm;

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

public class CompanyUploadAssistHistoryAlermActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private CompanyUploadAssistHistoryAlermActivity target;

  /**
   * Held only so that unbind can remove their click listeners.
   */
  private View rlBtnLeftView;
  private View rlBtnRightView;

  public CompanyUploadAssistHistoryAlermActivity_ViewBinding(
      CompanyUploadAssistHistoryAlermActivity target) {
    // The decor view covers the whole window, so ids are looked up across the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyUploadAssistHistoryAlermActivity_ViewBinding(
      final CompanyUploadAssistHistoryAlermActivity target, View source) {
    this.target = target;

    View view;
    // A failed lookup raises an error whose message contains this description.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onViewClicked'");
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    rlBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_right, "field 'rlBtnRight' and method 'onViewClicked'");
    target.rlBtnRight = Utils.castView(view, R.id.rl_btn_right, "field 'rlBtnRight'", RelativeLayout.class);
    rlBtnRightView = view;
    // Both buttons forward to the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup fails when the id is missing or the view's class differs from the field's type.
    target.llCustomTitle = Utils.findRequiredViewAsType(source, R.id.ll_custom_title, "field 'llCustomTitle'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyUploadAssistHistoryAlermActivity target = this.target;
    // Stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBtnLeft = null;
    target.titleName = null;
    target.rlBtnRight = null;
    target.llCustomTitle = null;
    target.rv = null;
    target.refresh = null;
    target.llEmpty = null;

    // The listeners are removed so a later click cannot reach the unbound activity.
    rlBtnLeftView.setOnClickListener(null);
    rlBtnLeftView = null;
    rlBtnRightView.setOnClickListener(null);
    rlBtnRightView = null;
  }
}
