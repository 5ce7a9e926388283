/*
 * Connects the layout of MainFragmentMapTian to the fragment. The constructor finds each required
 * view in source and stores it in the fragment's fields. It also sends clicks on eight of these
 * views to the fragment's single onClick through debouncing listeners. The eight clicked views are
 * also kept here so that unbind can detach their listeners after it nulls the fragment's fields.
 * Construction happens once for each inflated layout, and unbind can succeed only once.
 */
package com.hb712.huanguantong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.hb712.huanguantong.R;

/**
 * Holds the fragment and the eight clicked views between construction and unbind.
 */
public class MainFragmentMapTian_ViewBinding implements Unbinder {
  private MainFragmentMapTian target;

  private View rlChooseAreaClickable;
  private View llChooseCompanyClickable;
  private View llTelClickable;
  private View tvBtnCompanyDetailsClickable;
  private View tvBtnAddressClickable;
  private View llBtnMessageClickable;
  private View tvMapTypeNormalClickable;
  private View tvMapTypeSatelliteClickable;

  /**
   * A missing id makes Utils throw IllegalStateException naming the quoted field. A view of the
   * wrong class makes the cast throw. Either way, a layout mismatch fails during binding.
   */
  public MainFragmentMapTian_ViewBinding(final MainFragmentMapTian target, View source) {
    this.target = target;

    View view;
    target.tvChooseArea = Utils.findRequiredViewAsType(source, R.id.tv_choose_area, "field 'tvChooseArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_area, "field 'rlChooseArea' and method 'onClick'");
    // castView requires a LinearLayout or a subclass of it here; any other class throws.
    target.rlChooseArea = Utils.castView(view, R.id.rl_choose_area, "field 'rlChooseArea'", LinearLayout.class);
    rlChooseAreaClickable = view;
    // Each listener forwards the clicked view to the same onClick, which has to tell the eight
    // sources apart itself. Debouncing drops a repeat click until the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_company, "field 'llChooseCompany' and method 'onClick'");
    target.llChooseCompany = Utils.castView(view, R.id.ll_choose_company, "field 'llChooseCompany'", LinearLayout.class);
    llChooseCompanyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChooseCompany = Utils.findRequiredViewAsType(source, R.id.tv_choose_company, "field 'tvChooseCompany'", TextView.class);
    target.ivDownUpArea = Utils.findRequiredViewAsType(source, R.id.iv_down_up_area, "field 'ivDownUpArea'", ImageView.class);
    target.ivDownUpCompany = Utils.findRequiredViewAsType(source, R.id.iv_down_up_company, "field 'ivDownUpCompany'", ImageView.class);
    target.tvBottomCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_bottom_company_name, "field 'tvBottomCompanyName'", TextView.class);
    target.tvBottomTel = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tel, "field 'tvBottomTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tel, "field 'llTel' and method 'onClick'");
    target.llTel = Utils.castView(view, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    llTelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two TextViews act as buttons here; each one's field and listener are on the same view
    // object.
    view = Utils.findRequiredView(source, R.id.tv_btn_company_details, "field 'tvBtnCompanyDetails' and method 'onClick'");
    target.tvBtnCompanyDetails = Utils.castView(view, R.id.tv_btn_company_details, "field 'tvBtnCompanyDetails'", TextView.class);
    tvBtnCompanyDetailsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_address, "field 'tvBtnAddress' and method 'onClick'");
    target.tvBtnAddress = Utils.castView(view, R.id.tv_btn_address, "field 'tvBtnAddress'", TextView.class);
    tvBtnAddressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_message, "field 'llBtnMessage' and method 'onClick'");
    target.llBtnMessage = Utils.castView(view, R.id.ll_btn_message, "field 'llBtnMessage'", LinearLayout.class);
    llBtnMessageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llDetails gets no listener, so it needs no Clickable field and unbind only nulls it.
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_map_type_normal, "field 'tvMapTypeNormal' and method 'onClick'");
    target.tvMapTypeNormal = Utils.castView(view, R.id.tv_map_type_normal, "field 'tvMapTypeNormal'", TextView.class);
    tvMapTypeNormalClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_type_satellite, "field 'tvMapTypeSatellite' and method 'onClick'");
    target.tvMapTypeSatellite = Utils.castView(view, R.id.tv_map_type_satellite, "field 'tvMapTypeSatellite'", TextView.class);
    tvMapTypeSatelliteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast requires an ArcGIS MapView; the binding only stores it and does not manage its
    // lifecycle.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // vTrans is bound as a plain View, so any view class passes.
    target.vTrans = Utils.findRequiredView(source, R.id.v_trans, "field 'vTrans'");
  }

  @Override
  public void unbind() {
    // Works on a local copy so the fields can be cleared after this.target is set to null, and
    // that null makes a second call throw.
    MainFragmentMapTian target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields are null, so fragment code that touches them after unbind
    // gets a NullPointerException.
    target.tvChooseArea = null;
    target.rlChooseArea = null;
    target.llChooseCompany = null;
    target.tvChooseCompany = null;
    target.ivDownUpArea = null;
    target.ivDownUpCompany = null;
    target.tvBottomCompanyName = null;
    target.tvBottomTel = null;
    target.llTel = null;
    target.tvBtnCompanyDetails = null;
    target.tvBtnAddress = null;
    target.llBtnMessage = null;
    target.llDetails = null;
    target.tvMapTypeNormal = null;
    target.tvMapTypeSatellite = null;
    target.mapView = null;
    target.vTrans = null;

    // Each clicked view loses its listener, which captured the fragment, so the views no longer
    // keep the fragment alive.
    rlChooseAreaClickable.setOnClickListener(null);
    rlChooseAreaClickable = null;
    llChooseCompanyClickable.setOnClickListener(null);
    llChooseCompanyClickable = null;
    llTelClickable.setOnClickListener(null);
    llTelClickable = null;
    tvBtnCompanyDetailsClickable.setOnClickListener(null);
    tvBtnCompanyDetailsClickable = null;
    tvBtnAddressClickable.setOnClickListener(null);
    tvBtnAddressClickable = null;
    llBtnMessageClickable.setOnClickListener(null);
    llBtnMessageClickable = null;
    tvMapTypeNormalClickable.setOnClickListener(null);
    tvMapTypeNormalClickable = null;
    tvMapTypeSatelliteClickable.setOnClickListener(null);
    tvMapTypeSatelliteClickable = null;
  }
}
