/*
 * Connects FactoryLiveActivity to its layout: the constructor looks up each required view under a
 * root view and stores it in the activity's fields. It gives seventeen clickable views a debounced
 * listener that forwards the clicked view to the single target.onClick method. Five of those
 * seventeen, from the open-door button onward, get only a listener and no activity field. unbind
 * reverses the work: it nulls every activity field, then detaches and forgets each listener view.
 * The binding must be built after the activity's content view is set, and it may be unbound only
 * once.
 */
package com.hb712.huanguantong.activities;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hb712.huanguantong.R;

public class FactoryLiveActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected and rejected.
     */
    private FactoryLiveActivity target;

    /**
     * Each of the seventeen fields from here down keeps a view that received a click listener.
     * They exist so that unbind can detach the listeners later, including on the five views that
     * have no matching activity field.
     */
    private View llCheckRealClick;
    private View llCheckBackClick;
    private View tvStartimeClick;
    private View tvEndtimeClick;
    private View tvBtnSureClick;
    private View tvPlayClick;
    private View tvFullscreenClick;
    private View rlRefreshClick;
    private View rlBackClick;
    private View tvBtnCtrlClick;
    private View llPtzClick;
    private View rlSoundClick;
    private View tvBtnOpenDoorClick;
    private View llCaptureClick;
    private View llHdClick;
    private View llRecordClick;
    private View llHidePtzClick;

    /**
     * Searches the activity's whole window, so setContentView must already have run. Otherwise
     * each required lookup fails and throws.
     */
    public FactoryLiveActivity_ViewBinding(FactoryLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: ButterKnife's Utils throws IllegalStateException naming the field
     * when an id is missing, or when castView or findRequiredViewAsType meets a view of the wrong
     * class. A layout change can therefore fail here, at binding time, rather than later with a
     * null.
     */
    public FactoryLiveActivity_ViewBinding(final FactoryLiveActivity target, View source) {
        this.target = target;

        // Bound as a plain View with findRequiredView, so no cast is checked and any view type
        // with this id is accepted.
        target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SurfaceView.class);
        target.rvCarema = Utils.findRequiredViewAsType(source, R.id.rv_carema, "field 'rvCarema'", RecyclerView.class);
        target.tvCaremaName = Utils.findRequiredViewAsType(source, R.id.tv_carema_name, "field 'tvCaremaName'", TextView.class);
        target.tvDeviceSerial = Utils.findRequiredViewAsType(source, R.id.tv_device_serial, "field 'tvDeviceSerial'", TextView.class);
        target.tvCaremaNo = Utils.findRequiredViewAsType(source, R.id.tv_carema_no, "field 'tvCaremaNo'", TextView.class);
        target.ivCheckReal = Utils.findRequiredViewAsType(source, R.id.iv_check_real, "field 'ivCheckReal'", ImageView.class);
        // The description names both the field and the onClick method, so a failed lookup reports
        // every binding that depends on this id. The single local variable is reused for each
        // clickable view below.
        View view = Utils.findRequiredView(source, R.id.ll_check_real, "field 'llCheckReal' and method 'onClick'");
        // castView checks the already-found view against LinearLayout, so this one view serves
        // both the field and the listener.
        target.llCheckReal = Utils.castView(view, R.id.ll_check_real, "field 'llCheckReal'", LinearLayout.class);
        // Stored before the listener is attached so that unbind can later clear this exact view's
        // listener.
        llCheckRealClick = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances. After a
        // click it ignores further clicks on any bound view until a task posted to the main thread
        // turns the flag back on. Rapid double taps on this or another control therefore produce
        // one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor passes the clicked view to the same
                // target.onClick. The activity tells the controls apart only from that argument.
                target.onClick(p0);
            }
        });
        target.ivCheckBack = Utils.findRequiredViewAsType(source, R.id.iv_check_back, "field 'ivCheckBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_check_back, "field 'llCheckBack' and method 'onClick'");
        target.llCheckBack = Utils.castView(view, R.id.ll_check_back, "field 'llCheckBack'", LinearLayout.class);
        llCheckBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_startime, "field 'tvStartime' and method 'onClick'");
        target.tvStartime = Utils.castView(view, R.id.tv_startime, "field 'tvStartime'", TextView.class);
        tvStartimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onClick'");
        target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
        tvEndtimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_sure, "field 'tvBtnSure' and method 'onClick'");
        target.tvBtnSure = Utils.castView(view, R.id.tv_btn_sure, "field 'tvBtnSure'", TextView.class);
        tvBtnSureClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onClick'");
        target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", TextView.class);
        tvPlayClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fullscreen, "field 'tvFullscreen' and method 'onClick'");
        target.tvFullscreen = Utils.castView(view, R.id.tv_fullscreen, "field 'tvFullscreen'", TextView.class);
        tvFullscreenClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A field-only binding: tvMessage is looked up and cast, but gets no listener and so no
        // entry among the click fields.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh' and method 'onClick'");
        target.rlRefresh = Utils.castView(view, R.id.rl_refresh, "field 'rlRefresh'", RelativeLayout.class);
        rlRefreshClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlVideoHistory = Utils.findRequiredViewAsType(source, R.id.rl_video_history, "field 'rlVideoHistory'", RelativeLayout.class);
        // The resource id is spelled ll_chooese_time while the field is llChooseTime. Both must
        // stay as written to match the layout and the activity.
        target.llChooseTime = Utils.findRequiredViewAsType(source, R.id.ll_chooese_time, "field 'llChooseTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_ctrl, "field 'tvBtnCtrl' and method 'onClick'");
        target.tvBtnCtrl = Utils.castView(view, R.id.tv_btn_ctrl, "field 'tvBtnCtrl'", TextView.class);
        tvBtnCtrlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ptz, "field 'llPtz' and method 'onClick'");
        target.llPtz = Utils.castView(view, R.id.ll_ptz, "field 'llPtz'", LinearLayout.class);
        llPtzClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The seekbar and the movement buttons below are bound as fields only. Any listeners they
        // have must be attached elsewhere, since this binding never attaches or removes one for
        // them.
        target.playbackProgressSeekbar = Utils.findRequiredViewAsType(source, R.id.playback_progress_seekbar, "field 'playbackProgressSeekbar'", SeekBar.class);
        target.playbackProgressLy = Utils.findRequiredViewAsType(source, R.id.playback_progress_ly, "field 'playbackProgressLy'", LinearLayout.class);
        target.tvBackPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_back_play_time, "field 'tvBackPlayTime'", TextView.class);
        target.llSvBottom = Utils.findRequiredViewAsType(source, R.id.ll_sv_bottom, "field 'llSvBottom'", LinearLayout.class);
        target.btnMoveLeft = Utils.findRequiredViewAsType(source, R.id.btn_move_left, "field 'btnMoveLeft'", ImageButton.class);
        target.btnMoveRight = Utils.findRequiredViewAsType(source, R.id.btn_move_right, "field 'btnMoveRight'", ImageButton.class);
        target.btnMoveTop = Utils.findRequiredViewAsType(source, R.id.btn_move_top, "field 'btnMoveTop'", ImageButton.class);
        target.btnMoveBottom = Utils.findRequiredViewAsType(source, R.id.btn_move_bottom, "field 'btnMoveBottom'", ImageButton.class);
        target.btnMoveZoomIn = Utils.findRequiredViewAsType(source, R.id.btn_move_zoom_in, "field 'btnMoveZoomIn'", Button.class);
        target.btnMoveZoomOut = Utils.findRequiredViewAsType(source, R.id.btn_move_zoom_out, "field 'btnMoveZoomOut'", Button.class);
        target.ivSound = Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'ivSound'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_sound, "field 'rlSound' and method 'onClick'");
        target.rlSound = Utils.castView(view, R.id.rl_sound, "field 'rlSound'", RelativeLayout.class);
        rlSoundClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvHd = Utils.findRequiredViewAsType(source, R.id.tv_hd, "field 'tvHd'", TextView.class);
        target.ivHd = Utils.findRequiredViewAsType(source, R.id.iv_hd, "field 'ivHd'", ImageView.class);
        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
        // Method-only binding: the view gets a debounced listener but is not stored on the
        // activity. The click field is the only reference to it, which is why unbind needs it.
        view = Utils.findRequiredView(source, R.id.tv_btn_open_door, "method 'onClick'");
        tvBtnOpenDoorClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like the open-door view, ll_capture, ll_hd, ll_record and ll_hide_ptz are bound for
        // clicks only. A missing id still throws, because findRequiredView is used.
        view = Utils.findRequiredView(source, R.id.ll_capture, "method 'onClick'");
        llCaptureClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hd, "method 'onClick'");
        llHdClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
        llRecordClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hide_ptz, "method 'onClick'");
        llHidePtzClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FactoryLiveActivity target = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released, so a failure partway through still leaves this
        // binding marked as unbound.
        this.target = null;

        // All thirty-seven view fields are nulled so the activity stops holding views after
        // unbinding. Code that runs later must null-check them.
        target.vStatus = null;
        target.sv = null;
        target.rvCarema = null;
        target.tvCaremaName = null;
        target.tvDeviceSerial = null;
        target.tvCaremaNo = null;
        target.ivCheckReal = null;
        target.llCheckReal = null;
        target.ivCheckBack = null;
        target.llCheckBack = null;
        target.tvStartime = null;
        target.tvEndtime = null;
        target.tvBtnSure = null;
        target.tvPlay = null;
        target.tvFullscreen = null;
        target.tvMessage = null;
        target.rlRefresh = null;
        target.rlBack = null;
        target.rlVideoHistory = null;
        target.llChooseTime = null;
        target.tvBtnCtrl = null;
        target.llPtz = null;
        target.playbackProgressSeekbar = null;
        target.playbackProgressLy = null;
        target.tvBackPlayTime = null;
        target.llSvBottom = null;
        target.btnMoveLeft = null;
        target.btnMoveRight = null;
        target.btnMoveTop = null;
        target.btnMoveBottom = null;
        target.btnMoveZoomIn = null;
        target.btnMoveZoomOut = null;
        target.ivSound = null;
        target.rlSound = null;
        target.tvHd = null;
        target.ivHd = null;
        target.tvRecord = null;

        // Setting the listener to null drops the anonymous listener, which captures target.
        // Without this, each of the seventeen views would keep the activity reachable. Each view
        // field is then nulled as well.
        llCheckRealClick.setOnClickListener(null);
        llCheckRealClick = null;
        llCheckBackClick.setOnClickListener(null);
        llCheckBackClick = null;
        tvStartimeClick.setOnClickListener(null);
        tvStartimeClick = null;
        tvEndtimeClick.setOnClickListener(null);
        tvEndtimeClick = null;
        tvBtnSureClick.setOnClickListener(null);
        tvBtnSureClick = null;
        tvPlayClick.setOnClickListener(null);
        tvPlayClick = null;
        tvFullscreenClick.setOnClickListener(null);
        tvFullscreenClick = null;
        rlRefreshClick.setOnClickListener(null);
        rlRefreshClick = null;
        rlBackClick.setOnClickListener(null);
        rlBackClick = null;
        tvBtnCtrlClick.setOnClickListener(null);
        tvBtnCtrlClick = null;
        llPtzClick.setOnClickListener(null);
        llPtzClick = null;
        rlSoundClick.setOnClickListener(null);
        rlSoundClick = null;
        tvBtnOpenDoorClick.setOnClickListener(null);
        tvBtnOpenDoorClick = null;
        llCaptureClick.setOnClickListener(null);
        llCaptureClick = null;
        llHdClick.setOnClickListener(null);
        llHdClick = null;
        llRecordClick.setOnClickListener(null);
        llRecordClick = null;
        llHidePtzClick.setOnClickListener(null);
        llHidePtzClick = null;
    }
}
