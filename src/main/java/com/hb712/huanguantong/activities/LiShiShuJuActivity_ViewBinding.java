/*
 * Looks up every view the history-data screen needs under a root view and stores each one in a
 * field of LiShiShuJuActivity. It also sends eleven views' clicks to the activity's single onClick
 * method. Binding happens once, in the constructor. unbind reverses it exactly once: it clears the
 * activity's fields, then removes each stored view's listener. The view7f… fields exist only to
 * keep the clicked views reachable for that removal, since some of them, such as rl_btn_left and
 * the three ll_show_* rows, have no matching field on the activity.
 */
package com.hb712.huanguantong.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.hb712.huanguantong.R;

public class LiShiShuJuActivity_ViewBinding implements Unbinder {
  private LiShiShuJuActivity target;

  /**
   * The view7f… fields are set only in the constructor, and only for views that get a click
   * listener; unbind reads each one and then nulls it.
   */
  private View view7f090287;

  private View view7f0904c4;

  private View view7f09028b;

  private View view7f09026e;

  private View view7f090275;

  private View view7f09026b;

  private View view7f09027a;

  private View view7f0903a1;

  private View view7f090297;

  private View view7f090298;

  private View view7f090299;

  /**
   * Uses the window decor view as the lookup root, so every id below must be found somewhere in
   * the activity's whole view tree.
   */
  public LiShiShuJuActivity_ViewBinding(LiShiShuJuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because every anonymous listener below captures it to call
   * onClick.
   */
  public LiShiShuJuActivity_ViewBinding(final LiShiShuJuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string only labels
    // the binding in that error message.
    view = Utils.findRequiredView(source, R.id.ll_last_day, "field 'llLastDay' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before the activity field takes it,
    // and fails with the field name if it is not.
    target.llLastDay = Utils.castView(view, R.id.ll_last_day, "field 'llLastDay'", LinearLayout.class);
    view7f090287 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler and pass the clicked view, so the activity must
        // tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view7f0904c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next_day, "field 'llNextDay' and method 'onClick'");
    target.llNextDay = Utils.castView(view, R.id.ll_next_day, "field 'llNextDay'", LinearLayout.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that are only stored
    // and never clicked.
    target.tvChooseArea = Utils.findRequiredViewAsType(source, R.id.tv_choose_area, "field 'tvChooseArea'", TextView.class);
    target.ivChooseArea = Utils.findRequiredViewAsType(source, R.id.iv_choose_area, "field 'ivChooseArea'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_area, "field 'llChooseArea' and method 'onClick'");
    target.llChooseArea = Utils.castView(view, R.id.ll_choose_area, "field 'llChooseArea'", LinearLayout.class);
    view7f09026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChooseCompany = Utils.findRequiredViewAsType(source, R.id.tv_choose_factory, "field 'tvChooseCompany'", TextView.class);
    target.ivChooseCompany = Utils.findRequiredViewAsType(source, R.id.iv_choose_factory, "field 'ivChooseCompany'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_factory, "field 'llChooseCompany' and method 'onClick'");
    target.llChooseCompany = Utils.castView(view, R.id.ll_choose_factory, "field 'llChooseCompany'", LinearLayout.class);
    view7f090275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChooseDevice = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tvChooseDevice'", TextView.class);
    target.ivChooseDevice = Utils.findRequiredViewAsType(source, R.id.iv_choose_address, "field 'ivChooseDevice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseDevice' and method 'onClick'");
    target.llChooseDevice = Utils.castView(view, R.id.ll_choose_address, "field 'llChooseDevice'", LinearLayout.class);
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chart is fetched as an MPAndroidChart BarChart, so the layout must use that class under
    // bar_chart or binding fails here.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_things, "field 'llChooseThings' and method 'onClick'");
    target.llChooseThings = Utils.castView(view, R.id.ll_choose_things, "field 'llChooseThings'", LinearLayout.class);
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChooseThings = Utils.findRequiredViewAsType(source, R.id.tv_choose_things, "field 'tvChooseThings'", TextView.class);
    target.ivCheckShowLine = Utils.findRequiredViewAsType(source, R.id.iv_check_show_line, "field 'ivCheckShowLine'", ImageView.class);
    target.ivCheckShowValue = Utils.findRequiredViewAsType(source, R.id.iv_check_show_value, "field 'ivCheckShowValue'", ImageView.class);
    target.ivCheckShowHightLight = Utils.findRequiredViewAsType(source, R.id.iv_check_show_hightlight, "field 'ivCheckShowHightLight'", ImageView.class);
    target.ivSanJiaoThings = Utils.findRequiredViewAsType(source, R.id.iv_sanjiao_things, "field 'ivSanJiaoThings'", ImageView.class);
    target.llVocThings = Utils.findRequiredViewAsType(source, R.id.ll_voc_things, "field 'llVocThings'", LinearLayout.class);
    target.tvVocThingUnit = Utils.findRequiredViewAsType(source, R.id.tv_voc_thing_unit, "field 'tvVocThingUnit'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The four vBaoJing views are taken as plain View with no cast, so any view type under these
    // ids is accepted.
    target.vBaoJing1 = Utils.findRequiredView(source, R.id.v_baojing_1, "field 'vBaoJing1'");
    target.vBaoJing2 = Utils.findRequiredView(source, R.id.v_baojing_2, "field 'vBaoJing2'");
    target.vBaoJing3 = Utils.findRequiredView(source, R.id.v_baojing_3, "field 'vBaoJing3'");
    target.vBaoJing4 = Utils.findRequiredView(source, R.id.v_baojing_4, "field 'vBaoJing4'");
    target.tvBaoJing1 = Utils.findRequiredViewAsType(source, R.id.tv_baojing_1, "field 'tvBaoJing1'", TextView.class);
    target.tvBaoJing2 = Utils.findRequiredViewAsType(source, R.id.tv_baojing_2, "field 'tvBaoJing2'", TextView.class);
    target.tvBaoJing3 = Utils.findRequiredViewAsType(source, R.id.tv_baojing_3, "field 'tvBaoJing3'", TextView.class);
    target.tvBaoJing4 = Utils.findRequiredViewAsType(source, R.id.tv_baojing_4, "field 'tvBaoJing4'", TextView.class);
    // rl_btn_left is clickable but has no activity field, so the stored view7f0903a1 reference is
    // the only way unbind can reach it again.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "method 'onClick'");
    view7f0903a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three ll_show_* rows are wired the same way and are reachable only through their stored
    // references.
    view = Utils.findRequiredView(source, R.id.ll_show_hightlight, "method 'onClick'");
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_line, "method 'onClick'");
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_value, "method 'onClick'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run after the constructor and at most once; after it, the activity's bound fields are
   * null and any code that still uses them fails.
   */
  @Override
  public void unbind() {
    LiShiShuJuActivity target = this.target;
    // target doubles as the "still bound" flag: it is cleared before the views are touched, so a
    // repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field the constructor filled stops the activity from holding views after
    // unbind; the list must stay in step with the constructor's assignments.
    target.llLastDay = null;
    target.tvDate = null;
    target.llNextDay = null;
    target.tvChooseArea = null;
    target.ivChooseArea = null;
    target.llChooseArea = null;
    target.tvChooseCompany = null;
    target.ivChooseCompany = null;
    target.llChooseCompany = null;
    target.tvChooseDevice = null;
    target.ivChooseDevice = null;
    target.llChooseDevice = null;
    target.barChart = null;
    target.llChooseThings = null;
    target.tvChooseThings = null;
    target.ivCheckShowLine = null;
    target.ivCheckShowValue = null;
    target.ivCheckShowHightLight = null;
    target.ivSanJiaoThings = null;
    target.llVocThings = null;
    target.tvVocThingUnit = null;
    target.tvEmpty = null;
    target.vBaoJing1 = null;
    target.vBaoJing2 = null;
    target.vBaoJing3 = null;
    target.vBaoJing4 = null;
    target.tvBaoJing1 = null;
    target.tvBaoJing2 = null;
    target.tvBaoJing3 = null;
    target.tvBaoJing4 = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds target; each reference is then dropped.
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    view7f0904c4.setOnClickListener(null);
    view7f0904c4 = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
