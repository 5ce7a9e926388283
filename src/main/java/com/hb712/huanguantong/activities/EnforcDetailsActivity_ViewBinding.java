/*
 * Looks up eighteen views of the EnforcDetailsActivity layout under a root view and stores them in
 * the activity's fields. Only the back button and the video preview area get a click listener, and
 * both forward to the activity's onClick(View). Those two views are also kept in private fields so
 * unbind() can detach their listeners. unbind() nulls all eighteen fields and both listeners, and
 * works only once.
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
import com.hb712.huanguantong.custom.CustomRoundAngleImageView;

public class EnforcDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the null doubles as the already-cleared check.
   */
  private EnforcDetailsActivity target;

  /**
   * This field and the next hold the only two views given a listener here, kept so unbind() can
   * detach them.
   */
  private View view2131297185;

  private View view2131297206;

  /**
   * Searches the activity's window, so the layout must be set before this runs.
   */
  public EnforcDetailsActivity_ViewBinding(EnforcDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnforcDetailsActivity_ViewBinding(final EnforcDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // RelativeLayout, so layout mismatches surface here at bind time.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onClick'");
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llChooseHappenTime, llChooseDevice and llChooseEnforcTime are bound below as plain fields
    // with no listener from this class, unlike in EnforcActivity_ViewBinding where the same ids
    // call onClick.
    target.llCustomTitle = Utils.findRequiredViewAsType(source, R.id.ll_custom_title, "field 'llCustomTitle'", LinearLayout.class);
    target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
    target.tvHappenTime = Utils.findRequiredViewAsType(source, R.id.tv_happen_time, "field 'tvHappenTime'", TextView.class);
    target.llChooseHappenTime = Utils.findRequiredViewAsType(source, R.id.ll_choose_happen_time, "field 'llChooseHappenTime'", LinearLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.llChooseDevice = Utils.findRequiredViewAsType(source, R.id.ll_choose_device, "field 'llChooseDevice'", LinearLayout.class);
    target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvEnforcUser = Utils.findRequiredViewAsType(source, R.id.tv_enforc_user, "field 'tvEnforcUser'", TextView.class);
    target.tvEnforcTime = Utils.findRequiredViewAsType(source, R.id.tv_enforc_time, "field 'tvEnforcTime'", TextView.class);
    target.llChooseEnforcTime = Utils.findRequiredViewAsType(source, R.id.ll_choose_enforc_time, "field 'llChooseEnforcTime'", LinearLayout.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", CustomRoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video_preview, "field 'rlVideoPreview' and method 'onClick'");
    target.rlVideoPreview = Utils.castView(view, R.id.rl_video_preview, "field 'rlVideoPreview'", RelativeLayout.class);
    view2131297206 = view;
    // Forwards to onClick, which for this id builds the video URL from the activity's data field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.tvEnforcStatus = Utils.findRequiredViewAsType(source, R.id.tv_enforc_status, "field 'tvEnforcStatus'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is nulled first.
   */
  @Override
  public void unbind() {
    EnforcDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBtnLeft = null;
    target.llCustomTitle = null;
    target.tvFactoryName = null;
    target.tvHappenTime = null;
    target.llChooseHappenTime = null;
    target.tvDeviceName = null;
    target.llChooseDevice = null;
    target.tvPointName = null;
    target.tvReason = null;
    target.tvEnforcUser = null;
    target.tvEnforcTime = null;
    target.llChooseEnforcTime = null;
    target.tvDetails = null;
    target.rvImage = null;
    target.ivVideo = null;
    target.rlVideoPreview = null;
    target.ll_video = null;
    target.tvEnforcStatus = null;

    // Detaches both listeners, since each holds the activity, then drops the references.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
  }
}
