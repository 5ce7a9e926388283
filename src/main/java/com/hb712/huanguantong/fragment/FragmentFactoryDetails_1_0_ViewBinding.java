/*
 * Connects the fragment's annotated fields to the views of an inflated layout, routes clicks from
 * seven tiles to the fragment's onClick, and undoes all of this in unbind. The constructor looks
 * up each id in source, checks its type and assigns it to target. For each clickable id it also
 * keeps the view in a private field, so unbind can remove the listener later. unbind works once; a
 * second call throws because target is already null.
 */
package com.hb712.huanguantong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentFactoryDetails_1_0_ViewBinding implements Unbinder {
    /**
     * target is non-null from construction until unbind, and it serves as the marker that bindings
     * are live.
     */
    private FragmentFactoryDetails_1_0 target;

    /**
     * The clickable views are kept here separately because unbind nulls target's fields first but
     * still has to remove their listeners afterwards.
     */
    private View ll1View;
    private View ll2View;
    private View ll3View;
    private View ll4View;
    private View ll5View;
    private View llVideoView;
    private View llAddBaoJingView;

    public FragmentFactoryDetails_1_0_ViewBinding(final FragmentFactoryDetails_1_0 target, View source) {
        this.target = target;

        // The lookup fails with the given description when the id is missing or the view has the
        // wrong type, so each layout must contain every listed id.
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
        // A single lookup serves both the field and the click listener, which is why the
        // description names both.
        View view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
        target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
        ll1View = view;
        // DebouncingOnClickListener filters rapid repeat clicks before they reach the fragment's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
        // The local view variable is reused for each clickable id, and its value is copied into
        // the matching private field before the next lookup.
        view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
        target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
        ll2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
        target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvText3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onClick'");
        target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
        ll3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);
        target.tvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tvText4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onClick'");
        target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
        ll4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tvNum5'", TextView.class);
        target.tvText5 = Utils.findRequiredViewAsType(source, R.id.tv_text5, "field 'tvText5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onClick'");
        target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
        ll5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        target.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onClick'");
        target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        llVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_baojing, "field 'llAddBaoJing' and method 'onClick'");
        target.llAddBaoJing = Utils.castView(view, R.id.ll_add_baojing, "field 'llAddBaoJing'", LinearLayout.class);
        llAddBaoJingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        // The remaining views are only assigned, with no listeners attached. refreshLayout and
        // tvLoading are bound here too, and onCreateView uses refreshLayout right after bind
        // returns.
        target.llBottomEnpromi = Utils.findRequiredViewAsType(source, R.id.ll_bottom_enpromi, "field 'llBottomEnpromi'", LinearLayout.class);
        target.rvDoor = Utils.findRequiredViewAsType(source, R.id.rv_door, "field 'rvDoor'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    }

    @Override
    public void unbind() {
        // The copy allows target to be cleared first, so any later call sees null and throws
        // instead of clearing twice.
        FragmentFactoryDetails_1_0 temp = target;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Nulling these fields drops the fragment's references to the views.
        temp.tvNum1 = null;
        temp.tvText1 = null;
        temp.ll1 = null;
        temp.tvNum2 = null;
        temp.tvText2 = null;
        temp.ll2 = null;
        temp.tvNum3 = null;
        temp.tvText3 = null;
        temp.ll3 = null;
        temp.tvNum4 = null;
        temp.tvText4 = null;
        temp.ll4 = null;
        temp.tvNum5 = null;
        temp.tvText5 = null;
        temp.ll5 = null;
        temp.tvRefreshTime = null;
        temp.llVideo = null;
        temp.llAddBaoJing = null;
        temp.llBottomEnpromi = null;
        temp.rvDoor = null;
        temp.refreshLayout = null;
        temp.tvLoading = null;

        // Removing the listeners stops these views from calling back into the fragment, and
        // nulling the fields drops the binding's own references to them.
        ll1View.setOnClickListener(null);
        ll1View = null;
        ll2View.setOnClickListener(null);
        ll2View = null;
        ll3View.setOnClickListener(null);
        ll3View = null;
        ll4View.setOnClickListener(null);
        ll4View = null;
        ll5View.setOnClickListener(null);
        ll5View = null;
        llVideoView.setOnClickListener(null);
        llVideoView = null;
        llAddBaoJingView.setOnClickListener(null);
        llAddBaoJingView = null;
    }
}
