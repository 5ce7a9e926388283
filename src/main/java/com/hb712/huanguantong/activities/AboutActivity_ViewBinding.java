/*
 * Connects AboutActivity's fields to its layout views and sends clicks from the two title bar
 * buttons, the phone, email and website rows and the version text to target.onClick. The
 * constructor performs every lookup and listener registration; unbind nulls the fields, detaches
 * the six listeners and clears the target. Create it after the content view is set and unbind it
 * once, since a second call throws.
 */
package com.hb712.huanguantong.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check on it turns a repeated unbind into an IllegalStateException.
   */
  private AboutActivity target;

  /**
   * Each clicked view is held here too, so its listener can be removed after the matching activity
   * field is nulled.
   */
  private View rlBtnLeftView;

  private View rlBtnRightView;

  private View llTelView;

  private View llEmailView;

  private View llWebHomeView;

  private View tvAppNameVersionView;

  /**
   * Looks views up from the window's decor view, which covers the whole content set by
   * setContentView.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at once with the quoted field description, so layout
    // edits must keep every id and type listed here.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onClick'");
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    rlBtnLeftView = view;
    // Every listener forwards to the same onClick, which tells views apart by id; the debouncing
    // base drops clicks that come in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_right, "field 'rlBtnRight' and method 'onClick'");
    target.rlBtnRight = Utils.castView(view, R.id.rl_btn_right, "field 'rlBtnRight'", RelativeLayout.class);
    rlBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tel, "field 'llTel' and method 'onClick'");
    target.llTel = Utils.castView(view, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    llTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_email, "field 'llEmail' and method 'onClick'");
    target.llEmail = Utils.castView(view, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    llEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWebHome = Utils.findRequiredViewAsType(source, R.id.tv_web_home, "field 'tvWebHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_web_home, "field 'llWebHome' and method 'onClick'");
    target.llWebHome = Utils.castView(view, R.id.ll_web_home, "field 'llWebHome'", LinearLayout.class);
    llWebHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The version text is both a display field and a click source, so it is cast to TextView and
    // also keeps a listener.
    view = Utils.findRequiredView(source, R.id.tv_app_name_version, "field 'tvAppNameVersion' and method 'onClick'");
    target.tvAppNameVersion = Utils.castView(view, R.id.tv_app_name_version, "field 'tvAppNameVersion'", TextView.class);
    tvAppNameVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind is rejected by the check above.
    this.target = null;

    target.rlBtnLeft = null;
    target.titleName = null;
    target.rlBtnRight = null;
    target.tvTel = null;
    target.llTel = null;
    target.tvEmail = null;
    target.llEmail = null;
    target.tvWebHome = null;
    target.llWebHome = null;
    target.tvAppNameVersion = null;
    target.tvCompanyName = null;

    // Listeners come off through the stored view references, since the activity fields are already
    // null.
    rlBtnLeftView.setOnClickListener(null);
    rlBtnLeftView = null;
    rlBtnRightView.setOnClickListener(null);
    rlBtnRightView = null;
    llTelView.setOnClickListener(null);
    llTelView = null;
    llEmailView.setOnClickListener(null);
    llEmailView = null;
    llWebHomeView.setOnClickListener(null);
    llWebHomeView = null;
    tvAppNameVersionView.setOnClickListener(null);
    tvAppNameVersionView = null;
  }
}
