/*
 * Wires the views of FragmentFactoryDetails from an inflated layout into its fields and sends taps
 * on the seven clickable rows to its one onClick method. The constructor looks up each view by id
 * and fails if one is missing or of the wrong type. It also keeps the clickable views in its own
 * fields. unbind later clears the fragment's fields and detaches those listeners, and may run only
 * once per binding.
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

public class FragmentFactoryDetails_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here means the bindings are already
     * gone.
     */
    private FragmentFactoryDetails target;

    /**
     * The clickable views are kept apart from the fragment's fields so unbind can still reach them
     * to remove their listeners after those fields are nulled.
     */
    private View llVideoView;
    private View llAddBaojingView;
    private View ll1View;
    private View ll2View;
    private View ll3View;
    private View ll4View;
    private View ll5View;

    /**
     * source is the root view to search. Every lookup below is required, so a layout lacking any
     * of these ids fails here rather than later with a null field.
     */
    public FragmentFactoryDetails_ViewBinding(final FragmentFactoryDetails target, View source) {
        this.target = target;

        View view;
        // The quoted text only names the field in the error raised when the view is absent or not
        // a RecyclerView.
        target.rvStation = Utils.findRequiredViewAsType(source, R.id.rv_station, "field 'rvStation'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
        target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvText3'", TextView.class);
        target.tvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tvText4'", TextView.class);
        target.tvText5 = Utils.findRequiredViewAsType(source, R.id.tv_text5, "field 'tvText5'", TextView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
        target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);
        target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tvNum5'", TextView.class);
        target.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
        // Clickable views take two steps: the plain lookup first, then a cast into the typed
        // field. That way the same View can also be kept for unbinding.
        view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onClick'");
        target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        llVideoView = view;
        // The debouncing listener drops any further click, on this or another debounced view,
        // until the main thread has run the re-enable step it posts after the first. A quick
        // double tap therefore runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // Every row hands the clicked view to the same onClick, so the fragment must tell
                // the rows apart by the view's id.
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_baojing, "field 'llAddBaojing' and method 'onClick'");
        target.llAddBaojing = Utils.castView(view, R.id.ll_add_baojing, "field 'llAddBaojing'", LinearLayout.class);
        llAddBaojingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
        target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
        ll1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
        target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
        ll2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onClick'");
        target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
        ll3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onClick'");
        target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
        ll4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onClick'");
        target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
        ll5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target and clearing it before anything else makes a second unbind hit the
        // exception instead of touching the views again.
        FragmentFactoryDetails temp = target;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Dropping the fragment's references lets the views be collected once the fragment's view
        // is gone; any field read after this returns null.
        temp.rvStation = null;
        temp.tvEmpty = null;
        temp.smartRefresh = null;
        temp.rv = null;
        temp.tvText1 = null;
        temp.tvText2 = null;
        temp.tvText3 = null;
        temp.tvText4 = null;
        temp.tvText5 = null;
        temp.tvNum1 = null;
        temp.tvNum2 = null;
        temp.tvNum3 = null;
        temp.tvNum4 = null;
        temp.tvNum5 = null;
        temp.tvRefreshTime = null;
        temp.llVideo = null;
        temp.llAddBaojing = null;
        temp.ll1 = null;
        temp.ll2 = null;
        temp.ll3 = null;
        temp.ll4 = null;
        temp.ll5 = null;

        // Each listener captures the fragment, so it is removed before the stored view is
        // forgotten; after this every kept view is null.
        llVideoView.setOnClickListener(null);
        llVideoView = null;
        llAddBaojingView.setOnClickListener(null);
        llAddBaojingView = null;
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
    }
}
