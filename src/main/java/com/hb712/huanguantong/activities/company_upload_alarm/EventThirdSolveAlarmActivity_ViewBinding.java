/*
 * Connects the view fields of EventThirdSolveAlarmActivity to views in its layout and sends clicks
 * on eight of those views to the activity's single onClick handler. The constructors look up each
 * view by resource id through ButterKnife's Utils, which throws if a required view is absent or
 * has the wrong type. The views that get a click listener are also stored in this object's own
 * fields. unbind reverses the binding by clearing every view field on the activity and detaching
 * the eight listeners, and it can run only once per binding.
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

public class EventThirdSolveAlarmActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private EventThirdSolveAlarmActivity target;

  /**
   * These eight click views are held here, separate from the activity's fields, so that unbind can
   * still remove their listeners after the activity's fields have been nulled.
   */
  private View rlBtnLeftClickView;
  private View llChooseSolveTimeClickView;
  private View llAddImageClickView;
  private View tvBtnSureClickView;
  private View llAddVideoClickView;
  private View tvDeleteVideoClickView;
  private View rlVideoPreviewClickView;
  private View rlVideoCompanyClickView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content. The activity's content view must already be set when this runs, or the required
   * lookups throw.
   */
  public EventThirdSolveAlarmActivity_ViewBinding(EventThirdSolveAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains the layout. The final target is captured by each
   * anonymous listener below.
   */
  public EventThirdSolveAlarmActivity_ViewBinding(final EventThirdSolveAlarmActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is fetched once as a plain View and then cast to its field type, so the
    // field and the listener share the same instance. The description string names both the field
    // and the method, and it appears in the exception message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onClick'");
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    rlBtnLeftClickView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // finished on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click view calls this same onClick, so the activity must tell the views
        // apart by v's id.
        target.onClick(v);
      }
    });
    // Views that take no click are found and cast in one step, with no listener attached.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlBtnRight = Utils.findRequiredViewAsType(source, R.id.rl_btn_right, "field 'rlBtnRight'", RelativeLayout.class);
    target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUpTime = Utils.findRequiredViewAsType(source, R.id.tv_up_time, "field 'tvUpTime'", TextView.class);
    target.tvSloveUser = Utils.findRequiredViewAsType(source, R.id.tv_slove_user, "field 'tvSloveUser'", TextView.class);
    target.tvUpUser = Utils.findRequiredViewAsType(source, R.id.tv_up_user, "field 'tvUpUser'", TextView.class);
    target.tvSloveTime = Utils.findRequiredViewAsType(source, R.id.tv_slove_time, "field 'tvSloveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_solve_time, "field 'llChooseSolveTime' and method 'onClick'");
    target.llChooseSolveTime = Utils.castView(view, R.id.ll_choose_solve_time, "field 'llChooseSolveTime'", LinearLayout.class);
    llChooseSolveTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.edtSloveDetails = Utils.findRequiredViewAsType(source, R.id.edt_slove_details, "field 'edtSloveDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_add_image, "field 'llAddImage' and method 'onClick'");
    target.llAddImage = Utils.castView(view, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    llAddImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_sure, "field 'tvBtnSure' and method 'onClick'");
    target.tvBtnSure = Utils.castView(view, R.id.tv_btn_sure, "field 'tvBtnSure'", TextView.class);
    tvBtnSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.edtDateLast = Utils.findRequiredViewAsType(source, R.id.edt_date_last, "field 'edtDateLast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_video, "field 'llAddVideo' and method 'onClick'");
    target.llAddVideo = Utils.castView(view, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
    llAddVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", CustomRoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_video, "field 'tvDeleteVideo' and method 'onClick'");
    target.tvDeleteVideo = Utils.castView(view, R.id.tv_delete_video, "field 'tvDeleteVideo'", TextView.class);
    tvDeleteVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_preview, "field 'rlVideoPreview' and method 'onClick'");
    target.rlVideoPreview = Utils.castView(view, R.id.rl_video_preview, "field 'rlVideoPreview'", RelativeLayout.class);
    rlVideoPreviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The company video area binds a list, a thumbnail and a clickable container, in the same
    // pattern as the views bound above.
    target.rvImageCompany = Utils.findRequiredViewAsType(source, R.id.rv_image_company, "field 'rvImageCompany'", RecyclerView.class);
    target.ivVideoCompany = Utils.findRequiredViewAsType(source, R.id.iv_video_company, "field 'ivVideoCompany'", CustomRoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video_company, "field 'rlVideoCompany' and method 'onClick'");
    target.rlVideoCompany = Utils.castView(view, R.id.rl_video_company, "field 'rlVideoCompany'", RelativeLayout.class);
    rlVideoCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first so the activity's fields can still be cleared after
    // this.target is set to null.
    EventThirdSolveAlarmActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view hierarchy. Any activity code
    // that touches these fields after unbind sees null.
    target.rlBtnLeft = null;
    target.titleName = null;
    target.rlBtnRight = null;
    target.tvFactoryName = null;
    target.tvTime = null;
    target.tvUpTime = null;
    target.tvSloveUser = null;
    target.tvUpUser = null;
    target.tvSloveTime = null;
    target.llChooseSolveTime = null;
    target.tvReason = null;
    target.tvDetails = null;
    target.edtSloveDetails = null;
    target.llAddImage = null;
    target.tvBtnSure = null;
    target.rvImage = null;
    target.edtDateLast = null;
    target.llAddVideo = null;
    target.ivVideo = null;
    target.tvDeleteVideo = null;
    target.rlVideoPreview = null;
    target.rvImageCompany = null;
    target.ivVideoCompany = null;
    target.rlVideoCompany = null;
    target.llVideo = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener that captured target. The click-view field is then cleared as well.
    rlBtnLeftClickView.setOnClickListener(null);
    rlBtnLeftClickView = null;
    llChooseSolveTimeClickView.setOnClickListener(null);
    llChooseSolveTimeClickView = null;
    llAddImageClickView.setOnClickListener(null);
    llAddImageClickView = null;
    tvBtnSureClickView.setOnClickListener(null);
    tvBtnSureClickView = null;
    llAddVideoClickView.setOnClickListener(null);
    llAddVideoClickView = null;
    tvDeleteVideoClickView.setOnClickListener(null);
    tvDeleteVideoClickView = null;
    rlVideoPreviewClickView.setOnClickListener(null);
    rlVideoPreviewClickView = null;
    rlVideoCompanyClickView.setOnClickListener(null);
    rlVideoCompanyClickView = null;
  }
}
