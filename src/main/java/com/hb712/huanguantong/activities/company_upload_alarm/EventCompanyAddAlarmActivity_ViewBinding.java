/*
 * Connects the views in an activity's window to the activity's fields and click handling, and
 * later disconnects them. The two-argument constructor looks up each view by resource id under a
 * given root. For all but three of the views, it casts the view to its declared widget type and
 * stores it on the target activity. Thirteen views also get a debounced click listener that
 * forwards to the activity's single onClick method. unbind reverses this: it clears the activity's
 * view fields, detaches every listener and drops its own references, and it may be called only
 * once per instance.
 */
package com.hb712.huanguantong.activities.company_upload_alarm;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.custom.CustomRoundAngleImageView;

/**
 * Implements Unbinder so the owner can release all bindings through one unbind call without
 * knowing which views were bound.
 */
public class EventCompanyAddAlarmActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and whose onClick receives clicks. It is set in the
   * constructor and cleared by unbind, where null marks this binding as already released.
   */
  private EventCompanyAddAlarmActivity target;

  /**
   * Each private View field like this one keeps a clicked view only so unbind can remove its
   * listener. The end-time, commit and alarm-type views are held only here, because the activity
   * has no field for them.
   */
  private View rlBtnLeftView;

  private View llChooseSolveTimeView;

  private View llAddImageView;

  private View llAddVideoView;

  private View tvDeleteVideoView;

  private View rlVideoPreviewView;

  private View tvBtnThirdView;

  private View llCheckSloveTrueView;

  private View llCheckSloveFalseView;

  private View llChooseHappenTimeView;

  private View llChooseEndTimeView;

  private View tvBtnComitView;

  private View llChooseAlarmTypeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be in
   * the window; otherwise the required lookups fail.
   */
  public EventCompanyAddAlarmActivity_ViewBinding(EventCompanyAddAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed top-to-bottom order. If any lookup or cast fails, the exception stops binding
   * midway: earlier fields stay set, and later fields and their listeners are never touched.
   */
  public EventCompanyAddAlarmActivity_ViewBinding(final EventCompanyAddAlarmActivity target,
      View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener, so the same
    // instance is cast into the field and then stored for unbind.
    View view;
    // findRequiredView throws an IllegalStateException if the id is absent under source, and its
    // message names the field and method from this description. castView likewise fails if the
    // view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onClick'");
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    rlBtnLeftView = view;
    // After each click, the debouncing listener ignores further clicks on any debounced view until
    // the main thread runs the re-enable step it posts, so a quick double tap reaches doClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick with the clicked view, so the activity must tell
        // the sources apart from the view it receives.
        target.onClick(v);
      }
    });
    // Views bound with findRequiredViewAsType get a field but no listener, so this class does not
    // route taps on them to onClick.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlBtnRight = Utils.findRequiredViewAsType(source, R.id.rl_btn_right, "field 'rlBtnRight'", RelativeLayout.class);
    target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
    target.tvSloveUser = Utils.findRequiredViewAsType(source, R.id.tv_slove_user, "field 'tvSloveUser'", TextView.class);
    target.tvSloveTime = Utils.findRequiredViewAsType(source, R.id.tv_slove_time, "field 'tvSloveTime'", TextView.class);
    target.tvSloveEndTime = Utils.findRequiredViewAsType(source, R.id.tv_slove_end_time, "field 'tvSloveEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_solve_time, "field 'llChooseSolveTime' and method 'onClick'");
    target.llChooseSolveTime = Utils.castView(view, R.id.ll_choose_solve_time, "field 'llChooseSolveTime'", LinearLayout.class);
    llChooseSolveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtSloveDetails = Utils.findRequiredViewAsType(source, R.id.edt_slove_details, "field 'edtSloveDetails'", EditText.class);
    target.edtAddDetails = Utils.findRequiredViewAsType(source, R.id.edt_add_details, "field 'edtAddDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_add_image, "field 'llAddImage' and method 'onClick'");
    target.llAddImage = Utils.castView(view, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    llAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_video, "field 'llAddVideo' and method 'onClick'");
    target.llAddVideo = Utils.castView(view, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
    llAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", CustomRoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_video, "field 'tvDeleteVideo' and method 'onClick'");
    target.tvDeleteVideo = Utils.castView(view, R.id.tv_delete_video, "field 'tvDeleteVideo'", TextView.class);
    tvDeleteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_preview, "field 'rlVideoPreview' and method 'onClick'");
    target.rlVideoPreview = Utils.castView(view, R.id.rl_video_preview, "field 'rlVideoPreview'", RelativeLayout.class);
    rlVideoPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_third, "field 'tvBtnThird' and method 'onClick'");
    target.tvBtnThird = Utils.castView(view, R.id.tv_btn_third, "field 'tvBtnThird'", TextView.class);
    tvBtnThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCheckSloveTrue = Utils.findRequiredViewAsType(source, R.id.tv_check_slove_true, "field 'tvCheckSloveTrue'", TextView.class);
    target.ivCheckSloveTrue = Utils.findRequiredViewAsType(source, R.id.iv_check_slove_true, "field 'ivCheckSloveTrue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_slove_true, "field 'llCheckSloveTrue' and method 'onClick'");
    target.llCheckSloveTrue = Utils.castView(view, R.id.ll_check_slove_true, "field 'llCheckSloveTrue'", LinearLayout.class);
    llCheckSloveTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCheckSloveFalse = Utils.findRequiredViewAsType(source, R.id.tv_check_slove_false, "field 'tvCheckSloveFalse'", TextView.class);
    target.ivCheckSloveFalse = Utils.findRequiredViewAsType(source, R.id.iv_check_slove_false, "field 'ivCheckSloveFalse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_slove_false, "field 'llCheckSloveFalse' and method 'onClick'");
    target.llCheckSloveFalse = Utils.castView(view, R.id.ll_check_slove_false, "field 'llCheckSloveFalse'", LinearLayout.class);
    llCheckSloveFalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSlove = Utils.findRequiredViewAsType(source, R.id.ll_slove, "field 'llSlove'", LinearLayout.class);
    target.llChooseFiles = Utils.findRequiredViewAsType(source, R.id.ll_choose_files, "field 'llChooseFiles'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_hanppen_time, "field 'llChooseHappenTime' and method 'onClick'");
    target.llChooseHappenTime = Utils.castView(view, R.id.ll_choose_hanppen_time, "field 'llChooseHappenTime'", LinearLayout.class);
    llChooseHappenTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHappenTime = Utils.findRequiredViewAsType(source, R.id.tv_happen_time, "field 'tvHappenTime'", TextView.class);
    target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tvAlarmType'", TextView.class);
    // This lookup asks only for the click method, so the view is never cast or stored on the
    // activity and lives only in llChooseEndTimeView. The commit button and alarm-type row below
    // work the same way.
    view = Utils.findRequiredView(source, R.id.ll_choose_end_time, "method 'onClick'");
    llChooseEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_comit, "method 'onClick'");
    tvBtnComitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_alarm_type, "method 'onClick'");
    llChooseAlarmTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once: a second call finds target already null and throws.
   */
  @Override
  public void unbind() {
    EventCompanyAddAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding released; the local copy carries the activity
    // through the remaining steps.
    this.target = null;

    // Nulling all 28 view fields leaves the activity holding no references into its view tree. Any
    // later read of these fields in the activity gets null.
    target.rlBtnLeft = null;
    target.titleName = null;
    target.rlBtnRight = null;
    target.tvFactoryName = null;
    target.tvSloveUser = null;
    target.tvSloveTime = null;
    target.tvSloveEndTime = null;
    target.llChooseSolveTime = null;
    target.edtSloveDetails = null;
    target.edtAddDetails = null;
    target.llAddImage = null;
    target.rvImage = null;
    target.llAddVideo = null;
    target.ivVideo = null;
    target.tvDeleteVideo = null;
    target.rlVideoPreview = null;
    target.tvBtnThird = null;
    target.tvCheckSloveTrue = null;
    target.ivCheckSloveTrue = null;
    target.llCheckSloveTrue = null;
    target.tvCheckSloveFalse = null;
    target.ivCheckSloveFalse = null;
    target.llCheckSloveFalse = null;
    target.llSlove = null;
    target.llChooseFiles = null;
    target.llChooseHappenTime = null;
    target.tvHappenTime = null;
    target.tvAlarmType = null;

    // Each listener captures the activity, so clearing it breaks the link from the view back to
    // the activity before the stored view is dropped.
    rlBtnLeftView.setOnClickListener(null);
    rlBtnLeftView = null;
    llChooseSolveTimeView.setOnClickListener(null);
    llChooseSolveTimeView = null;
    llAddImageView.setOnClickListener(null);
    llAddImageView = null;
    llAddVideoView.setOnClickListener(null);
    llAddVideoView = null;
    tvDeleteVideoView.setOnClickListener(null);
    tvDeleteVideoView = null;
    rlVideoPreviewView.setOnClickListener(null);
    rlVideoPreviewView = null;
    tvBtnThirdView.setOnClickListener(null);
    tvBtnThirdView = null;
    llCheckSloveTrueView.setOnClickListener(null);
    llCheckSloveTrueView = null;
    llCheckSloveFalseView.setOnClickListener(null);
    llCheckSloveFalseView = null;
    llChooseHappenTimeView.setOnClickListener(null);
    llChooseHappenTimeView = null;
    llChooseEndTimeView.setOnClickListener(null);
    llChooseEndTimeView = null;
    tvBtnComitView.setOnClickListener(null);
    tvBtnComitView = null;
    llChooseAlarmTypeView.setOnClickListener(null);
    llChooseAlarmTypeView = null;
  }
}
