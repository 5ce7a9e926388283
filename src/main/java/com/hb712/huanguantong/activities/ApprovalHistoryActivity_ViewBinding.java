/*
 * Implements ButterKnife's Unbinder for ApprovalHistoryActivity: it finds each annotated view by
 * id in a root view and assigns it to the activity's fields. It also wires the two title buttons
 * to the activity's onClick through a debouncing listener. ButterKnife.bind(this) in onCreate
 * builds it with the window's decor view as the root. unbind reverses every assignment and
 * listener, and may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApprovalHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here marks the bindings as already released.
   */
  private ApprovalHistoryActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View rlBtnLeftView;
  private View rlBtnRightView;

  public ApprovalHistoryActivity_ViewBinding(ApprovalHistoryActivity target) {
    // With no explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalHistoryActivity_ViewBinding(final ApprovalHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from the layout, naming
    // both the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onClick'");
    target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
    rlBtnLeftView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, and forwards the rest to target.onClick. The activity adds its own
    // fast-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Looks up the view and casts it to the field type in one step. It fails with the field
    // description if the id is missing or the type does not match.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_right, "field 'rlBtnRight' and method 'onClick'");
    target.rlBtnRight = Utils.castView(view, R.id.rl_btn_right, "field 'rlBtnRight'", RelativeLayout.class);
    rlBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshLayoutBottom = Utils.findRequiredViewAsType(source, R.id.smart_refresh_bottom, "field 'refreshLayoutBottom'", SmartRefreshLayout.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.tvAlarmExpand1 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_expand1, "field 'tvAlarmExpand1'", TextView.class);
    target.llAlarmExpand1 = Utils.findRequiredViewAsType(source, R.id.ll_alarm_expand1, "field 'llAlarmExpand1'", LinearLayout.class);
    target.tvAlarmExpand2 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_expand2, "field 'tvAlarmExpand2'", TextView.class);
    target.llAlarmExpand2 = Utils.findRequiredViewAsType(source, R.id.ll_alarm_expand2, "field 'llAlarmExpand2'", LinearLayout.class);
    target.tvPushTime = Utils.findRequiredViewAsType(source, R.id.tv_push_time, "field 'tvPushTime'", TextView.class);
    target.tvPersons = Utils.findRequiredViewAsType(source, R.id.tv_persons, "field 'tvPersons'", TextView.class);
    target.tvAlarmText1 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_text1, "field 'tvAlarmText1'", TextView.class);
    target.tvAlarmText2 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_text2, "field 'tvAlarmText2'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalHistoryActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity no longer holds its views after unbind.
    target.rlBtnLeft = null;
    target.titleName = null;
    target.rlBtnRight = null;
    target.rv = null;
    target.tvEmpty = null;
    target.refreshLayout = null;
    target.refreshLayoutBottom = null;
    target.tvTimeStart = null;
    target.tvCompanyName = null;
    target.tvDeviceName = null;
    target.tvDeviceType = null;
    target.tvAlarmExpand1 = null;
    target.llAlarmExpand1 = null;
    target.tvAlarmExpand2 = null;
    target.llAlarmExpand2 = null;
    target.tvPushTime = null;
    target.tvPersons = null;
    target.tvAlarmText1 = null;
    target.tvAlarmText2 = null;

    // Listeners are removed before the stored views are released.
    rlBtnLeftView.setOnClickListener(null);
    rlBtnLeftView = null;
    rlBtnRightView.setOnClickListener(null);
    rlBtnRightView = null;
  }
}
