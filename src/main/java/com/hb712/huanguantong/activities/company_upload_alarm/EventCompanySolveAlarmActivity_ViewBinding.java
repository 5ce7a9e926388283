/*
 * Attaches the solve-alarm activity's window views to its fields and routes thirteen clickable
 * views to its onClick method, then undoes both on unbind. The constructor walks a fixed sequence
 * of ids under a root view. Most views are cast and assigned to the activity, and those that take
 * clicks get a debounced listener and are remembered here. Compared with
 * EventCompanyAddAlarmActivity_ViewBinding, it skips the happen-time chooser row and adds an
 * assist-list row and an assist-status label. unbind nulls the activity's 29 view fields and
 * detaches all listeners, and works only once.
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
 * Released through the Unbinder interface, so callers need only this one object to tear down every
 * binding made for the activity.
 */
public class EventCompanySolveAlarmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof that the bindings were
   * already cleared.
   */
  private EventCompanySolveAlarmActivity target;

  /**
   * Listener-bearing views are held privately for unbind. The activity gets its own typed field
   * for all of them except the end-time row, commit button and alarm-type row.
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

  /**
   * Holds the assist-list row; like the others, it exists so unbind can clear the listener set on
   * that view.
   */
  private View llAssistListView;

  private View llChooseEndTimeView;

  private View tvBtnComitView;

  private View llChooseAlarmTypeView;

  /**
   * Convenience form that searches the whole decor view, so call it only once the layout is in the
   * window.
   */
  public EventCompanySolveAlarmActivity_ViewBinding(EventCompanySolveAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. They keep referring to the activity
   * until unbind detaches them, even after this.target is cleared.
   */
  public EventCompanySolveAlarmActivity_ViewBinding(final EventCompanySolveAlarmActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong widget type throws here, with a message built from the description
    // string that names the field and the onClick method involved. No line after the failing one
    // runs.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onClick'");
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    rlBtnLeftView = view;
    // Clicks pass through the debounce check before doClick; a repeat that arrives before the main
    // thread re-enables clicking is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Hands the clicked view itself to the activity, the only way onClick can know which of
        // the thirteen sources fired.
        target.onClick(v);
      }
    });
    // Display-only bindings: the view is found, type-checked and stored, with no listener
    // attached.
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
    // Unlike the add-alarm binding, this one binds the happen-time label without a clickable
    // chooser row for it.
    target.tvHappenTime = Utils.findRequiredViewAsType(source, R.id.tv_happen_time, "field 'tvHappenTime'", TextView.class);
    target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tvAlarmType'", TextView.class);
    // The assist-list row needs both a LinearLayout field on the activity and a click listener, so
    // the found view serves both.
    view = Utils.findRequiredView(source, R.id.ll_assist_list, "field 'llAssistList' and method 'onClick'");
    target.llAssistList = Utils.castView(view, R.id.ll_assist_list, "field 'llAssistList'", LinearLayout.class);
    llAssistListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain label; it receives no clicks from this binding.
    target.tvAssistStatus = Utils.findRequiredViewAsType(source, R.id.tv_assist_status, "field 'tvAssistStatus'", TextView.class);
    // Only the click method is requested for this view, so it is never cast and the activity has
    // no field for it. The commit button and alarm-type row below follow the same pattern.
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
   * Releases everything the constructor set up; the owner should call it once, when the views are
   * no longer needed.
   */
  @Override
  public void unbind() {
    EventCompanySolveAlarmActivity target = this.target;
    // A second call lands here and throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, ending with the two assist views that the
    // add-alarm binding lacks.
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
    target.tvHappenTime = null;
    target.tvAlarmType = null;
    target.llAssistList = null;
    target.tvAssistStatus = null;

    // Detaching each listener removes the view's hold on the activity captured by the anonymous
    // class; the stored reference is then dropped as well.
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
    llAssistListView.setOnClickListener(null);
    llAssistListView = null;
    llChooseEndTimeView.setOnClickListener(null);
    llChooseEndTimeView = null;
    tvBtnComitView.setOnClickListener(null);
    tvBtnComitView = null;
    llChooseAlarmTypeView.setOnClickListener(null);
    llChooseAlarmTypeView = null;
  }
}
