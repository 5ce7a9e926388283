/*
 * Connects the layout of MainFragmentLiShiShuJu to the fragment. The constructor looks up each
 * required view in the inflated source and stores it in the fragment's fields. It also sends
 * clicks on ten views to the fragment's single onClick. References to those ten clicked views are
 * kept here so that unbind can later detach their listeners. The constructor runs once for an
 * inflated layout, and unbind can succeed only once after it; between the two calls the binding
 * holds the fragment.
 */
package com.hb712.huanguantong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.hb712.huanguantong.R;

/**
 * Implements Unbinder, so the owner can release every view reference and click listener set up
 * here with one unbind call.
 */
public class MainFragmentLiShiShuJu_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private MainFragmentLiShiShuJu target;

  /**
   * Each ...Clickable field keeps the exact view that received a listener, including the three
   * rows that have no field on the target, because unbind still needs them after the target's
   * fields are nulled.
   */
  private View llLastDayClickable;
  private View tvDateClickable;
  private View llNextDayClickable;
  private View llChooseAreaClickable;
  private View llChooseCompanyClickable;
  private View llChooseDeviceClickable;
  private View llChooseThingsClickable;
  private View llShowHightlightClickable;
  private View llShowLineClickable;
  private View llShowValueClickable;

  /**
   * Every lookup uses Utils, which throws IllegalStateException naming the quoted field or method
   * if an id is missing from source, so a layout without any of these ids fails here rather than
   * at first use.
   */
  public MainFragmentLiShiShuJu_ViewBinding(final MainFragmentLiShiShuJu target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and reused for both the field cast and the listener, so the field
    // and the click source are the same object.
    view = Utils.findRequiredView(source, R.id.ll_last_day, "field 'llLastDay' and method 'onClick'");
    // castView throws if the view is not a LinearLayout or a subclass of it, and the description
    // string goes into the message.
    target.llLastDay = Utils.castView(view, R.id.ll_last_day, "field 'llLastDay'", LinearLayout.class);
    llLastDayClickable = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after an earlier one, so a double tap reaches onClick once. The listener captures the final
    // target parameter, not this.target, so it keeps the fragment reachable until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the one handler on the target must tell the ten
        // sources apart from the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next_day, "field 'llNextDay' and method 'onClick'");
    target.llNextDay = Utils.castView(view, R.id.ll_next_day, "field 'llNextDay'", LinearLayout.class);
    llNextDayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that only need a
    // field and no listener.
    target.tvChooseArea = Utils.findRequiredViewAsType(source, R.id.tv_choose_area, "field 'tvChooseArea'", TextView.class);
    target.ivChooseArea = Utils.findRequiredViewAsType(source, R.id.iv_choose_area, "field 'ivChooseArea'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_area, "field 'llChooseArea' and method 'onClick'");
    target.llChooseArea = Utils.castView(view, R.id.ll_choose_area, "field 'llChooseArea'", LinearLayout.class);
    llChooseAreaClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field names and the layout ids differ here (Company with factory, and Device with
    // address below). The binding follows the ids, so a layout change must keep these ids.
    target.tvChooseCompany = Utils.findRequiredViewAsType(source, R.id.tv_choose_factory, "field 'tvChooseCompany'", TextView.class);
    target.ivChooseCompany = Utils.findRequiredViewAsType(source, R.id.iv_choose_factory, "field 'ivChooseCompany'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_factory, "field 'llChooseCompany' and method 'onClick'");
    target.llChooseCompany = Utils.castView(view, R.id.ll_choose_factory, "field 'llChooseCompany'", LinearLayout.class);
    llChooseCompanyClickable = view;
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
    llChooseDeviceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast requires a BarChart from the MPAndroidChart library; any other view class throws
    // during binding.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_things, "field 'llChooseThings' and method 'onClick'");
    target.llChooseThings = Utils.castView(view, R.id.ll_choose_things, "field 'llChooseThings'", LinearLayout.class);
    llChooseThingsClickable = view;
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
    // These four are bound as plain View with no cast, so any view class in the layout is
    // accepted.
    target.vBaoJing1 = Utils.findRequiredView(source, R.id.v_baojing_1, "field 'vBaoJing1'");
    target.vBaoJing2 = Utils.findRequiredView(source, R.id.v_baojing_2, "field 'vBaoJing2'");
    target.vBaoJing3 = Utils.findRequiredView(source, R.id.v_baojing_3, "field 'vBaoJing3'");
    target.vBaoJing4 = Utils.findRequiredView(source, R.id.v_baojing_4, "field 'vBaoJing4'");
    target.tvBaoJing1 = Utils.findRequiredViewAsType(source, R.id.tv_baojing_1, "field 'tvBaoJing1'", TextView.class);
    target.tvBaoJing2 = Utils.findRequiredViewAsType(source, R.id.tv_baojing_2, "field 'tvBaoJing2'", TextView.class);
    target.tvBaoJing3 = Utils.findRequiredViewAsType(source, R.id.tv_baojing_3, "field 'tvBaoJing3'", TextView.class);
    target.tvBaoJing4 = Utils.findRequiredViewAsType(source, R.id.tv_baojing_4, "field 'tvBaoJing4'", TextView.class);
    // These three rows only get a click listener: the description names just the method and the
    // target has no field for them. Only the ...Clickable fields keep them.
    view = Utils.findRequiredView(source, R.id.ll_show_hightlight, "method 'onClick'");
    llShowHightlightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_line, "method 'onClick'");
    llShowLineClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_value, "method 'onClick'");
    llShowValueClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target has been set to null.
    MainFragmentLiShiShuJu target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its view references, so fragment code that touches them
    // after unbind gets a NullPointerException.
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

    // Removing each listener breaks the link from the view to the anonymous listener that holds
    // the fragment, and then the view reference itself is dropped.
    llLastDayClickable.setOnClickListener(null);
    llLastDayClickable = null;
    tvDateClickable.setOnClickListener(null);
    tvDateClickable = null;
    llNextDayClickable.setOnClickListener(null);
    llNextDayClickable = null;
    llChooseAreaClickable.setOnClickListener(null);
    llChooseAreaClickable = null;
    llChooseCompanyClickable.setOnClickListener(null);
    llChooseCompanyClickable = null;
    llChooseDeviceClickable.setOnClickListener(null);
    llChooseDeviceClickable = null;
    llChooseThingsClickable.setOnClickListener(null);
    llChooseThingsClickable = null;
    llShowHightlightClickable.setOnClickListener(null);
    llShowHightlightClickable = null;
    llShowLineClickable.setOnClickListener(null);
    llShowLineClickable = null;
    llShowValueClickable.setOnClickListener(null);
    llShowValueClickable = null;
  }
}
