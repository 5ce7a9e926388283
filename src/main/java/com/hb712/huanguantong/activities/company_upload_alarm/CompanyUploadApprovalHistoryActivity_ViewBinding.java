/*
 * Connects the approval-history screen's twelve view fields to views in its layout and sends
 * clicks on the two title buttons to its onClick. The two-argument constructor looks up each id
 * under source, checks the view's type and writes it into the target's package-visible field. The
 * one-argument form uses the activity window's decor view as source. unbind undoes all of this and
 * may run only once per binding.
 */
package com.hb712.huanguantong.activities.company_upload_alarm;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyUploadApprovalHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to refuse a second call.
   */
  private CompanyUploadApprovalHistoryActivity target;

  /**
   * Kept only so that unbind can detach the click listeners set here.
   */
  private View rlBtnLeftView;
  private View rlBtnRightView;

  public CompanyUploadApprovalHistoryActivity_ViewBinding(
      CompanyUploadApprovalHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyUploadApprovalHistoryActivity_ViewBinding(
      final CompanyUploadApprovalHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception ButterKnife throws when the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onClick'");
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    rlBtnLeftView = view;
    // DebouncingOnClickListener lets ButterKnife suppress rapid repeat clicks before it forwards
    // the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fails if the view is absent or is not a TextView, so the layout and the field types must
    // stay in step.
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
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshLayoutBottom = Utils.findRequiredViewAsType(source, R.id.smart_refresh_bottom, "field 'refreshLayoutBottom'", SmartRefreshLayout.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tvAlarmType'", TextView.class);
    target.tvPushTime = Utils.findRequiredViewAsType(source, R.id.tv_push_time, "field 'tvPushTime'", TextView.class);
    target.tvPersons = Utils.findRequiredViewAsType(source, R.id.tv_persons, "field 'tvPersons'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyUploadApprovalHistoryActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBtnLeft = null;
    target.titleName = null;
    target.rlBtnRight = null;
    target.rv = null;
    target.tvEmpty = null;
    target.refreshLayout = null;
    target.refreshLayoutBottom = null;
    target.tvTimeStart = null;
    target.tvCompanyName = null;
    target.tvAlarmType = null;
    target.tvPushTime = null;
    target.tvPersons = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    rlBtnLeftView.setOnClickListener(null);
    rlBtnLeftView = null;
    rlBtnRightView.setOnClickListener(null);
    rlBtnRightView = null;
  }
}
