/*
 * Looks up the screen's views by id under a root view, stores 25 of them in the activity's fields
 * and routes clicks on eight of them to the activity's single onClick method; unbind undoes all of
 * that. Every lookup is required, so construction fails with an exception when an id is missing or
 * its view has an unexpected class. The binding keeps its own reference to each clickable view so
 * that unbind can still detach the listeners after it has cleared the activity's fields. unbind
 * may run only once per binding.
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

public class EventThirdSolveActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is set to null by unbind, and that null is how a second
   * unbind call is detected.
   */
  private EventThirdSolveActivity target;

  /**
   * Each of these view fields holds one view that gets a click listener below. They are separate
   * from the activity's fields so the listener can be removed after those fields are nulled.
   */
  private View view7f0903a1;

  private View view7f090279;

  private View view7f090250;

  private View view7f0904a7;

  private View view7f090251;

  private View view7f0904c6;

  private View view7f0903b6;

  private View view7f0903b4;

  /**
   * Searches from the window's decor view, so it can only find the views once the activity's
   * content view has been set. If it is called earlier, the first required lookup throws.
   */
  public EventThirdSolveActivity_ViewBinding(EventThirdSolveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that contains the listed ids works here. A missing id or a view of the wrong
   * class throws at that step, which leaves earlier fields assigned and later ones unset.
   */
  public EventThirdSolveActivity_ViewBinding(final EventThirdSolveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is the pattern for views that need both a field and a
    // listener. The quoted string only names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onClick'");
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    view7f0903a1 = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has run
    // again, so a fast double tap does not reach onClick twice. The anonymous class captures the
    // constructor's final target parameter, not the field, so it keeps the activity reachable
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward to the same onClick, so the activity must tell the sources
        // apart by the View it receives.
        target.onClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlBtnRight = Utils.findRequiredViewAsType(source, R.id.rl_btn_right, "field 'rlBtnRight'", RelativeLayout.class);
    target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
    target.tvAddressPointName = Utils.findRequiredViewAsType(source, R.id.tv_address_point_name, "field 'tvAddressPointName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUpTime = Utils.findRequiredViewAsType(source, R.id.tv_up_time, "field 'tvUpTime'", TextView.class);
    target.tvSloveUser = Utils.findRequiredViewAsType(source, R.id.tv_slove_user, "field 'tvSloveUser'", TextView.class);
    target.tvUpUser = Utils.findRequiredViewAsType(source, R.id.tv_up_user, "field 'tvUpUser'", TextView.class);
    target.tvSloveTime = Utils.findRequiredViewAsType(source, R.id.tv_slove_time, "field 'tvSloveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_solve_time, "field 'llChooseSolveTime' and method 'onClick'");
    target.llChooseSolveTime = Utils.castView(view, R.id.ll_choose_solve_time, "field 'llChooseSolveTime'", LinearLayout.class);
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.edtSloveDetails = Utils.findRequiredViewAsType(source, R.id.edt_slove_details, "field 'edtSloveDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_add_image, "field 'llAddImage' and method 'onClick'");
    target.llAddImage = Utils.castView(view, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_sure, "field 'tvBtnSure' and method 'onClick'");
    target.tvBtnSure = Utils.castView(view, R.id.tv_btn_sure, "field 'tvBtnSure'", TextView.class);
    view7f0904a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    // edtDateLast is bound as a TextView, so code that uses this field only gets TextView methods.
    target.edtDateLast = Utils.findRequiredViewAsType(source, R.id.edt_date_last, "field 'edtDateLast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_video, "field 'llAddVideo' and method 'onClick'");
    target.llAddVideo = Utils.castView(view, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", CustomRoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_video, "field 'tvDeleteVideo' and method 'onClick'");
    target.tvDeleteVideo = Utils.castView(view, R.id.tv_delete_video, "field 'tvDeleteVideo'", TextView.class);
    view7f0904c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_preview, "field 'rlVideoPreview' and method 'onClick'");
    target.rlVideoPreview = Utils.castView(view, R.id.rl_video_preview, "field 'rlVideoPreview'", RelativeLayout.class);
    view7f0903b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvImageCompany = Utils.findRequiredViewAsType(source, R.id.rv_image_company, "field 'rvImageCompany'", RecyclerView.class);
    target.ivVideoCompany = Utils.findRequiredViewAsType(source, R.id.iv_video_company, "field 'ivVideoCompany'", CustomRoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video_company, "field 'rlVideoCompany' and method 'onClick'");
    target.rlVideoCompany = Utils.castView(view, R.id.rl_video_company, "field 'rlVideoCompany'", RelativeLayout.class);
    view7f0903b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local before it is cleared, so the rest of the method can still
    // reach the activity.
    EventThirdSolveActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor set, so the activity no longer holds views from a
    // layout that is going away.
    target.rlBtnLeft = null;
    target.titleName = null;
    target.rlBtnRight = null;
    target.tvFactoryName = null;
    target.tvAddressPointName = null;
    target.tvTime = null;
    target.tvUpTime = null;
    target.tvSloveUser = null;
    target.tvUpUser = null;
    target.tvSloveTime = null;
    target.llChooseSolveTime = null;
    target.tvReason = null;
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

    // Listeners are removed through the binding's own references because the activity's fields are
    // already null at this point. Without this step, the views would keep the listeners, and
    // through them the activity, reachable.
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f0904c6.setOnClickListener(null);
    view7f0904c6 = null;
    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
  }
}
