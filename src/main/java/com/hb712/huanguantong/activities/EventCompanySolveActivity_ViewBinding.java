/*
 * Binds the views of an event-handling screen's layout to fields of an EventCompanySolveActivity
 * and routes clicks on ten of them to that activity's single onClick method. The constructor looks
 * up every required view by id, casts it to the field's type and keeps a reference to each
 * clickable view. unbind reverses this by nulling the activity's view fields and detaching each
 * listener. It must run at most once, after which the activity's bound fields read as null.
 */
package com.hb712.huanguantong.activities;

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

public class EventCompanySolveActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private EventCompanySolveActivity target;

  /**
   * Each click* field keeps the view that carries a listener, so unbind can detach that listener
   * even for views with no field on the activity.
   */
  private View clickRlBtnLeft;

  private View clickLlChooseSolveTime;

  private View clickLlAddImage;

  private View clickLlAddVideo;

  private View clickTvDeleteVideo;

  private View clickRlVideoPreview;

  private View clickTvBtnThird;

  private View clickLlAssistList;

  private View clickLlChooseEndTime;

  private View clickTvBtnComit;

  /**
   * Uses the window's decor view as the lookup root, so every id must be in the activity's window
   * hierarchy by the time this runs.
   */
  public EventCompanySolveActivity_ViewBinding(EventCompanySolveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventCompanySolveActivity_ViewBinding(final EventCompanySolveActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout, so a layout change of view type
    // fails here at bind time rather than at first use.
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    clickRlBtnLeft = view;
    // All ten listeners call the same target.onClick, so the activity must tell clicks apart by
    // the view it receives; the debouncing base class drops a second click that arrives before its
    // shared enable flag is reset on the next main-thread post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and typed cast in one step for views that take no
    // listener.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlBtnRight = Utils.findRequiredViewAsType(source, R.id.rl_btn_right, "field 'rlBtnRight'", RelativeLayout.class);
    target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
    target.tvAddressPointName = Utils.findRequiredViewAsType(source, R.id.tv_address_point_name, "field 'tvAddressPointName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSloveUser = Utils.findRequiredViewAsType(source, R.id.tv_slove_user, "field 'tvSloveUser'", TextView.class);
    target.tvSloveTime = Utils.findRequiredViewAsType(source, R.id.tv_slove_time, "field 'tvSloveTime'", TextView.class);
    target.tvSloveEndTime = Utils.findRequiredViewAsType(source, R.id.tv_slove_end_time, "field 'tvSloveEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_solve_time, "field 'llChooseSolveTime' and method 'onClick'");
    target.llChooseSolveTime = Utils.castView(view, R.id.ll_choose_solve_time, "field 'llChooseSolveTime'", LinearLayout.class);
    clickLlChooseSolveTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both EditText fields are bound for reading input; no listener or watcher is attached to them
    // here.
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'edtReason'", EditText.class);
    target.edtSloveDetails = Utils.findRequiredViewAsType(source, R.id.edt_slove_details, "field 'edtSloveDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_add_image, "field 'llAddImage' and method 'onClick'");
    target.llAddImage = Utils.castView(view, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    clickLlAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_video, "field 'llAddVideo' and method 'onClick'");
    target.llAddVideo = Utils.castView(view, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
    clickLlAddVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The video preview image is bound as CustomRoundAngleImageView, so the layout must declare
    // that exact class or a subclass of it.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", CustomRoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_video, "field 'tvDeleteVideo' and method 'onClick'");
    target.tvDeleteVideo = Utils.castView(view, R.id.tv_delete_video, "field 'tvDeleteVideo'", TextView.class);
    clickTvDeleteVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_preview, "field 'rlVideoPreview' and method 'onClick'");
    target.rlVideoPreview = Utils.castView(view, R.id.rl_video_preview, "field 'rlVideoPreview'", RelativeLayout.class);
    clickRlVideoPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_third, "field 'tvBtnThird' and method 'onClick'");
    target.tvBtnThird = Utils.castView(view, R.id.tv_btn_third, "field 'tvBtnThird'", TextView.class);
    clickTvBtnThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assist_list, "field 'llAssistList' and method 'onClick'");
    target.llAssistList = Utils.castView(view, R.id.ll_assist_list, "field 'llAssistList'", LinearLayout.class);
    clickLlAssistList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAssistStatus = Utils.findRequiredViewAsType(source, R.id.tv_assist_status, "field 'tvAssistStatus'", TextView.class);
    // This view is only given a listener, not stored on the activity, so clickLlChooseEndTime is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_choose_end_time, "method 'onClick'");
    clickLlChooseEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the end-time view, the submit view is reached by the activity only through onClick.
    view = Utils.findRequiredView(source, R.id.tv_btn_comit, "method 'onClick'");
    clickTvBtnComit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the null check and the nulling
    // below work on the same reference.
    EventCompanySolveActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity from holding views after unbind; code that
    // reads these fields later gets null.
    target.rlBtnLeft = null;
    target.titleName = null;
    target.rlBtnRight = null;
    target.tvFactoryName = null;
    target.tvAddressPointName = null;
    target.tvTime = null;
    target.tvSloveUser = null;
    target.tvSloveTime = null;
    target.tvSloveEndTime = null;
    target.llChooseSolveTime = null;
    target.edtReason = null;
    target.edtSloveDetails = null;
    target.llAddImage = null;
    target.rvImage = null;
    target.llAddVideo = null;
    target.ivVideo = null;
    target.tvDeleteVideo = null;
    target.rlVideoPreview = null;
    target.tvBtnThird = null;
    target.llAssistList = null;
    target.tvAssistStatus = null;

    // Each anonymous listener captures the activity, so removing it breaks the view-to-activity
    // reference; this relies on every click* field being set, which the constructor guarantees or
    // else throws.
    clickRlBtnLeft.setOnClickListener(null);
    clickRlBtnLeft = null;
    clickLlChooseSolveTime.setOnClickListener(null);
    clickLlChooseSolveTime = null;
    clickLlAddImage.setOnClickListener(null);
    clickLlAddImage = null;
    clickLlAddVideo.setOnClickListener(null);
    clickLlAddVideo = null;
    clickTvDeleteVideo.setOnClickListener(null);
    clickTvDeleteVideo = null;
    clickRlVideoPreview.setOnClickListener(null);
    clickRlVideoPreview = null;
    clickTvBtnThird.setOnClickListener(null);
    clickTvBtnThird = null;
    clickLlAssistList.setOnClickListener(null);
    clickLlAssistList = null;
    clickLlChooseEndTime.setOnClickListener(null);
    clickLlChooseEndTime = null;
    clickTvBtnComit.setOnClickListener(null);
    clickTvBtnComit = null;
  }
}
