/*
 * Looks up the views of an EnforcActivity layout under a root view, stores them in the activity's
 * fields, and sends taps on eleven of them to the activity's single onClick(View) method. Each
 * view that gets a click listener is also kept in its own private field, so that unbind() can
 * detach that listener later. The one-argument constructor searches the activity's window, so the
 * layout must already be set when it runs. unbind() clears the activity's fields and all eleven
 * listeners, and it works only once.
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

public class EnforcActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind() sets this to null and treats null as the sign that the
   * bindings are already cleared, so a second unbind() throws.
   */
  private EnforcActivity target;

  /**
   * The view2131297185 field and the ten like it below each hold one view that got a click
   * listener, kept only so unbind() can remove it; views bound without a listener have no such
   * field.
   */
  private View view2131297185;

  private View view2131296848;

  private View view2131297447;

  private View view2131296849;

  private View view2131297478;

  private View view2131297206;

  private View view2131296884;

  private View view2131296888;

  private View view2131296882;

  private View view2131296927;

  private View view2131296926;

  /**
   * Searches the activity's whole window, so setContentView must have run first or each required
   * lookup below throws.
   */
  public EnforcActivity_ViewBinding(EnforcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target is final because each anonymous listener
   * below captures it and forwards the tapped view to target.onClick.
   */
  public EnforcActivity_ViewBinding(final EnforcActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, quoting
    // the description string, and castView then checks the class, so a layout that changes a
    // view's type fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onClick'");
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    view2131297185 = view;
    // Every listener calls the same onClick(View), which tells the sources apart by view id; the
    // debouncing base class drops a second click that arrives before it re-enables itself, so a
    // fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener are looked up and cast in a single call and need no extra field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlBtnRight = Utils.findRequiredViewAsType(source, R.id.rl_btn_right, "field 'rlBtnRight'", RelativeLayout.class);
    target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvHappenTime = Utils.findRequiredViewAsType(source, R.id.tv_happen_time, "field 'tvHappenTime'", TextView.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'edtReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_add_image, "field 'llAddImage' and method 'onClick'");
    target.llAddImage = Utils.castView(view, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_sure, "field 'tvBtnSure' and method 'onClick'");
    target.tvBtnSure = Utils.castView(view, R.id.tv_btn_sure, "field 'tvBtnSure'", TextView.class);
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_video, "field 'llAddVideo' and method 'onClick'");
    target.llAddVideo = Utils.castView(view, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", CustomRoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_video, "field 'tvDeleteVideo' and method 'onClick'");
    target.tvDeleteVideo = Utils.castView(view, R.id.tv_delete_video, "field 'tvDeleteVideo'", TextView.class);
    view2131297478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_preview, "field 'rlVideoPreview' and method 'onClick'");
    target.rlVideoPreview = Utils.castView(view, R.id.rl_video_preview, "field 'rlVideoPreview'", RelativeLayout.class);
    view2131297206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEnforcTime = Utils.findRequiredViewAsType(source, R.id.tv_enforc_time, "field 'tvEnforcTime'", TextView.class);
    target.edtPointName = Utils.findRequiredViewAsType(source, R.id.edt_point_name, "field 'edtPointName'", EditText.class);
    target.edtDetails = Utils.findRequiredViewAsType(source, R.id.edt_details, "field 'edtDetails'", EditText.class);
    target.tvEnforcUser = Utils.findRequiredViewAsType(source, R.id.tv_enforc_user, "field 'tvEnforcUser'", TextView.class);
    // The five views from here on have a click handler but no field in the activity, so the
    // view2131296884 field and its four followers are the only references this class keeps to
    // them.
    view = Utils.findRequiredView(source, R.id.ll_choose_enforc_time, "method 'onClick'");
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_happen_time, "method 'onClick'");
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_device, "method 'onClick'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_video, "method 'onClick'");
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_live_video, "method 'onClick'");
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call at most once; afterwards the activity's view fields are null and no bound view calls back
   * into it.
   */
  @Override
  public void unbind() {
    EnforcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call always hits the guard above.
    this.target = null;

    target.rlBtnLeft = null;
    target.titleName = null;
    target.rlBtnRight = null;
    target.tvFactoryName = null;
    target.tvDeviceName = null;
    target.tvHappenTime = null;
    target.edtReason = null;
    target.llAddImage = null;
    target.tvBtnSure = null;
    target.rvImage = null;
    target.llAddVideo = null;
    target.ivVideo = null;
    target.tvDeleteVideo = null;
    target.rlVideoPreview = null;
    target.tvEnforcTime = null;
    target.edtPointName = null;
    target.edtDetails = null;
    target.tvEnforcUser = null;

    // Listeners are removed as well as the references dropped, because each listener holds the
    // activity; the order of these pairs does not matter.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
  }
}
