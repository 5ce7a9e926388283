/*
 * Binds an activity's layout views to its fields and wires five of those views to the activity's
 * single onClick handler, using ButterKnife's Utils helpers and DebouncingOnClickListener. The
 * constructor looks up every id once, casts each view to its field's type and stores it on the
 * activity, keeping the five clickable views in its own fields. Calling unbind afterwards nulls
 * every activity field, detaches the listeners and marks the binding as spent, so it may run only
 * once per construction.
 */
package com.hb712.huanguantong.activities.company_upload_alarm;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.custom.CustomRoundAngleImageView;

public class EventHuanBaoApprovalAlarmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is also how a repeated
   * unbind is detected.
   */
  private EventHuanBaoApprovalAlarmActivity target;

  /**
   * Kept only so unbind can detach the click listeners without searching the layout again.
   */
  private View rlBtnLeftView;
  private View llChooseApprovalTimeView;
  private View tvAgreeView;
  private View tvDisagreeView;
  private View rlVideoPreviewView;

  /**
   * Searches the window's decor view, so the lookups cover the whole activity layout; the content
   * view must already be set, or the first required lookup throws.
   */
  public EventHuanBaoApprovalAlarmActivity_ViewBinding(EventHuanBaoApprovalAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or the view has the wrong type, so the layout
   * must contain all 26 ids or construction fails partway, leaving some fields set.
   */
  public EventHuanBaoApprovalAlarmActivity_ViewBinding(final EventHuanBaoApprovalAlarmActivity target,
      View source) {
    this.target = target;

    View view;
    // Found and cast in two steps because the same raw view also receives a listener; the
    // description names both the field and the method so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onClick'");
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    rlBtnLeftView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending and
    // passes the clicked view on as p0. All five bound listeners call the same target.onClick, so
    // that method receives the view and must tell the clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields that have no click handler are found and cast in one call.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlBtnRight = Utils.findRequiredViewAsType(source, R.id.rl_btn_right, "field 'rlBtnRight'", RelativeLayout.class);
    target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSloveUser = Utils.findRequiredViewAsType(source, R.id.tv_slove_user, "field 'tvSloveUser'", TextView.class);
    target.tvSloveTime = Utils.findRequiredViewAsType(source, R.id.tv_slove_time, "field 'tvSloveTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvSloveDetails = Utils.findRequiredViewAsType(source, R.id.tv_slove_details, "field 'tvSloveDetails'", TextView.class);
    target.llAddFile = Utils.findRequiredViewAsType(source, R.id.ll_add_file, "field 'llAddFile'", LinearLayout.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.tvApprovalUser = Utils.findRequiredViewAsType(source, R.id.tv_approval_user, "field 'tvApprovalUser'", TextView.class);
    target.tvApprovalTime = Utils.findRequiredViewAsType(source, R.id.tv_approval_time, "field 'tvApprovalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_approval_time, "field 'llChooseApprovalTime' and method 'onClick'");
    target.llChooseApprovalTime = Utils.castView(view, R.id.ll_choose_approval_time, "field 'llChooseApprovalTime'", LinearLayout.class);
    llChooseApprovalTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtApprovelDetails = Utils.findRequiredViewAsType(source, R.id.edt_approvel_details, "field 'edtApprovelDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "field 'tvDisagree' and method 'onClick'");
    target.tvDisagree = Utils.castView(view, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
    tvDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", CustomRoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video_preview, "field 'rlVideoPreview' and method 'onClick'");
    target.rlVideoPreview = Utils.castView(view, R.id.rl_video_preview, "field 'rlVideoPreview'", RelativeLayout.class);
    rlVideoPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.tvAssistStatus = Utils.findRequiredViewAsType(source, R.id.tv_assist_status, "field 'tvAssistStatus'", TextView.class);
    target.tvAssistTime = Utils.findRequiredViewAsType(source, R.id.tv_assist_time, "field 'tvAssistTime'", TextView.class);
    target.tvAssistInfo = Utils.findRequiredViewAsType(source, R.id.tv_assist_info, "field 'tvAssistInfo'", TextView.class);
    target.tvAssistUser = Utils.findRequiredViewAsType(source, R.id.tv_assist_user, "field 'tvAssistUser'", TextView.class);
    target.rvAssistImage = Utils.findRequiredViewAsType(source, R.id.rv_assist_image, "field 'rvAssistImage'", RecyclerView.class);
    // The description string uses the field name llAssistIndo while the id is ll_assist_info, so
    // an error for this view reports the field name.
    target.llAssistIndo = Utils.findRequiredViewAsType(source, R.id.ll_assist_info, "field 'llAssistIndo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before any other work, so a second unbind
    // throws IllegalStateException instead of repeating the clearing.
    EventHuanBaoApprovalAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, 26 in all, so the activity keeps no
    // references to these views after unbinding.
    target.rlBtnLeft = null;
    target.titleName = null;
    target.rlBtnRight = null;
    target.tvFactoryName = null;
    target.tvTime = null;
    target.tvSloveUser = null;
    target.tvSloveTime = null;
    target.tvReason = null;
    target.tvSloveDetails = null;
    target.llAddFile = null;
    target.rvImage = null;
    target.tvApprovalUser = null;
    target.tvApprovalTime = null;
    target.llChooseApprovalTime = null;
    target.edtApprovelDetails = null;
    target.tvAgree = null;
    target.tvDisagree = null;
    target.ivVideo = null;
    target.rlVideoPreview = null;
    target.llVideo = null;
    target.tvAssistStatus = null;
    target.tvAssistTime = null;
    target.tvAssistInfo = null;
    target.tvAssistUser = null;
    target.rvAssistImage = null;
    target.llAssistIndo = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable. These fields are non-null only if the constructor finished, which unbind
    // assumes.
    rlBtnLeftView.setOnClickListener(null);
    rlBtnLeftView = null;
    llChooseApprovalTimeView.setOnClickListener(null);
    llChooseApprovalTimeView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvDisagreeView.setOnClickListener(null);
    tvDisagreeView = null;
    rlVideoPreviewView.setOnClickListener(null);
    rlVideoPreviewView = null;
  }
}
