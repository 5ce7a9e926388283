/*
 * Binds the camera screen's views to the activity. It looks up each view by id under a root view,
 * assigns 31 of them to activity fields and attaches click listeners to 18, all of which forward
 * to the activity's one onClick method. Six of the clickable views have no activity field, so only
 * this binding knows them, through the view fields it keeps. Every lookup is required, so the
 * layout must contain each id with the expected view class before construction. unbind clears the
 * activity fields, then detaches all 18 listeners, and may run only once.
 */
package com.hb712.huanguantong.activities;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.widget.MyRoundButton;
import com.hb712.huanguantong.widget.RoundMenuView;

public class FactoryLiveActivity_HK_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and clicks. It is set to null by unbind, which lets a
   * repeated unbind be detected.
   */
  private FactoryLiveActivity_HK target;

  /**
   * These fields hold one reference per clickable view, including the six that have no activity
   * field. unbind needs them to remove the listeners after the activity's fields have been nulled.
   */
  private View view7f09050b;

  private View view7f0904cf;

  private View view7f0904a7;

  private View view7f090222;

  private View view7f090215;

  private View view7f0903a9;

  private View view7f090399;

  private View view7f0904a1;

  private View view7f09028d;

  private View view7f0903ac;

  private View view7f0904bc;

  private View view7f0904b8;

  private View view7f09029b;

  private View view7f090282;

  private View view7f090264;

  private View view7f090284;

  private View view7f09028e;

  private View view7f090285;

  /**
   * Searches from the window's decor view, so this constructor only works after the activity's
   * content view has been set. If it is called earlier, the first required lookup throws.
   */
  public FactoryLiveActivity_HK_ViewBinding(FactoryLiveActivity_HK target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that contains these ids can be passed. Lookups run in order, so a missing or
   * mistyped view throws partway through and leaves the fields after it unassigned.
   */
  public FactoryLiveActivity_HK_ViewBinding(final FactoryLiveActivity_HK target, View source) {
    this.target = target;

    View view;
    // vStatus is fetched without a type check, so any view class under that id is accepted and the
    // activity sees it as a plain View.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    // findRequiredViewAsType fails unless the view under the id is of the given class or a
    // subclass. For example, sv has to be a SurfaceView in the layout.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SurfaceView.class);
    target.rvCarema = Utils.findRequiredViewAsType(source, R.id.rv_carema, "field 'rvCarema'", RecyclerView.class);
    target.tvCaremaName = Utils.findRequiredViewAsType(source, R.id.tv_carema_name, "field 'tvCaremaName'", TextView.class);
    target.tvDeviceSerial = Utils.findRequiredViewAsType(source, R.id.tv_device_serial, "field 'tvDeviceSerial'", TextView.class);
    target.tvCaremaNo = Utils.findRequiredViewAsType(source, R.id.tv_carema_no, "field 'tvCaremaNo'", TextView.class);
    // Views that need both a field and a listener are looked up once, cast for the activity's
    // field, and then kept in the binding's own field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_startime, "field 'tvStartime' and method 'onClick'");
    target.tvStartime = Utils.castView(view, R.id.tv_startime, "field 'tvStartime'", TextView.class);
    view7f09050b = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has run
    // again, so a quick double tap reaches onClick once. It captures the constructor's final
    // target parameter rather than the field, so it holds the activity until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onClick, so the activity has to branch on
        // the View it is given.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onClick'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view7f0904cf = view;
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
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view7f090222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullScreen' and method 'onClick'");
    target.ivFullScreen = Utils.castView(view, R.id.iv_fullscreen, "field 'ivFullScreen'", ImageView.class);
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh' and method 'onClick'");
    target.rlRefresh = Utils.castView(view, R.id.rl_refresh, "field 'rlRefresh'", RelativeLayout.class);
    view7f0903a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f090399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id and the field name are spelled differently here. Binding follows the id alone,
    // so renaming the id without updating this line breaks construction.
    target.llChooseTime = Utils.findRequiredViewAsType(source, R.id.ll_chooese_time, "field 'llChooseTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_ctrl, "field 'tvBtnCtrl' and method 'onClick'");
    target.tvBtnCtrl = Utils.castView(view, R.id.tv_btn_ctrl, "field 'tvBtnCtrl'", TextView.class);
    view7f0904a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ptz, "field 'llPtz' and method 'onClick'");
    target.llPtz = Utils.castView(view, R.id.ll_ptz, "field 'llPtz'", LinearLayout.class);
    view7f09028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seek bar and playback views get no listener from this binding, so any progress handling
    // on them has to be attached by the activity.
    target.playbackProgressSeekbar = Utils.findRequiredViewAsType(source, R.id.playback_progress_seekbar, "field 'playbackProgressSeekbar'", SeekBar.class);
    target.playbackProgressLy = Utils.findRequiredViewAsType(source, R.id.playback_progress_ly, "field 'playbackProgressLy'", LinearLayout.class);
    target.tvBackPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_back_play_time, "field 'tvBackPlayTime'", TextView.class);
    target.llSvBottom = Utils.findRequiredViewAsType(source, R.id.ll_sv_bottom, "field 'llSvBottom'", LinearLayout.class);
    target.ivSound = Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'ivSound'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sound, "field 'rlSound' and method 'onClick'");
    target.rlSound = Utils.castView(view, R.id.rl_sound, "field 'rlSound'", RelativeLayout.class);
    view7f0903ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHd = Utils.findRequiredViewAsType(source, R.id.tv_hd, "field 'tvHd'", TextView.class);
    target.ivHd = Utils.findRequiredViewAsType(source, R.id.iv_hd, "field 'ivHd'", ImageView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    // rmv and the two zoom buttons are checked against the app's own widget classes. The layout
    // must declare these classes or their subclasses under these ids, or the cast throws.
    target.rmv = Utils.findRequiredViewAsType(source, R.id.rmv, "field 'rmv'", RoundMenuView.class);
    target.mBtnZoomIn = Utils.findRequiredViewAsType(source, R.id.mbtn_zoom_in, "field 'mBtnZoomIn'", MyRoundButton.class);
    target.mBtnZoomOut = Utils.findRequiredViewAsType(source, R.id.mbtn_zoom_out, "field 'mBtnZoomOut'", MyRoundButton.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_real, "field 'tvChooseReal' and method 'onClick'");
    target.tvChooseReal = Utils.castView(view, R.id.tv_choose_real, "field 'tvChooseReal'", TextView.class);
    view7f0904bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_back, "field 'tvChooseBack' and method 'onClick'");
    target.tvChooseBack = Utils.castView(view, R.id.tv_choose_back, "field 'tvChooseBack'", TextView.class);
    view7f0904b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound for clicks only. The lookup message names just the method, and
    // no activity field receives the view, so the binding's field is the only reference that is
    // kept.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onClick'");
    view7f09029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onClick'");
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_capture, "method 'onClick'");
    view7f090264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hd, "method 'onClick'");
    view7f090284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
    view7f09028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last click-only view also reports to the shared onClick, so the activity handles it
    // alongside the other ids.
    view = Utils.findRequiredView(source, R.id.ll_hide_ptz, "method 'onClick'");
    view7f090285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local so the method can keep using the activity after the field
    // is cleared.
    FactoryLiveActivity_HK target = this.target;
    // A second call finds the field already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each of the 31 fields assigned in the constructor. The six click-only views never had
    // a field on the activity, so they do not appear here.
    target.vStatus = null;
    target.sv = null;
    target.rvCarema = null;
    target.tvCaremaName = null;
    target.tvDeviceSerial = null;
    target.tvCaremaNo = null;
    target.tvStartime = null;
    target.tvEndtime = null;
    target.tvBtnSure = null;
    target.ivPlay = null;
    target.ivFullScreen = null;
    target.tvMessage = null;
    target.rlRefresh = null;
    target.rlBack = null;
    target.llChooseTime = null;
    target.tvBtnCtrl = null;
    target.llPtz = null;
    target.playbackProgressSeekbar = null;
    target.playbackProgressLy = null;
    target.tvBackPlayTime = null;
    target.llSvBottom = null;
    target.ivSound = null;
    target.rlSound = null;
    target.tvHd = null;
    target.ivHd = null;
    target.tvRecord = null;
    target.rmv = null;
    target.mBtnZoomIn = null;
    target.mBtnZoomOut = null;
    target.tvChooseReal = null;
    target.tvChooseBack = null;

    // All 18 listeners are detached through the binding's own references, because the activity
    // fields are already null. Otherwise the listeners would keep the activity reachable from the
    // views.
    view7f09050b.setOnClickListener(null);
    view7f09050b = null;
    view7f0904cf.setOnClickListener(null);
    view7f0904cf = null;
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
    view7f090399.setOnClickListener(null);
    view7f090399 = null;
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
    view7f0904bc.setOnClickListener(null);
    view7f0904bc = null;
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
    // These six views have no activity field, so this is the only place where their listeners are
    // removed.
    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    view7f090284.setOnClickListener(null);
    view7f090284 = null;
    view7f09028e.setOnClickListener(null);
    view7f09028e = null;
    view7f090285.setOnClickListener(null);
    view7f090285 = null;
  }
}
