/*
 * Populates MainFragmentBanGong_Device's view fields from a root view and attaches a debounced
 * click listener to ten of them, each forwarding to the fragment's onClick. Tabs are bound first,
 * then the lists and refresh layout, then the pickers, filter and date row. A missing id or wrong
 * type stops the constructor with an error naming the field. unbind must follow exactly once: it
 * clears the fragment's fields and then removes every listener it set.
 */
package com.hb712.huanguantong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MainFragmentBanGong_Device and routes the status tabs, the pickers, the filter
 * toggle, the date row and the enforce button to its single onClick.
 */
public class MainFragmentBanGong_Device_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its being null is the only marker that unbinding already happened.
   */
  private MainFragmentBanGong_Device target;

  /**
   * Each Clickable field mirrors a view that got a listener, so unbind can reach it again.
   */
  private View tvTabAllClickable;

  private View tvTabDaichuliClickable;

  private View tvTabDaishenpiClickable;

  private View tvTabYishenpiClickable;

  private View tvTabWeitongguoClickable;

  private View llChooseAreaClickable;

  private View llChooseFactoryClickable;

  private View tvBtnZhifaClickable;

  private View llShaixuanClickable;

  /**
   * The date row is bound for clicks only and has no field in the fragment.
   */
  private View rlChooseDateClickable;

  /**
   * The captured final target lets every listener below call back into the fragment until unbind
   * detaches it.
   */
  public MainFragmentBanGong_Device_ViewBinding(final MainFragmentBanGong_Device target, View source) {
    this.target = target;

    View view;
    // Two-step lookup: findRequiredView gives the bare view, and castView checks its type before
    // the typed field is set.
    view = Utils.findRequiredView(source, R.id.tv_tab_all, "field 'tvTabAll' and method 'onClick'");
    target.tvTabAll = Utils.castView(view, R.id.tv_tab_all, "field 'tvTabAll'", TextView.class);
    tvTabAllClickable = view;
    // Debounced: once one click passes through, further clicks on any debounced view are dropped
    // until a re-enable step posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment receives the tapped view and must switch on its id, since five tabs and
        // five other controls share this callback.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_daichuli, "field 'tvTabDaichuli' and method 'onClick'");
    target.tvTabDaichuli = Utils.castView(view, R.id.tv_tab_daichuli, "field 'tvTabDaichuli'", TextView.class);
    tvTabDaichuliClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_daishenpi, "field 'tvTabDaishenpi' and method 'onClick'");
    target.tvTabDaishenpi = Utils.castView(view, R.id.tv_tab_daishenpi, "field 'tvTabDaishenpi'", TextView.class);
    tvTabDaishenpiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_yishenpi, "field 'tvTabYishenpi' and method 'onClick'");
    target.tvTabYishenpi = Utils.castView(view, R.id.tv_tab_yishenpi, "field 'tvTabYishenpi'", TextView.class);
    tvTabYishenpiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The listener holder here is tvTabWeitongguoClickable while the fragment field is
    // tvWeiTongGuo; both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_tab_weitongguo, "field 'tvWeiTongGuo' and method 'onClick'");
    target.tvWeiTongGuo = Utils.castView(view, R.id.tv_tab_weitongguo, "field 'tvWeiTongGuo'", TextView.class);
    tvTabWeitongguoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment only reads these views, so they get no listener and no kept copy.
    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'rvDevices'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_area, "field 'llChooseArea' and method 'onClick'");
    target.llChooseArea = Utils.castView(view, R.id.ll_choose_area, "field 'llChooseArea'", LinearLayout.class);
    llChooseAreaClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text and icon inside each picker are bound apart from the clickable row around them, so
    // the fragment can restyle them directly.
    target.tvChooseArea = Utils.findRequiredViewAsType(source, R.id.tv_choose_area, "field 'tvChooseArea'", TextView.class);
    target.ivChooseArea = Utils.findRequiredViewAsType(source, R.id.iv_choose_area, "field 'ivChooseArea'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_factory, "field 'llChooseFactory' and method 'onClick'");
    target.llChooseFactory = Utils.castView(view, R.id.ll_choose_factory, "field 'llChooseFactory'", LinearLayout.class);
    llChooseFactoryClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChooseFactory = Utils.findRequiredViewAsType(source, R.id.tv_choose_factory, "field 'tvChooseFactory'", TextView.class);
    target.ivChooseFactory = Utils.findRequiredViewAsType(source, R.id.iv_choose_factory, "field 'ivChooseFactory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_zhifa, "field 'tvBtnZhifa' and method 'onClick'");
    target.tvBtnZhifa = Utils.castView(view, R.id.tv_btn_zhifa, "field 'tvBtnZhifa'", TextView.class);
    tvBtnZhifaClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The filter icon and text are bound before their clickable parent row; the order has no
    // effect since each lookup is independent.
    target.ivShaiXuan = Utils.findRequiredViewAsType(source, R.id.iv_shaixuan, "field 'ivShaiXuan'", ImageView.class);
    target.tvShaiXuan = Utils.findRequiredViewAsType(source, R.id.tv_shaixuan, "field 'tvShaiXuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shaixuan, "field 'llShaiXuan' and method 'onClick'");
    target.llShaiXuan = Utils.castView(view, R.id.ll_shaixuan, "field 'llShaiXuan'", LinearLayout.class);
    llShaixuanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llShaiXuanLayout is a separate view from the clickable llShaiXuan row and gets no listener.
    target.llShaiXuanLayout = Utils.findRequiredViewAsType(source, R.id.ll_shaixuan_layout, "field 'llShaiXuanLayout'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The label names only the method, so the error for a missing id mentions onClick rather than
    // a field.
    view = Utils.findRequiredView(source, R.id.rl_choose_date, "method 'onClick'");
    rlChooseDateClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and nulling this.target before clearing anything makes a second call fail fast with
    // the exception.
    MainFragmentBanGong_Device target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field clearing follows the constructor's binding order; the fragment sees nulls from here
    // on.
    target.tvTabAll = null;
    target.tvTabDaichuli = null;
    target.tvTabDaishenpi = null;
    target.tvTabYishenpi = null;
    target.tvWeiTongGuo = null;
    target.rvDevices = null;
    target.rv = null;
    target.refresh = null;
    target.llBottom = null;
    target.tvDate = null;
    target.llChooseArea = null;
    target.tvChooseArea = null;
    target.ivChooseArea = null;
    target.llChooseFactory = null;
    target.tvChooseFactory = null;
    target.ivChooseFactory = null;
    target.tvBtnZhifa = null;
    target.ivShaiXuan = null;
    target.tvShaiXuan = null;
    target.llShaiXuan = null;
    target.llShaiXuanLayout = null;
    target.llEmpty = null;

    // Listeners hold the captured fragment, so they are detached before the kept views are let go.
    tvTabAllClickable.setOnClickListener(null);
    tvTabAllClickable = null;
    tvTabDaichuliClickable.setOnClickListener(null);
    tvTabDaichuliClickable = null;
    tvTabDaishenpiClickable.setOnClickListener(null);
    tvTabDaishenpiClickable = null;
    tvTabYishenpiClickable.setOnClickListener(null);
    tvTabYishenpiClickable = null;
    tvTabWeitongguoClickable.setOnClickListener(null);
    tvTabWeitongguoClickable = null;
    llChooseAreaClickable.setOnClickListener(null);
    llChooseAreaClickable = null;
    llChooseFactoryClickable.setOnClickListener(null);
    llChooseFactoryClickable = null;
    tvBtnZhifaClickable.setOnClickListener(null);
    tvBtnZhifaClickable = null;
    llShaixuanClickable.setOnClickListener(null);
    llShaixuanClickable = null;
    // Last kept view; after this the binding references neither the fragment nor any view.
    rlChooseDateClickable.setOnClickListener(null);
    rlChooseDateClickable = null;
  }
}
