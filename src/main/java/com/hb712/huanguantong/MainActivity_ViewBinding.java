/*
 * Wires MainActivity's bottom bar to its fields: for each of five tabs it looks up an icon, a
 * label and a clickable row, sends the row's clicks to target.onClick, and also fills two plain
 * indicator views. The constructor does every lookup at once and unbind reverses them, nulling
 * each field and detaching each listener. Build it only after the activity's content view is set,
 * and call unbind at most once, since a second call throws.
 */
package com.hb712.huanguantong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * Row views are kept here as well as on the activity so unbind can still detach their listeners
   * after the activity's fields have been nulled.
   */
  private View llBottom1View;

  private View llBottom2View;

  private View llBottom3View;

  private View llBottom4View;

  private View llBottom5View;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * current content.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field if the id is absent or
    // the view has another type, so a layout change breaks here rather than later.
    target.ivBottom1 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_1, "field 'ivBottom1'", ImageView.class);
    target.tvBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_1, "field 'tvBottom1'", TextView.class);
    // One lookup serves both the field and the listener; the cast is done separately because the
    // same view is also stored untyped for unbind.
    view = Utils.findRequiredView(source, R.id.ll_bottom_1, "field 'llBottom1' and method 'onClick'");
    target.llBottom1 = Utils.castView(view, R.id.ll_bottom_1, "field 'llBottom1'", LinearLayout.class);
    llBottom1View = view;
    // All five rows share target.onClick, which must tell them apart by view id; the debouncing
    // listener drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBottom2 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_2, "field 'ivBottom2'", ImageView.class);
    target.tvBottom2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_2, "field 'tvBottom2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_2, "field 'llBottom2' and method 'onClick'");
    target.llBottom2 = Utils.castView(view, R.id.ll_bottom_2, "field 'llBottom2'", LinearLayout.class);
    llBottom2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBottom3 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_3, "field 'ivBottom3'", ImageView.class);
    target.tvBottom3 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_3, "field 'tvBottom3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_3, "field 'llBottom3' and method 'onClick'");
    target.llBottom3 = Utils.castView(view, R.id.ll_bottom_3, "field 'llBottom3'", LinearLayout.class);
    llBottom3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBottom4 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_4, "field 'ivBottom4'", ImageView.class);
    target.tvBottom4 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_4, "field 'tvBottom4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_4, "field 'llBottom4' and method 'onClick'");
    target.llBottom4 = Utils.castView(view, R.id.ll_bottom_4, "field 'llBottom4'", LinearLayout.class);
    llBottom4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBottom5 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_5, "field 'ivBottom5'", ImageView.class);
    target.tvBottom5 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_5, "field 'tvBottom5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_5, "field 'llBottom5' and method 'onClick'");
    target.llBottom5 = Utils.castView(view, R.id.ll_bottom_5, "field 'llBottom5'", LinearLayout.class);
    llBottom5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two indicator views are bound as plain View with no type check and get no click
    // handling.
    target.vPointMine = Utils.findRequiredView(source, R.id.v_point_mine, "field 'vPointMine'");
    target.vPoint4 = Utils.findRequiredView(source, R.id.v_point_4, "field 'vPoint4'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the check above instead of running
    // again.
    this.target = null;

    target.ivBottom1 = null;
    target.tvBottom1 = null;
    target.llBottom1 = null;
    target.ivBottom2 = null;
    target.tvBottom2 = null;
    target.llBottom2 = null;
    target.ivBottom3 = null;
    target.tvBottom3 = null;
    target.llBottom3 = null;
    target.ivBottom4 = null;
    target.tvBottom4 = null;
    target.llBottom4 = null;
    target.ivBottom5 = null;
    target.tvBottom5 = null;
    target.llBottom5 = null;
    target.vPointMine = null;
    target.vPoint4 = null;

    // Listeners are removed through the stored views because target.llBottom1 and the other row
    // fields were nulled above.
    llBottom1View.setOnClickListener(null);
    llBottom1View = null;
    llBottom2View.setOnClickListener(null);
    llBottom2View = null;
    llBottom3View.setOnClickListener(null);
    llBottom3View = null;
    llBottom4View.setOnClickListener(null);
    llBottom4View = null;
    llBottom5View.setOnClickListener(null);
    llBottom5View = null;
  }
}
