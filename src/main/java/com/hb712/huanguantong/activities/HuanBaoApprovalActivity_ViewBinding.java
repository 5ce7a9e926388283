/*
 * Binds HuanBaoApprovalActivity's views to its fields and routes five clickable views through
 * debounced listeners to the activity's single onClick. The constructor looks every view up as
 * required, and unbind nulls the fields and then detaches the listeners. Each of the five
 * clickable views is also stored as an activity field, so every listener has a matching field.
 */
package com.hb712.huanguantong.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.custom.CustomRoundAngleImageView;

public class HuanBaoApprovalActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is the guard that makes a repeated unbind throw.
     */
    private HuanBaoApprovalActivity target;

    /**
     * These five fields keep the views that have listeners, so that unbind can remove the
     * listeners after the target's fields are cleared.
     */
    private View rlBtnLeftClick;
    private View llChooseApprovalTimeClick;
    private View tvAgreeClick;
    private View tvDisagreeClick;
    private View rlVideoPreviewClick;

    public HuanBaoApprovalActivity_ViewBinding(HuanBaoApprovalActivity target) {
        // Searches from the window's decor view, so the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public HuanBaoApprovalActivity_ViewBinding(final HuanBaoApprovalActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException with this description if rl_btn_left is
        // missing. castView then checks that it is a RelativeLayout.
        View view = Utils.findRequiredView(source, R.id.rl_btn_left, "field 'rlBtnLeft' and method 'onClick'");
        target.rlBtnLeft = Utils.castView(view, R.id.rl_btn_left, "field 'rlBtnLeft'", RelativeLayout.class);
        rlBtnLeftClick = view;
        // The debounced listener shares one enable flag across every ButterKnife binding. A second
        // tap is ignored until the main thread runs the task that re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same onClick and pass the tapped view, so the
                // activity must tell the actions apart from that view.
                target.onClick(p0);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // rlBtnRight is bound as a field only, unlike rlBtnLeft, so taps on it reach no handler
        // through this binding.
        target.rlBtnRight = Utils.findRequiredViewAsType(source, R.id.rl_btn_right, "field 'rlBtnRight'", RelativeLayout.class);
        target.tvFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tvFactoryName'", TextView.class);
        target.tvAddressPointName = Utils.findRequiredViewAsType(source, R.id.tv_address_point_name, "field 'tvAddressPointName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSloveUser = Utils.findRequiredViewAsType(source, R.id.tv_slove_user, "field 'tvSloveUser'", TextView.class);
        target.tvSloveTime = Utils.findRequiredViewAsType(source, R.id.tv_slove_time, "field 'tvSloveTime'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvSloveDetails = Utils.findRequiredViewAsType(source, R.id.tv_slove_details, "field 'tvSloveDetails'", TextView.class);
        target.llAddFile = Utils.findRequiredViewAsType(source, R.id.ll_add_file, "field 'llAddFile'", LinearLayout.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.tvApprovalUser = Utils.findRequiredViewAsType(source, R.id.tv_approval_user, "field 'tvApprovalUser'", TextView.class);
        target.tvApprovalTime = Utils.findRequiredViewAsType(source, R.id.tv_approval_time, "field 'tvApprovalTime'", TextView.class);
        // The time-picker row both fills a field and forwards clicks, so it is tracked in a click
        // field for unbind.
        view = Utils.findRequiredView(source, R.id.ll_choose_approval_time, "field 'llChooseApprovalTime' and method 'onClick'");
        target.llChooseApprovalTime = Utils.castView(view, R.id.ll_choose_approval_time, "field 'llChooseApprovalTime'", LinearLayout.class);
        llChooseApprovalTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The EditText gets no listener here, so its text is only ever read or written through the
        // field.
        target.edtApprovelDetails = Utils.findRequiredViewAsType(source, R.id.edt_approvel_details, "field 'edtApprovelDetails'", EditText.class);
        // The agree and disagree views feed the same onClick. Only the passed view tells the
        // activity which choice was made.
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
        target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        tvAgreeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_disagree, "field 'tvDisagree' and method 'onClick'");
        target.tvDisagree = Utils.castView(view, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
        tvDisagreeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cast to the app's CustomRoundAngleImageView; the layout must declare that exact class or
        // binding fails.
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", CustomRoundAngleImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_video_preview, "field 'rlVideoPreview' and method 'onClick'");
        target.rlVideoPreview = Utils.castView(view, R.id.rl_video_preview, "field 'rlVideoPreview'", RelativeLayout.class);
        rlVideoPreviewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        target.tvAssistStatus = Utils.findRequiredViewAsType(source, R.id.tv_assist_status, "field 'tvAssistStatus'", TextView.class);
        target.tvAssistTime = Utils.findRequiredViewAsType(source, R.id.tv_assist_time, "field 'tvAssistTime'", TextView.class);
        target.tvAssistInfo = Utils.findRequiredViewAsType(source, R.id.tv_assist_info, "field 'tvAssistInfo'", TextView.class);
        target.tvAssistUser = Utils.findRequiredViewAsType(source, R.id.tv_assist_user, "field 'tvAssistUser'", TextView.class);
        target.rvAssistImage = Utils.findRequiredViewAsType(source, R.id.rv_assist_image, "field 'rvAssistImage'", RecyclerView.class);
        // The id is ll_assist_info while the field is llAssistIndo. Both must keep their current
        // spellings to match the layout and the activity.
        target.llAssistIndo = Utils.findRequiredViewAsType(source, R.id.ll_assist_info, "field 'llAssistIndo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HuanBaoApprovalActivity target = this.target;
        // Calling unbind twice throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-seven view fields are released, so the activity must not touch them after
        // unbinding.
        target.rlBtnLeft = null;
        target.titleName = null;
        target.rlBtnRight = null;
        target.tvFactoryName = null;
        target.tvAddressPointName = null;
        target.tvTime = null;
        target.tvSloveUser = null;
        target.tvSloveTime = null;
        target.tvReason = null;
        target.tvSloveDetails = null;
        target.llAddFile = null;
        target.rvImage = null;
        target.tvApprovalUser = null;
        target.tvApprovalTime = null;
        target.llChooseApprovalTime = null;
        target.edtApprovelDetails = null;
        target.tvAgree = null;
        target.tvDisagree = null;
        target.ivVideo = null;
        target.rlVideoPreview = null;
        target.llVideo = null;
        target.tvAssistStatus = null;
        target.tvAssistTime = null;
        target.tvAssistInfo = null;
        target.tvAssistUser = null;
        target.rvAssistImage = null;
        target.llAssistIndo = null;

        // Detaching each listener drops the anonymous class that holds target, so the views no
        // longer keep the activity alive.
        rlBtnLeftClick.setOnClickListener(null);
        rlBtnLeftClick = null;
        llChooseApprovalTimeClick.setOnClickListener(null);
        llChooseApprovalTimeClick = null;
        tvAgreeClick.setOnClickListener(null);
        tvAgreeClick = null;
        tvDisagreeClick.setOnClickListener(null);
        tvDisagreeClick = null;
        rlVideoPreviewClick.setOnClickListener(null);
        rlVideoPreviewClick = null;
    }
}
