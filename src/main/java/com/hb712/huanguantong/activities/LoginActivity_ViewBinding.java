/*
 * Binds the login screen's views to fields of a LoginActivity and routes clicks on six of them to
 * its single onClick method, which tells the controls apart by the view it receives. The
 * constructor looks each view up by id under a source view and stores it in the target's field,
 * and keeps the six clickable views here so unbind can take their listeners off. unbind must
 * follow construction and may run only once: it clears every field and listener, and a second call
 * throws.
 */
package com.hb712.huanguantong.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null here is how unbind knows the bindings were
   * already cleared.
   */
  private LoginActivity target;

  /**
   * This field and the five below keep each clickable view only so unbind can remove its listener;
   * plain field views need no such reference.
   */
  private View view7f090293;

  private View view7f09008f;

  private View view7f09025a;

  private View view7f090286;

  private View view7f090294;

  private View view7f090228;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches under the window's decor view, so any view in the window can be found; the content
    // view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is missing from the layout
    // or the view has another type, so a layout change shows up at bind time rather than as a null
    // later.
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.ivCheckRemPsw = Utils.findRequiredViewAsType(source, R.id.iv_check_rem_psw, "field 'ivCheckRemPsw'", ImageView.class);
    // A clickable view is looked up once as a plain View, then cast for the field, kept, and given
    // a listener; the description names both the field and the method, so a failure points at
    // either.
    view = Utils.findRequiredView(source, R.id.ll_save_psw, "field 'llSavePsw' and method 'onClick'");
    target.llSavePsw = Utils.castView(view, R.id.ll_save_psw, "field 'llSavePsw'", LinearLayout.class);
    view7f090293 = view;
    // The debouncing listener filters out rapid repeat clicks and passes the rest to the shared
    // onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCheckAuto = Utils.findRequiredViewAsType(source, R.id.iv_check_auto, "field 'ivCheckAuto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_auto_login, "field 'llAutoLogin' and method 'onClick'");
    target.llAutoLogin = Utils.castView(view, R.id.ll_auto_login, "field 'llAutoLogin'", LinearLayout.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCheckIsApproval = Utils.findRequiredViewAsType(source, R.id.iv_check_is_approval, "field 'ivCheckIsApproval'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_is_approval, "field 'llIsApproval' and method 'onClick'");
    target.llIsApproval = Utils.castView(view, R.id.ll_is_approval, "field 'llIsApproval'", LinearLayout.class);
    view7f090286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_ip, "field 'llSetIp' and method 'onClick'");
    target.llSetIp = Utils.castView(view, R.id.ll_set_ip, "field 'llSetIp'", LinearLayout.class);
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_psw, "field 'ivShowPsw' and method 'onClick'");
    target.ivShowPsw = Utils.castView(view, R.id.iv_show_psw, "field 'ivShowPsw'", ImageView.class);
    view7f090228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvCheckAuto = Utils.findRequiredViewAsType(source, R.id.tv_check_auto, "field 'tvCheckAuto'", TextView.class);
    target.tvCheckRemPsw = Utils.findRequiredViewAsType(source, R.id.tv_check_rem_psw, "field 'tvCheckRemPsw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of running; the target is dropped first so the binding stops
    // holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object lives on.
    target.edtUserName = null;
    target.edtPassword = null;
    target.ivCheckRemPsw = null;
    target.llSavePsw = null;
    target.btnLogin = null;
    target.ivCheckAuto = null;
    target.llAutoLogin = null;
    target.ivCheckIsApproval = null;
    target.llIsApproval = null;
    target.llSetIp = null;
    target.ivShowPsw = null;
    target.tvNameTitle = null;
    target.tvCheckAuto = null;
    target.tvCheckRemPsw = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners hold the activity and would keep it reachable through the view.
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f090286.setOnClickListener(null);
    view7f090286 = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f090228.setOnClickListener(null);
    view7f090228 = null;
  }
}
