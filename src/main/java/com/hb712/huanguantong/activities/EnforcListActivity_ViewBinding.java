/*
 * Connects EnforcListActivity's fields to the views of its layout and routes every clickable one
 * to the activity's single onClick handler. The constructor finds each required view by id in the
 * source tree, stores a typed reference in the activity and, for clickable views, also keeps the
 * view privately and attaches a debouncing listener. unbind reverses this exactly once: it nulls
 * the activity's fields, then detaches each listener through the private references. The
 * one-argument constructor searches the window's decor view, so it must run after setContentView
 * has inflated the layout.
 */
package com.hb712.huanguantong.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds EnforcListActivity's pickers, date row, status tabs, list and add button, and sends their
 * clicks and the back button's to target.onClick.
 */
public class EnforcListActivity_ViewBinding implements Unbinder {
  private EnforcListActivity target;

  /**
   * One private reference per clickable view; unbind needs these because it nulls the activity's
   * fields before it removes the listeners.
   */
  private View rlChooseDateClickable;

  private View tvTabAllClickable;

  private View tvTabDaiChuLiClickable;

  private View tvTabYiCaiDingClickable;

  private View tvTabSaveClickable;

  private View llChooseAreaClickable;

  private View llChooseFactoryClickable;

  private View tvBtnAddClickable;

  private View rlBtnLeftClickable;

  /**
   * Searches the decor view, so the layout must already be set or every required lookup throws.
   */
  public EnforcListActivity_ViewBinding(EnforcListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnforcListActivity_ViewBinding(final EnforcListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted text names both the field and the
    // handler for the error message.
    view = Utils.findRequiredView(source, R.id.rl_choose_date, "field 'rlChooseDate' and method 'onClick'");
    target.rlChooseDate = Utils.castView(view, R.id.rl_choose_date, "field 'rlChooseDate'", RelativeLayout.class);
    rlChooseDateClickable = view;
    // Debounced, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a handler only get a typed lookup and no listener.
    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'rvDevices'", RecyclerView.class);
    // The four status tabs share onClick with every other button; the handler can tell them apart
    // only through the view passed in, which is the tapped view itself.
    view = Utils.findRequiredView(source, R.id.tv_tab_all, "field 'tvTabAll' and method 'onClick'");
    target.tvTabAll = Utils.castView(view, R.id.tv_tab_all, "field 'tvTabAll'", TextView.class);
    tvTabAllClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_daichuli, "field 'tvTabDaiChuLi' and method 'onClick'");
    target.tvTabDaiChuLi = Utils.castView(view, R.id.tv_tab_daichuli, "field 'tvTabDaiChuLi'", TextView.class);
    tvTabDaiChuLiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_yicaiding, "field 'tvTabYiCaiDing' and method 'onClick'");
    target.tvTabYiCaiDing = Utils.castView(view, R.id.tv_tab_yicaiding, "field 'tvTabYiCaiDing'", TextView.class);
    tvTabYiCaiDingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_save, "field 'tvTabSave' and method 'onClick'");
    target.tvTabSave = Utils.castView(view, R.id.tv_tab_save, "field 'tvTabSave'", TextView.class);
    tvTabSaveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The area and company pickers are bound as whole rows, so a tap anywhere on a row, not just
    // its text, reaches onClick.
    view = Utils.findRequiredView(source, R.id.ll_choose_area, "field 'llChooseArea' and method 'onClick'");
    target.llChooseArea = Utils.castView(view, R.id.ll_choose_area, "field 'llChooseArea'", LinearLayout.class);
    llChooseAreaClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_factory, "field 'llChooseFactory' and method 'onClick'");
    target.llChooseFactory = Utils.castView(view, R.id.ll_choose_factory, "field 'llChooseFactory'", LinearLayout.class);
    llChooseFactoryClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pickers' labels and arrow icons are plain fields that the activity updates after a
    // choice.
    target.tvChooseArea = Utils.findRequiredViewAsType(source, R.id.tv_choose_area, "field 'tvChooseArea'", TextView.class);
    target.tvChooseFactory = Utils.findRequiredViewAsType(source, R.id.tv_choose_factory, "field 'tvChooseFactory'", TextView.class);
    target.ivChooseArea = Utils.findRequiredViewAsType(source, R.id.iv_choose_area, "field 'ivChooseArea'", ImageView.class);
    target.ivChooseFactory = Utils.findRequiredViewAsType(source, R.id.iv_choose_factory, "field 'ivChooseFactory'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The add button is both a field and a click source, like the date row and the tabs.
    view = Utils.findRequiredView(source, R.id.tv_btn_add, "field 'tvBtnAdd' and method 'onClick'");
    target.tvBtnAdd = Utils.castView(view, R.id.tv_btn_add, "field 'tvBtnAdd'", TextView.class);
    tvBtnAddClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // rl_btn_left has no field in the activity, only the handler, so just its private reference is
    // stored and unbind has no field to null for it.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "method 'onClick'");
    rlBtnLeftClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnforcListActivity target = this.target;
    // A second unbind fails immediately instead of running on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the destroyed view tree
    // can be collected.
    target.rlChooseDate = null;
    target.rvDevices = null;
    target.tvTabAll = null;
    target.tvTabDaiChuLi = null;
    target.tvTabYiCaiDing = null;
    target.tvTabSave = null;
    target.tvDate = null;
    target.llChooseArea = null;
    target.llChooseFactory = null;
    target.tvChooseArea = null;
    target.tvChooseFactory = null;
    target.ivChooseArea = null;
    target.ivChooseFactory = null;
    target.refresh = null;
    target.rv = null;
    target.tvBtnAdd = null;
    target.tvEmpty = null;

    // Every reference here was set in the constructor, so none is null unless unbind already ran,
    // and the check above rejects that case.
    rlChooseDateClickable.setOnClickListener(null);
    rlChooseDateClickable = null;
    tvTabAllClickable.setOnClickListener(null);
    tvTabAllClickable = null;
    tvTabDaiChuLiClickable.setOnClickListener(null);
    tvTabDaiChuLiClickable = null;
    tvTabYiCaiDingClickable.setOnClickListener(null);
    tvTabYiCaiDingClickable = null;
    tvTabSaveClickable.setOnClickListener(null);
    tvTabSaveClickable = null;
    llChooseAreaClickable.setOnClickListener(null);
    llChooseAreaClickable = null;
    llChooseFactoryClickable.setOnClickListener(null);
    llChooseFactoryClickable = null;
    tvBtnAddClickable.setOnClickListener(null);
    tvBtnAddClickable = null;
    rlBtnLeftClickable.setOnClickListener(null);
    rlBtnLeftClickable = null;
  }
}
