/*
 * Plays Hikvision camera video on a SurfaceView through a HatomPlayer, either live or as playback
 * of a chosen time window, and sends pan, tilt and zoom commands for the selected camera. On
 * create it builds the request objects and the player, then fetches the camera list. The first
 * camera, or one picked from the horizontal list, supplies mnCode, which every preview, playback
 * and PTZ request sends as cameraIndexCode. Each start path posts a request for a stream URL,
 * hands the URL to the player with setDataSource and starts it, and the player's status callback
 * moves mStatus to a playing or stopped state on the UI thread. The camera choice, mode, time
 * window, resolution, recording and sound flags are static, so they outlive the activity instance;
 * open() and openResult() reset the camera, mode and window fields before launching. onStop stops
 * play and onRestart starts it again, in playback at the last position the timer recorded.
 */
package com.hb712.huanguantong.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.adapters.ChooseCameraAdapter;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.beans.VideoInfoBean;
import com.hb712.huanguantong.beans.VideoPalyBackData;
import com.hb712.huanguantong.custom.TitleMessageOkDialog;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostListVideoInfo;
import com.hb712.huanguantong.network.my_api.post.PostVideoContrl;
import com.hb712.huanguantong.network.my_api.post.PostVideoPlayBackUrl;
import com.hb712.huanguantong.network.my_api.post.PostVideoPreviewUrl;
import com.hb712.huanguantong.utils.DateUtils;
import com.hb712.huanguantong.utils.FileUtils;
import com.hb712.huanguantong.utils.MineFileUtils;
import com.hb712.huanguantong.utils.StringUtils;
import com.hb712.huanguantong.widget.MyRoundButton;
import com.hb712.huanguantong.widget.RoundMenuView;
import com.hb712.huanguantong.widget.timepicker.CustomDatePicker;
import com.hikvision.hatomplayer.DefaultHatomPlayer;
import com.hikvision.hatomplayer.HatomPlayer;
import com.hikvision.hatomplayer.PlayCallback;
import com.hikvision.hatomplayer.PlayConfig;
import com.hikvision.hatomplayer.core.Quality;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;
import com.videogo.widget.CustomRect;
import com.videogo.widget.CustomTouchListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 海康威视监控视频（实时/回放）
 */
public class FactoryLiveActivity_HK extends BaseActivity {

    public static String TAG = "FactoryLiveActivityTAG";
    @BindView(R.id.sv)
    SurfaceView sv;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_choose_real)
    TextView tvChooseReal;
    @BindView(R.id.tv_choose_back)
    TextView tvChooseBack;
    @BindView(R.id.tv_startime)
    TextView tvStartime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_btn_sure)
    TextView tvBtnSure;
    @BindView(R.id.ll_chooese_time)
    LinearLayout llChooseTime;
    @BindView(R.id.ll_ptz)
    LinearLayout llPtz;
    @BindView(R.id.tv_device_serial)
    TextView tvDeviceSerial;
    @BindView(R.id.tv_carema_no)
    TextView tvCaremaNo;
    @BindView(R.id.tv_carema_name)
    TextView tvCaremaName;
    @BindView(R.id.tv_btn_ctrl)
    TextView tvBtnCtrl;
    @BindView(R.id.rl_refresh)
    RelativeLayout rlRefresh;
    @BindView(R.id.rmv)
    RoundMenuView rmv;
    @BindView(R.id.mbtn_zoom_in)
    MyRoundButton mBtnZoomIn;
    @BindView(R.id.mbtn_zoom_out)
    MyRoundButton mBtnZoomOut;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFullScreen;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_hd)
    TextView tvHd;
    @BindView(R.id.iv_hd)
    ImageView ivHd;
    @BindView(R.id.iv_sound)
    ImageView ivSound;
    @BindView(R.id.rl_sound)
    RelativeLayout rlSound;
    @BindView(R.id.tv_back_play_time)
    TextView tvBackPlayTime;
    @BindView(R.id.ll_sv_bottom)
    LinearLayout llSvBottom;
    @BindView(R.id.playback_progress_seekbar)
    SeekBar playbackProgressSeekbar;
    @BindView(R.id.playback_progress_ly)
    LinearLayout playbackProgressLy;
    @BindView(R.id.rv_carema)
    RecyclerView rvCarema;

    /**
     * Path of the MP4 the player records to. It is set on each record start and, when recording
     * stops, is either returned as the "url" result or copied with MineFileUtils.copyFile.
     */
    private String localPathNameTemp = "";
    private String localPathTrans = "";
    /**
     * Flipped by each single tap on the video surface and applied to llSvBottom's visibility, so
     * taps alternately hide and show the bottom bar.
     */
    private boolean isShowSeekBar = true;

    /**
     * Values held in mStatus. STATUS_START is set as soon as a live URL is requested. The player
     * callback later sets STATUS_PLAY_REAL or STATUS_PLAY_BACK on success and STATUS_STOP on
     * failure or finish, and pauseBackPlay and resumeBackPlay switch between STATUS_PAUSE_BACK and
     * STATUS_PLAY_BACK.
     */
    private static final int STATUS_INIT = 0;//初始化
    private static final int STATUS_REDAY = 1;//准备好
    private static final int STATUS_START = 2;//开始播放-实时
    private static final int STATUS_STOP = 3;//停止播放
    private static final int STATUS_PLAY_REAL = 4;//实时播放中
    private static final int STATUS_PLAY_BACK = 5;//回播播放中
    private static final int STATUS_PAUSE_BACK = 6;//回放暂停中
    /**
     * Static, so it keeps its value after the activity is destroyed; open() and openResult() put
     * it back to STATUS_INIT before each launch. onClick uses it to decide between start, stop,
     * pause and resume, and onDestroy skips stopping when it is already STATUS_STOP.
     */
    public static int mStatus = STATUS_INIT;
    /**
     * Playback window parsed by refreshSeekbar from startTime and endTime. The seek bar counts
     * whole seconds from calendarStartTime.
     */
    public static Calendar calendarStartTime;
    public static Calendar calendarEndTime;
    /**
     * Last playback position, written by the update timer or by a finished drag. onRestart and
     * initPlayHolder resume from it, and refreshSeekbar places the thumb from it. open() does not
     * clear it.
     */
    public static Calendar calendarNowTime;
    /**
     * Only onSureClick commits a new value, copied from playTypeTemp; open() and openResult() set
     * it back to live.
     */
    private static int playType = 0;//播放类型 0实时 ，1回放
    /**
     * Static and set from the return codes of startRecordAndConvert and stopRecord. While it is
     * true, back, fullscreen, camera switches and stops all end the recording first.
     */
    private static boolean isRecording = false;
    /**
     * Re-applied in the player's SUCCESS callback, so once sound is on it is turned back on after
     * every stream restart.
     */
    private static boolean isOpenSound = false;
    private SurfaceHolder mRealPlaySh = null;
    private Handler playHandler = null;
    /**
     * One Timer and one TimerTask drive the playback seek bar. startUpdateTimer replaces both, and
     * pausing, dragging and stopping cancel the task.
     */
    private Timer mUpdateTimer = null;
    private TimerTask mUpdateTimerTask = null;
    private CustomTouchListener mRealPlayTouchListener = null;
    private RealPlayBroadcastReceiver mBroadcastReceiver = null;

    private int playTypeTemp = 0;//临时，用于选择回放or实时，只有点击确定时才赋值给playType
    /**
     * Window bounds as minute-precision "yyyy-MM-dd HH:mm" strings written by the pickers.
     * refreshSeekbar appends ":00" to the start and ":59" to the end. Empty values make
     * initTimePicker fill in defaults.
     */
    public static String endTime = "";
    public static String startTime = "";
    CustomDatePicker customDatePickerStart, customDatePickerEnd;
    private String showPickerEndTime = "";//显示结束日期时间值
    private String showPickerStartTime = "";//显示开始日期时间值

    /**
     * Sent as the action and command params of a PTZ request: "0" with a direction on touch down
     * and "1" with the same direction on release.
     */
    private static final String VIDEO_CONTRL_START = "0";
    private static final String VIDEO_CONTRL_STOP = "1";
    private static final String VIDEO_CONTRL_UP = "UP";
    private static final String VIDEO_CONTRL_LEFT = "LEFT";
    private static final String VIDEO_CONTRL_DOWN = "DOWN";
    private static final String VIDEO_CONTRL_RIGHT = "RIGHT";
    private static final String VIDEO_CONTRL_ZOOM_IN = "ZOOM_IN";
    private static final String VIDEO_CONTRL_ZOOM_OUT = "ZOOM_OUT";

    /**
     * Static list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    private static List<VideoInfoBean> cameraBeanList = new ArrayList<>();
    /**
     * Fields of the committed camera. initChooseCarema reuses them without a request only when all
     * of them, token and a non-empty list are present.
     */
    private static String deviceSerial = "";//监控主机序列号
    private static String mnCode = "";//监控设备编码
    private static int cameraNo = -1;//摄像头号
    private static String cameraName = "";//摄像头名称
    private static String token = "";//临时使用摄像头时使用的token
    private ChooseCameraAdapter chooseCameraAdapter;
    /**
     * Camera selected in the list but not yet committed to the static fields. onSureClick copies
     * it into them, and returns early while it is null.
     */
    private VideoInfoBean chooseTempCamera = null;

    //默认清晰度为D1
    private static String resolution = "D1";

    /**
     * 默认为false，代表跳转该页面不监听返回值；
     * 通过openResult()打开时为true，录像完毕后返回录像路径并关闭页面
     */
    public static boolean HAS_REULT = false;

    public static final String KEY_COMPANY_ID = "key_company_id";
    public static final String KEY_STATION_ID = "key_station_id";
    /**
     * Created once in onCreate and reused for every request; addParams is called on them with the
     * same keys before each post.
     */
    private PostListVideoInfo postListVideoInfo;
    private PostVideoPreviewUrl postVideoPreviewUrl;
    private PostVideoPlayBackUrl postVideoPalyBack;
    PostVideoContrl postVideoContrl;

    private HatomPlayer hatomPlayer;

    /**
     * Turns msg.obj into a short toast, so any message sent here must carry a non-null obj.
     */
    private Handler handlerVideoErrMessage = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            toShortToast(msg.obj.toString());
            return false;
        }
    });

    /**
     * Single click handler bound by ButterKnife to every listed view; it branches on the view id.
     */
    @OnClick({R.id.iv_fullscreen, R.id.iv_play, R.id.ll_capture, R.id.tv_endtime, R.id.tv_startime, R.id.tv_btn_sure, R.id.tv_choose_back
            , R.id.tv_choose_real, R.id.rl_refresh, R.id.tv_btn_ctrl, R.id.ll_hide_ptz, R.id.ll_record, R.id.ll_end_time, R.id.ll_start_time, R.id.rl_back
            , R.id.ll_hd, R.id.rl_sound})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // In live mode the button stops a stream that is requested or playing and starts
                // one otherwise. In playback it pauses a playing stream, resumes a paused one, and
                // from any other status starts again at the window start.
                if (playType == 0) {
                    if (mStatus == STATUS_START || mStatus == STATUS_PLAY_REAL) {
                        stopRealPlay();
                    } else {
                        startRealPlay();
                    }
                } else {
                    if (mStatus == STATUS_PLAY_BACK) {
                        pauseBackPlay();
                    } else if (mStatus == STATUS_PAUSE_BACK) {
                        resumeBackPlay();
                    } else {
                        startBackPlay();
                    }
                }
                break;
            case R.id.rl_back:
                // Back first leaves landscape, then ends a recording, and finishes only when
                // neither applies. onBackPressed follows the same order.
                if (isLandScape()) {
                    portrait();
                } else if (isRecording) {
                    stopRecord();
                } else {
                    finish();
                }
                break;
            case R.id.iv_fullscreen:
                if (isLandScape()) {
                    portrait();
                } else {
                    landscape();
                }
                break;
            // The screenshot is taken only after the user confirms, and only while a stream is
            // requested or playing; a paused playback does not qualify.
            case R.id.ll_capture:
                new AlertDialog.Builder(context).setTitle("提示").setMessage("将使用手机保存图片权限，用于将截屏保存至手机相册")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (hatomPlayer != null && (mStatus == STATUS_START || mStatus == STATUS_PLAY_REAL || mStatus == STATUS_PLAY_BACK)) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                            // The file is named from the camera name currently shown plus a
                            // timestamp to the second, under MineFileUtils.getSDPath.
                            String picturePath = MineFileUtils.getSDPath(context) + "/" + tvCaremaName.getText().toString() + "实时监控截屏" + simpleDateFormat.format(new Date()) + ".jpg";
                            // A return of 0 is treated as success. The file is then added to the
                            // album with FileUtils.addFileToAlbum; any other value shows the
                            // failure dialog.
                            if (hatomPlayer.screenshot(picturePath, null) == 0) {
                                FileUtils.addFileToAlbum(context, picturePath, 1);
                                new AlertDialog.Builder(context).setTitle("提示").setMessage("已保存至手机相册")
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            } else {
                                new AlertDialog.Builder(context).setTitle("提示").setMessage("截屏失败")
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                        }
                    }
                }).show();
                break;
            // Refresh always restarts from the beginning: live requests a fresh URL, and playback
            // restarts at the window start rather than at calendarNowTime.
            case R.id.rl_refresh:
                if (playType == 0) {
                    startRealPlay();
                } else {
                    startBackPlay();
                }
                break;
            case R.id.tv_endtime:
            case R.id.ll_end_time:
                // The picker opens on the current endTime string, and its handler writes the
                // chosen value back to endTime.
                customDatePickerEnd.show(endTime);
                break;
            case R.id.tv_startime:
            case R.id.ll_start_time:
                customDatePickerStart.show(startTime);
                break;
            case R.id.tv_btn_sure:
                onSureClick();
                break;
            // Choosing a mode only updates playTypeTemp and the UI. Nothing plays until
            // tv_btn_sure or a camera click calls onSureClick.
            case R.id.tv_choose_back:
                checkPlayType(1);
                break;
            case R.id.tv_choose_real:
                checkPlayType(0);
                break;
            case R.id.rl_sound:
                if (isOpenSound) {
                    closeVideoSound();
                } else {
                    openVideoSound();
                }
                break;
            // Toggles the PTZ panel with the slide animations; both helpers return early when the
            // panel is already in the wanted state.
            case R.id.tv_btn_ctrl:
                if (llPtz.getVisibility() == View.VISIBLE) {
                    hideBottomAnim();
                } else {
                    showBottomAnim();
                }
                break;
            case R.id.ll_hide_ptz:
                hideBottomAnim();
                break;
            // Starting a recording asks for confirmation first, while stopping does not. Below
            // Android Q the WRITE_EXTERNAL_STORAGE permission is requested and doRecord runs only
            // if it is granted; from Q on, doRecord runs directly.
            case R.id.ll_record:
                if (hatomPlayer != null && (mStatus == STATUS_START || mStatus == STATUS_PLAY_REAL || mStatus == STATUS_PLAY_BACK)) {
                    if (!isRecording) {
                        new AlertDialog.Builder(context).setTitle("提示").setMessage("将使用手机保存视频/图片权限，用录屏并保存至手机相册")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    // onNext receives the grant result for the single requested
                                    // permission; a refusal only shows a toast.
                                    new RxPermissions(FactoryLiveActivity_HK.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            if (aBoolean) {
                                                doRecord();
                                            } else {
                                                toShortToast("请开启相关权限，以便保存录像");
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                                } else {
                                    doRecord();
                                }
                            }
                        }).show();
                    } else {
                        // Already recording: doRecord takes its stop branch, still behind the same
                        // permission request below Q.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            new RxPermissions(FactoryLiveActivity_HK.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        doRecord();
                                    } else {
                                        toShortToast("请开启相关权限，以便保存录像");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        } else {
                            doRecord();
                        }
                    }
                }
                break;
            case R.id.ll_hd:
                // Quality can change only while the player reports a positive OSD time and a
                // stream is requested or playing.
                if (hatomPlayer != null && hatomPlayer.getOSDTime() > 0 && (mStatus == STATUS_START || mStatus == STATUS_PLAY_REAL || mStatus == STATUS_PLAY_BACK)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("请选择清晰度")
                            .setItems(new String[]{"流畅", "均衡", "高品质"}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Menu index maps to resolution: 0 to QCIF, 1 to D1, 2 to
                                    // 1080P. The value is stored before the request, is sent in
                                    // the expand param, and selects the Quality passed to
                                    // changeStream.
                                    switch (which) {
                                        case 0:
                                            resolution = "QCIF";
                                            break;
                                        case 1:
                                            resolution = "D1";
                                            break;
                                        case 2:
                                            resolution = "1080P";
                                            break;
                                    }
                                    if (playType == 0) {
                                        changePreviewVideoResolution();
                                    } else {
                                        changeBackVideoResolution();
                                    }
                                }
                            });
                    builder.show();
                }
                break;
        }
    }

    /**
     * 切换海康视频清晰度(实时)
     */
    private void changePreviewVideoResolution() {
        // Only expand is put again here. cameraIndexCode and streamType keep whatever the last
        // startRealPlay put on this shared request object.
        postVideoPreviewUrl.addParams("expand", "transcode=1&resolution=" + resolution);//视频转码
        postVideoPreviewUrl.post(new ApiListener() {
            @Override
            public void success(ApiUtil apiUtil) {
                PostVideoPreviewUrl postVideoPreviewUrl = (PostVideoPreviewUrl) apiUtil;
                String url = postVideoPreviewUrl.rstpUrl;
                Log.d(TAG, "URL::" + url + "\r\n" + FactoryLiveActivity_HK.this.postVideoPreviewUrl.toString());
                if (url.startsWith("rtsp://192.168.")) {
                    String regex = "\\b(?:\\d{1,3}\\.){3}\\d{1,3}\\b";
                    url = url.replaceAll(regex, "203.0.113.10");
                    Log.d(TAG, "修改后URL::" + url);
                }
                // The new URL becomes the data source, and the HD icon changes only when
                // changeStream returns 0 for the chosen quality.
                hatomPlayer.setDataSource(url, null);
                switch (resolution) {
                    case "QCIF":
                        if (hatomPlayer.changeStream(Quality.SUB_STREAM_LOW) == 0) {
                            changeHDIcon();
                        }
                        break;
                    case "D1":
                        if (hatomPlayer.changeStream(Quality.SUB_STREAM_STANDARD) == 0) {
                            changeHDIcon();
                        }
                        break;
                    case "1080P":
                        if (hatomPlayer.changeStream(Quality.MAIN_STREAM_HIGH) == 0) {
                            changeHDIcon();
                        }
                        break;
                }
            }

            @Override
            public void failrure(ApiUtil apiUtil) {
                // run() is called directly rather than start(), so the body executes on the
                // callback's own thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (hatomPlayer != null) {
                            hatomPlayer.stop();
                            tvMessage.setText("播放失败：" + apiUtil.msg);
                        }
                    }
                }).run();
            }
        });
    }

    /**
     * 切换海康视频清晰度(回播)
     */
    private void changeBackVideoResolution() {
        // Unlike the live variant, this puts all five params again, taking the window from
        // calendarStartTime and calendarEndTime. No seek to calendarNowTime is made here.
        postVideoPalyBack.addParams("cameraIndexCode", mnCode);//设备编码
        postVideoPalyBack.addParams("streamType", "1");//码流类型
        postVideoPalyBack.addParams("expand", "transcode=1&resolution=" + resolution);//视频转码
        postVideoPalyBack.addParams("beginTime", DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarStartTime));//开始时间
        postVideoPalyBack.addParams("endTime", DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarEndTime));//结束时间
        postVideoPalyBack.post(new ApiListener() {
            @Override
            public void success(ApiUtil apiUtil) {
                PostVideoPlayBackUrl postVideoPlayBackUrl = (PostVideoPlayBackUrl) apiUtil;
                VideoPalyBackData videoPalyBackData = postVideoPlayBackUrl.videoPalyBackData;
                // The same window is also passed to setDataSource as startTime and endTime
                // headers.
                Map<String, String> headers = new HashMap<>();
                headers.put("startTime", DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarStartTime));
                headers.put("endTime", DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarEndTime));
                // An empty URL is treated as "no recording in this window": the player is stopped
                // and a message is shown instead.
                if (!TextUtils.isEmpty(videoPalyBackData.getUrl())) {
                    hatomPlayer.setDataSource(videoPalyBackData.getUrl(), headers);
                    switch (resolution) {
                        case "QCIF":
                            if (hatomPlayer.changeStream(Quality.SUB_STREAM_LOW) == 0) {
                                changeHDIcon();
                            }
                            break;
                        case "D1":
                            if (hatomPlayer.changeStream(Quality.SUB_STREAM_STANDARD) == 0) {
                                changeHDIcon();
                            }
                            break;
                        case "1080P":
                            if (hatomPlayer.changeStream(Quality.MAIN_STREAM_HIGH) == 0) {
                                changeHDIcon();
                            }
                            break;
                    }
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (hatomPlayer != null) {
                                hatomPlayer.stop();
                                tvMessage.setText("时间段内无视频录像");
                            }
                        }
                    }).run();
                }
            }

            @Override
            public void failrure(ApiUtil apiUtil) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (hatomPlayer != null) {
                            hatomPlayer.stop();
                            tvMessage.setText("播放失败：" + apiUtil.msg);
                        }
                    }
                }).run();
            }
        });
    }

    /**
     * 切换设备确定回调
     */
    private void onSureClick() {
        // The mode is committed before any check, so even an early return leaves playType updated.
        // Each camera-list click also ends here, so a click both selects a camera and plays it.
        playType = playTypeTemp;
        // chooseTempCamera is set by the list fetch or by an item click; before that, or after a
        // failed fetch, only the mode is committed.
        if (chooseTempCamera == null) {
            return;
        }
        // A running recording is stopped before switching cameras, and stopRecord shows its saved
        // dialog.
        if (isRecording) {
            stopRecord();
        }
        // The camera fields change even if the time check below then refuses.
        deviceSerial = chooseTempCamera.getSeralNo();
        mnCode = chooseTempCamera.getMn();
        Log.d("aaaaabbbbb", "MN::" + mnCode);
        cameraNo = chooseTempCamera.getChannelNo();
        cameraName = chooseTempCamera.getName();
        if (playType == 0) {//实时播放
            startRealPlay();
        } else {
            // A result of 1 from getTimeCompareSize is taken to mean the end is before the start.
            // A dialog is shown and playback does not start, although the camera fields above are
            // already updated.
            int result = StringUtils.getTimeCompareSize(startTime, endTime);
            if (result == 1) {
                new TitleMessageOkDialog(context, "提示", "结束时间不能早于开始时间", "确定", new TitleMessageOkDialog.OnBtnClickListenner() {
                    @Override
                    public void onclick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
                return;
            }
            startBackPlay();
        }
    }

    /**
     * 开始录像，录像中则停止录像
     */
    private void doRecord() {
        // isRecording follows startRecordAndConvert's return value, where 0 means recording
        // started. Callers must make sure hatomPlayer is non-null, as onClick does.
        if (!isRecording) {//本来未录像-》开始录像
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
            // Both paths come from the shown camera name, the same second-resolution timestamp and
            // the SD path from MineFileUtils. Only localPathNameTemp is handed to the player.
            localPathNameTemp = MineFileUtils.getSDPath(context) + "/" + tvCaremaName.getText().toString() + "录像" + simpleDateFormat.format(new Date()) + ".mp4";
            localPathTrans = MineFileUtils.getSDPath(context) + "/" + tvCaremaName.getText().toString() + "TRANS录像" + simpleDateFormat.format(new Date()) + ".mp4";
            if (hatomPlayer.startRecordAndConvert(localPathNameTemp) == 0) {
                isRecording = true;
            } else {
                isRecording = false;
            }
            if (isRecording) {
                Log.d(TAG, "开始录制视频。。。");
                tvRecord.setText("录制中...");
                tvRecord.setTextColor(getResources().getColor(R.color.color_f81c1e));
            }
            Log.d(TAG, localPathNameTemp);
        } else {//已经录像中-》停止录像
            stopRecord();
        }
    }

    /**
     * 停止录制
     */
    private void stopRecord() {
        // isRecording stays true if stopRecord returns non-zero. The label and colour are reset
        // and the dialog is shown in either case.
        boolean result;
        if (hatomPlayer.stopRecord() == 0) {
            result = true;
        } else {
            result = false;
        }
        Log.d(TAG, "录制视频完毕。。。" + result);
        isRecording = !result;
        tvRecord.setText("录像");
        tvRecord.setTextColor(getResources().getColor(R.color.color_666666));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // With HAS_REULT set, OK returns the path under "url" with result code 1 and finishes.
        // Otherwise OK copies the file with MineFileUtils.copyFile and the page stays open.
        if (HAS_REULT) {
            builder.setTitle("提示").setMessage("已录制完毕并保存至手机相册")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.d(FactoryLiveActivity_HK.TAG, localPathNameTemp);
                            Intent intent = new Intent();
                            intent.putExtra("url", localPathNameTemp);
                            setResult(1, intent);
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
        } else {
            builder.setTitle("提示").setMessage("已保存，请在相册中查看")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.d(FactoryLiveActivity_HK.TAG, localPathNameTemp);
                            MineFileUtils.copyFile(context, localPathNameTemp);
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife binds the views before iniRv and initTimePicker use them, and
        // the request objects must exist before initPlay, whose camera lookup posts
        // postListVideoInfo.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_live_hk);
        ButterKnife.bind(this);
        iniRv();
        initTimePicker();
        Log.d("asdasd", getIntent().getStringExtra(KEY_COMPANY_ID));
        // The company and station ids given to open() or openResult() go into the list request;
        // openResult passes an empty station id.
        postListVideoInfo = new PostListVideoInfo(getIntent().getStringExtra(KEY_COMPANY_ID), getIntent().getStringExtra(KEY_STATION_ID));
        postVideoPreviewUrl = new PostVideoPreviewUrl();
        postVideoPalyBack = new PostVideoPlayBackUrl();
        postVideoContrl = new PostVideoContrl();
        initPlay();
        initMenuRound();
        initMoveBtn();
    }

    /**
     * Lays the camera list out horizontally over the static list. A click commits and plays the
     * camera at once.
     */
    private void iniRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCarema.setLayoutManager(layoutManager);
        chooseCameraAdapter = new ChooseCameraAdapter(cameraBeanList, new ChooseCameraAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                // All items are cleared and then only the clicked one is marked, so exactly one
                // stays selected.
                for (int i = 0; i < cameraBeanList.size(); i++) {
                    cameraBeanList.get(i).setSelected(false);
                }
                cameraBeanList.get(position).setSelected(true);
                chooseCameraAdapter.notifyDataSetChanged();
                chooseTempCamera = cameraBeanList.get(position);
                tvCaremaName.setText(chooseTempCamera.getName());
                tvDeviceSerial.setText(chooseTempCamera.getSeralNo());
                tvCaremaNo.setText(chooseTempCamera.getChannelNo() + "");
                onSureClick();
            }
        });
        rvCarema.setAdapter(chooseCameraAdapter);
    }

    /**
     * 类似Activity的启动方式
     */
    public static void open(Context context, String companyId, String stationId) {
        // Clears the static state a previous instance left behind, then starts the activity
        // without a result. cameraBeanList, token, resolution, calendarNowTime, isRecording and
        // isOpenSound are not reset here.
        mStatus = STATUS_INIT;
        playType = 0;//播放类型 0实时 ，1回放
        startTime = "";
        endTime = "";
        calendarEndTime = null;
        calendarStartTime = null;
        deviceSerial = "";
        mnCode = "";
        cameraNo = -1;
        cameraName = "";
        // false means a finished recording is copied to the album instead of being returned to a
        // caller.
        FactoryLiveActivity_HK.HAS_REULT = false;
        Intent intent = new Intent();
        intent.setClass(context, FactoryLiveActivity_HK.class);
        intent.putExtra(KEY_COMPANY_ID, companyId);
        intent.putExtra(KEY_STATION_ID, stationId);
        context.startActivity(intent);
    }

    /**
     * Same resets as open(), but it sets HAS_REULT so a finished recording returns its path
     * through setResult, and it sends an empty station id.
     */
    public static void openResult(Activity activity, int requestCode, String companyId) {
        mStatus = STATUS_INIT;
        playType = 0;//播放类型 0实时 ，1回放
        startTime = "";
        endTime = "";
        calendarEndTime = null;
        calendarStartTime = null;
        deviceSerial = "";
        mnCode = "";
        cameraNo = -1;
        cameraName = "";
        FactoryLiveActivity_HK.HAS_REULT = true;
        Intent intent = new Intent();
        intent.setClass(activity, FactoryLiveActivity_HK.class);
        intent.putExtra(KEY_COMPANY_ID, companyId);
        intent.putExtra(KEY_STATION_ID, "");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * After a one-second delay and then every second, the task reads the player's OSD time. When
     * it is positive, the task sets the seek bar to the seconds since the window start and stores
     * the time in calendarNowTime. Example: a window starting 10:00:00 and an OSD time of 10:02:30
     * gives progress 150.
     */
    private void startUpdateTimer() {
        // The previous task and its timer are cancelled here. Pausing, dragging and stopping also
        // clear the task, so at most one task keeps writing the bar.
        if (mUpdateTimerTask != null) {
            mUpdateTimerTask.cancel();
            mUpdateTimerTask = null;
        }
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
        }
        mUpdateTimer = new Timer();
        mUpdateTimerTask = new TimerTask() {
            @Override
            public void run() {
                // A zero or negative OSD time leaves both the bar and the stored position
                // untouched.
                if (hatomPlayer.getOSDTime() > 0) {
                    // Needs calendarStartTime, which refreshSeekbar sets before every playback
                    // start.
                    playbackProgressSeekbar.setProgress((int) ((hatomPlayer.getOSDTime() - calendarStartTime.getTimeInMillis()) / 1000));
                    // The existing Calendar is updated in place, so any other holder of that same
                    // object sees the new time.
                    if (calendarNowTime != null) {
                        calendarNowTime.setTimeInMillis(hatomPlayer.getOSDTime());
                    } else {
                        calendarNowTime = Calendar.getInstance();
                        calendarNowTime.setTimeInMillis(hatomPlayer.getOSDTime());
                    }
                }
            }
        };
        mUpdateTimer.schedule(mUpdateTimerTask, 1000, 1000);
    }

    /**
     * Sets the mode UI and the surface size, creates the player with hardware decoding and
     * privateData enabled, registers the status callback, and then chooses a camera, which starts
     * play.
     */
    private void initPlay() {
        checkPlayType(playType);
        // 0.5625 is 9/16, so on a 1080-pixel-wide portrait screen the surface becomes 607 pixels
        // high.
        setSurfaceSize(0.5625f);
        mRealPlaySh = sv.getHolder();
        hatomPlayer = new DefaultHatomPlayer();
        hatomPlayer.setSurfaceHolder(mRealPlaySh);
        PlayConfig playConfig = new PlayConfig();
        playConfig.hardDecode = true;
        playConfig.privateData = true;
        hatomPlayer.setPlayConfig(playConfig);
        hatomPlayer.setPlayStatusCallback(new PlayCallback.PlayStatusCallback() {
            @Override
            public void onPlayerStatus(final PlayCallback.Status status, String code) {
                Log.d(TAG, status + ";code:" + code);
                // View updates are posted with runOnUiThread, so they run on the UI thread
                // whichever thread reports the status.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (status) {
                            case SUCCESS:
                                tvMessage.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.GONE);
                                // The playing status is chosen from playType as it stands when
                                // success arrives.
                                mStatus = playType == 0 ? STATUS_PLAY_REAL : STATUS_PLAY_BACK;
                                rlSound.setVisibility(View.VISIBLE);
                                if (isOpenSound) {
                                    openVideoSound();
                                }
                                break;
                            case FAILED:
                            // FAILED, EXCEPTION and FINISH all end in STATUS_STOP and show the
                            // status, the code, the refresh button and the play icon.
                            case EXCEPTION:
                            case FINISH:
                                tvMessage.setVisibility(View.VISIBLE);
                                rlRefresh.setVisibility(View.VISIBLE);
                                ivPlay.setImageResource(R.mipmap.screan_play);
                                rlSound.setVisibility(View.GONE);
                                tvMessage.setText(status + "  code:" + code);
                                mStatus = STATUS_STOP;
                                rlSound.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
        initChooseCarema();//加载完页面之后选择摄像头并回显
    }

    /**
     * Reuses the static camera only when serial, name, number, token and list are all present.
     * Otherwise it posts the list request, whose listener selects the first camera and calls
     * initPlayHolder.
     */
    private void initChooseCarema() {
        Log.d("asdasda", "serial:" + deviceSerial + "//caremaName:" + cameraName + "//no:" + cameraNo + "//token:" + token + "//list:" + cameraBeanList);
        if (TextUtils.isEmpty(deviceSerial) || TextUtils.isEmpty(cameraName) || cameraNo == -1 || TextUtils.isEmpty(token) || cameraBeanList.size() == 0) {//无已选摄像头，请求摄像头列表
            postListVideoInfo.post(postVideoListenner);
        } else { //已有摄像头信息，直接回显
            // Matching is by serial number only. Every matching item is marked selected, and the
            // last match becomes chooseTempCamera.
            for (int i = 0; i < cameraBeanList.size(); i++) {
                if (deviceSerial.equals(cameraBeanList.get(i).getSeralNo())) {
                    cameraBeanList.get(i).setSelected(true);
                    chooseTempCamera = cameraBeanList.get(i);
                }
            }
            tvCaremaName.setText(chooseTempCamera.getName());
            tvDeviceSerial.setText(chooseTempCamera.getSeralNo());
            tvCaremaNo.setText(chooseTempCamera.getChannelNo() + "");
            initPlayHolder();
        }
    }

    /**
     * Runs when a camera is loaded, from initChooseCarema or the list listener. It wires the touch
     * and seek handlers, registers the screen receiver, and starts play in the committed mode.
     */
    private void initPlayHolder() {
        // Zoom and drag gestures are refused. A double tap presses the fullscreen button and a
        // single tap toggles the bottom bar.
        mRealPlayTouchListener = new CustomTouchListener() {
            @Override
            public boolean canZoom(float scale) {
                return false;
            }

            @Override
            public boolean canDrag(int direction) {
                return false;
            }

            private void changeZoomStatus(View v, MotionEvent event) {

            }

            @Override
            public void onDoubleClick(View v, MotionEvent e) {
                LogUtil.d(TAG, "onDoubleClick:");
                changeZoomStatus(v, e);
                ivFullScreen.callOnClick();
            }

            @Override
            public void onSingleClick() {
                isShowSeekBar = !isShowSeekBar;
                llSvBottom.setVisibility(isShowSeekBar ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onZoom(float scale) {
            }

            @Override
            public void onZoomChange(float scale, CustomRect oldRect,
                                     CustomRect curRect) {
                LogUtil.d(TAG, "onZoomChange:");
            }

            @Override
            public void onDrag(int direction, float x, float y) {
                LogUtil.d(TAG, "onDrag:" + direction);
            }

            @Override
            public void onEnd(int what) {
                LogUtil.d(TAG, "onEnd:" + what);
            }
        };
        sv.setOnTouchListener(mRealPlayTouchListener);

        // A max of 40 applies only until refreshSeekbar sets the window length in seconds.
        playbackProgressSeekbar.setMax(40);
        playbackProgressSeekbar.setProgress(0);
        playbackProgressSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Fires for timer updates as well as drags. It converts progress into a wall-clock
            // time from calendarStartTime for tvBackPlayTime, which is visible only while a drag
            // is in progress.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                Calendar d = (Calendar) calendarStartTime.clone();
                d.add(Calendar.SECOND, seekBar.getProgress());
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                tvMessage.setVisibility(View.GONE);
                rlRefresh.setVisibility(View.GONE);
                tvBackPlayTime.setText(df.format(d.getTimeInMillis()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                // Cancelling the task keeps the timer from moving the thumb while the user holds
                // it.
                if (mUpdateTimerTask != null) {
                    mUpdateTimerTask.cancel();
                    mUpdateTimerTask = null;
                }
                tvBackPlayTime.setVisibility(View.VISIBLE);

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tvBackPlayTime.setVisibility(View.GONE);
                // The progress seconds are added to a clone, so calendarStartTime itself never
                // moves. Example: a start of 09:00:00 and progress 90 gives 09:01:30.
                Calendar d = (Calendar) calendarStartTime.clone();
                d.add(Calendar.SECOND, seekBar.getProgress());
                // The seek happens only once playback reports a positive OSD time; otherwise
                // releasing the bar just hides the time label.
                if (hatomPlayer != null && hatomPlayer.getOSDTime() > 0) {
                    // Playback is stopped before the seek. stopBackPlay() also ends any recording
                    // and the timer, and startBackPlaySetViewTime() starts the player and the
                    // timer again.
                    stopBackPlay();//先停止，再seek
                    calendarNowTime = d;
                    startBackPlaySetViewTime(d);
                }
            }
        });
        // The receiver acts only on screen-off; ACTION_USER_PRESENT is registered but ignored.
        mBroadcastReceiver = new RealPlayBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mBroadcastReceiver, filter);
        // A kept calendarNowTime, possibly from an earlier instance since the field is static,
        // makes playback resume there rather than at the window start.
        if (playType == 0) {
            startRealPlay();
        } else {
            if (calendarNowTime != null) {
                startBackPlayAndSetTime();
            } else {
                startBackPlay();
            }
        }
    }

    /**
     * Turns the minute strings into a window with whole seconds: the start gets :00 and the end
     * gets :59. Example: 10:00 to 11:00 becomes 10:00:00 to 11:00:59, so the max is 3659 seconds.
     */
    private void refreshSeekbar() {
        calendarStartTime = Utils.parseTimeToCalendar(startTime + ":00");
        calendarEndTime = Utils.parseTimeToCalendar(endTime + ":59");
        int nDiff = (int) ((calendarEndTime.getTimeInMillis() - calendarStartTime.getTimeInMillis()) / 1000);
        playbackProgressSeekbar.setMax(nDiff);
        // The thumb is placed from the stored position when there is one, and at 0 otherwise.
        if (calendarNowTime != null) {
            playbackProgressSeekbar.setProgress((int) ((calendarNowTime.getTimeInMillis() - calendarStartTime.getTimeInMillis()) / 1000));
        } else {
            playbackProgressSeekbar.setProgress(0);
        }
        playbackProgressSeekbar.setVisibility(View.VISIBLE);
    }

    /**
     * Both pickers allow any time from 1900-01-01 00:00 up to the time computed when this method
     * runs.
     */
    private void initTimePicker() {
        showPickerStartTime = StringUtils.time1(-60, "yyyy-MM-dd HH:mm");
        showPickerEndTime = StringUtils.time1(0, "yyyy-MM-dd HH:mm");
        // Times kept from an earlier instance are reused. open() empties them, so a fresh launch
        // gets the default window from StringUtils.time1 with offsets -60 and 0.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            startTime = StringUtils.time1(-60, "yyyy-MM-dd HH:mm");
            endTime = StringUtils.time1(0, "yyyy-MM-dd HH:mm");
        }
        //ll时间选择器赋值
        tvStartime.setText(startTime);
        tvEndtime.setText(endTime);
        //开始时间选择器
        customDatePickerStart = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                startTime = time;
                tvStartime.setText(time);
            }
        }, "1900-01-01 00:00", showPickerEndTime);

        customDatePickerStart.showSpecificTime(true);
        customDatePickerStart.setIsLoop(false);
        //结束时间选择器
        customDatePickerEnd = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                endTime = time;
                tvEndtime.setText(time);
            }
        }, "1900-01-01 00:00", showPickerEndTime);

        customDatePickerEnd.showSpecificTime(true);
        customDatePickerEnd.setIsLoop(false);
    }

    /**
     * The flag and icon change only when enableAudio returns 0, so a failed call leaves both as
     * they were.
     */
    private void openVideoSound() {
        if (hatomPlayer.enableAudio(true) == 0) {
            Log.d(TAG, "播放音频-打开");
            isOpenSound = true;
            ivSound.setImageResource(R.mipmap.video_shengyin);
        }
    }

    private void closeVideoSound() {
        if (hatomPlayer.enableAudio(false) == 0) {
            Log.d(TAG, "播放音频-关闭");
            isOpenSound = false;
            ivSound.setImageResource(R.mipmap.video_jingyin);
        }
    }

    /**
     * On success it refills the static list in place and commits the first camera, including its
     * token, then starts play through initPlayHolder. An empty list shows a non-cancelable dialog
     * whose OK finishes the activity. Failure does nothing, so chooseTempCamera stays null.
     */
    private ApiListener postVideoListenner = new ApiListener() {
        @Override
        public void success(ApiUtil apiUtil) {
            PostListVideoInfo postListVideoInfo = (PostListVideoInfo) apiUtil;
            cameraBeanList.clear();
            cameraBeanList.addAll(postListVideoInfo.listData);
            if (cameraBeanList.size() > 0) {
                cameraBeanList.get(0).setSelected(true);
                deviceSerial = cameraBeanList.get(0).getSeralNo();
                mnCode = cameraBeanList.get(0).getMn();
                cameraNo = cameraBeanList.get(0).getChannelNo();
                cameraName = cameraBeanList.get(0).getName();
                chooseTempCamera = cameraBeanList.get(0);
                tvCaremaName.setText(chooseTempCamera.getName());
                tvDeviceSerial.setText(chooseTempCamera.getSeralNo());
                tvCaremaNo.setText(chooseTempCamera.getChannelNo() + "");
                token = cameraBeanList.get(0).getToken();
                initPlayHolder();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示").setMessage("当前企业无监控设备")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                builder.setCancelable(false).show();
            }
            // Runs in both branches, so the adapter always matches the refilled list.
            chooseCameraAdapter.notifyDataSetChanged();
        }

        @Override
        public void failrure(ApiUtil apiUtil) {

        }
    };

    /**
     * 是否是横屏
     *
     * @return 横屏为true，竖屏为false
     */
    private boolean isLandScape() {
        // A width equal to or greater than the height counts as landscape, so a square display
        // also reports true.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        if (displayMetrics.widthPixels >= displayMetrics.heightPixels) {//横屏
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查播放类型，控制UI显示
     *
     * @param playType 0，实时，1回放
     */
    private void checkPlayType(int playType) {
        // The parameter shadows the field of the same name. Only playTypeTemp and the button
        // backgrounds, time row and PTZ toggle change here.
        playTypeTemp = playType;
        if (playType == 0) {
            tvChooseBack.setBackgroundResource(R.drawable.bg_border_cccccc_5dp);
            tvChooseReal.setBackgroundResource(R.mipmap.bg_choose_v_type);
            llChooseTime.setVisibility(View.GONE);
            tvBtnCtrl.setVisibility(View.VISIBLE);
        } else {
            tvChooseReal.setBackgroundResource(R.drawable.bg_border_cccccc_5dp);
            tvChooseBack.setBackgroundResource(R.mipmap.bg_choose_v_type);
            llChooseTime.setVisibility(View.VISIBLE);
            tvBtnCtrl.setVisibility(View.GONE);
            // In playback the PTZ panel is hidden along with its toggle button.
            hideBottomAnim();
        }
    }

    /**
     * Adds four ring segments, each sending a PTZ START command on touch down and STOP on release,
     * in the order DOWN, LEFT, UP, RIGHT. mnCode is read at touch time, so the commands target
     * whichever camera is committed then. The click listeners do nothing.
     */
    private void initMenuRound() {
        RoundMenuView.RoundMenu roundMenu1 = new RoundMenuView.RoundMenu();
        roundMenu1.selectSolidColor = Color.parseColor("#76CBE6");
        roundMenu1.strokeColor = getResources().getColor(R.color.color_dddddd);
        roundMenu1.strokeSize = 1;
        roundMenu1.icon = BitmapFactory.decodeResource(getResources(), R.mipmap.white_right);
        roundMenu1.iconTouch = BitmapFactory.decodeResource(getResources(), R.mipmap.w_right);
        roundMenu1.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        roundMenu1.actionTouch = new RoundMenuView.RoundMenu.ActionTouch() {
            @Override
            public void actionDown() {
                videoContrl(mnCode, VIDEO_CONTRL_START, VIDEO_CONTRL_DOWN);
            }

            @Override
            public void actionUp() {
                videoContrl(mnCode, VIDEO_CONTRL_STOP, VIDEO_CONTRL_DOWN);
            }
        };
        rmv.addRoundMenu(roundMenu1);
        RoundMenuView.RoundMenu roundMenu2 = new RoundMenuView.RoundMenu();
        roundMenu2.selectSolidColor = Color.parseColor("#76CBE6");
        roundMenu2.strokeColor = Color.parseColor("#76CBE6");
        roundMenu2.strokeSize = 1;
        roundMenu2.icon = BitmapFactory.decodeResource(getResources(), R.mipmap.white_right);
        roundMenu2.iconTouch = BitmapFactory.decodeResource(getResources(), R.mipmap.w_right);
        roundMenu2.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        roundMenu2.actionTouch = new RoundMenuView.RoundMenu.ActionTouch() {
            @Override
            public void actionDown() {
                videoContrl(mnCode, VIDEO_CONTRL_START, VIDEO_CONTRL_LEFT);
            }

            @Override
            public void actionUp() {
                videoContrl(mnCode, VIDEO_CONTRL_STOP, VIDEO_CONTRL_LEFT);
            }
        };
        rmv.addRoundMenu(roundMenu2);

        RoundMenuView.RoundMenu roundMenu3 = new RoundMenuView.RoundMenu();
        roundMenu3.selectSolidColor = Color.parseColor("#76CBE6");
        roundMenu3.strokeColor = Color.parseColor("#76CBE6");
        roundMenu3.strokeSize = 1;
        roundMenu3.icon = BitmapFactory.decodeResource(getResources(), R.mipmap.white_right);
        roundMenu3.iconTouch = BitmapFactory.decodeResource(getResources(), R.mipmap.w_right);
        roundMenu3.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        roundMenu3.actionTouch = new RoundMenuView.RoundMenu.ActionTouch() {
            @Override
            public void actionDown() {
                videoContrl(mnCode, VIDEO_CONTRL_START, VIDEO_CONTRL_UP);
            }

            @Override
            public void actionUp() {
                videoContrl(mnCode, VIDEO_CONTRL_STOP, VIDEO_CONTRL_UP);
            }
        };
        rmv.addRoundMenu(roundMenu3);

        RoundMenuView.RoundMenu roundMenu4 = new RoundMenuView.RoundMenu();
        roundMenu4.selectSolidColor = Color.parseColor("#76CBE6");
        roundMenu4.strokeColor = Color.parseColor("#76CBE6");
        roundMenu4.strokeSize = 1;
        roundMenu4.icon = BitmapFactory.decodeResource(getResources(), R.mipmap.white_right);
        roundMenu4.iconTouch = BitmapFactory.decodeResource(getResources(), R.mipmap.w_right);
        roundMenu4.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        roundMenu4.actionTouch = new RoundMenuView.RoundMenu.ActionTouch() {
            @Override
            public void actionDown() {
                videoContrl(mnCode, VIDEO_CONTRL_START, VIDEO_CONTRL_RIGHT);
            }

            @Override
            public void actionUp() {
                videoContrl(mnCode, VIDEO_CONTRL_STOP, VIDEO_CONTRL_RIGHT);
            }
        };
        rmv.addRoundMenu(roundMenu4);

        rmv.setCoreMenu(Color.parseColor("#64C3E2"), Color.parseColor("#64C3E2"), Color.parseColor("#64C3E2"), 1, 0.32, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //设置缩放按钮图标
        Bitmap iconZoomIn = BitmapFactory.decodeResource(getResources(), R.mipmap.white_add);
        mBtnZoomIn.setConfig(iconZoomIn);
        Bitmap iconZoomOut = BitmapFactory.decodeResource(getResources(), R.mipmap.white_delete);
        mBtnZoomOut.setConfig(iconZoomOut);
    }

    /**
     * The zoom buttons send START on ACTION_DOWN and STOP on ACTION_UP; other actions, including
     * ACTION_CANCEL, send nothing. Returning false lets the button's own touch handling run as
     * well.
     */
    private void initMoveBtn() {
        mBtnZoomIn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        videoContrl(mnCode, VIDEO_CONTRL_START, VIDEO_CONTRL_ZOOM_IN);
                        break;
                    case MotionEvent.ACTION_UP:
                        videoContrl(mnCode, VIDEO_CONTRL_STOP, VIDEO_CONTRL_ZOOM_IN);
                        break;
                }
                return false;
            }
        });
        mBtnZoomOut.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        videoContrl(mnCode, VIDEO_CONTRL_START, VIDEO_CONTRL_ZOOM_OUT);
                        break;
                    case MotionEvent.ACTION_UP:
                        videoContrl(mnCode, VIDEO_CONTRL_STOP, VIDEO_CONTRL_ZOOM_OUT);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 开始实时播放
     */
    private void startRealPlay() {
        // Loading text and the stop icon are shown before the network check, so with no network
        // only a toast is added and mStatus stays unchanged.
        playbackProgressSeekbar.setVisibility(View.INVISIBLE);
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText("加载中...");
        rlRefresh.setVisibility(View.GONE);
        ivPlay.setImageResource(R.mipmap.screan_stop);
        LogUtil.d(TAG, "startRealPlay");
        boolean networkAvailable = ConnectionDetector.isNetworkAvailable(this);
        if (!networkAvailable) {
            toShortToast("当前无网络");
        } else {
            // STATUS_START lets iv_play, capture, record and quality treat the stream as active
            // before the player reports success.
            mStatus = STATUS_START;
            postVideoPreviewUrl.addParams("cameraIndexCode", mnCode);//设备编码
            postVideoPreviewUrl.addParams("streamType", "1");//码流类型
            // The HD icon is set from the stored resolution before the request goes out.
            changeHDIcon();
            postVideoPreviewUrl.addParams("expand", "transcode=1&resolution=" + resolution);//视频转码
            Log.d(TAG, "postURL::" + postVideoPreviewUrl.toString());
            postVideoPreviewUrl.post(new ApiListener() {
                @Override
                public void success(ApiUtil apiUtil) {
                    PostVideoPreviewUrl postVideoPreviewUrl = (PostVideoPreviewUrl) apiUtil;
                    String url = postVideoPreviewUrl.rstpUrl;
                    Log.d(TAG, "原URL::" + url);
                    if (url.startsWith("rtsp://192.168.")) {
                        String regex = "\\b(?:\\d{1,3}\\.){3}\\d{1,3}\\b";
                        url = url.replaceAll(regex, "203.0.113.10");
                        Log.d(TAG, "修改后URL::" + url);
                    }
                    hatomPlayer.setDataSource(url, null);
                    // This path really starts a new thread, whereas the other helpers call run()
                    // and execute inline.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (hatomPlayer != null) {
                                hatomPlayer.start();
                            }
                        }
                    }).start();

                }

                @Override
                public void failrure(ApiUtil apiUtil) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (hatomPlayer != null) {
                                hatomPlayer.stop();
                                tvMessage.setText("播放失败：" + apiUtil.msg);
                            }
                        }
                    }).run();
                }
            });
        }
    }

    /**
     * 停止实时播放
     */
    private void stopRealPlay() {
        // mStatus becomes STATUS_STOP immediately rather than waiting for the callback. Any
        // recording is ended before the player stops. The screen-off receiver calls this in both
        // modes.
        tvMessage.setVisibility(View.GONE);
        LogUtil.d(TAG, "stopRealPlay");
        mStatus = STATUS_STOP;
        ivPlay.setImageResource(R.mipmap.screan_play);
        if (hatomPlayer != null) {
            if (isRecording) {
                stopRecord();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (hatomPlayer != null) {
                        hatomPlayer.stop();
                    }
                }
            }).run();
        }
        rlSound.setVisibility(View.GONE);
    }

    /**
     * 开始回放
     */
    private void startBackPlay() {
        // refreshSeekbar must run first, because it parses the window that the log lines, params
        // and headers below read. Playback starts at the window start, and the update timer begins
        // right after start().
        refreshSeekbar();
        Log.d(TAG, calendarStartTime.toString() + ",,," + calendarEndTime.toString());
        Log.d(TAG, DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarStartTime) + ",,," + DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarEndTime));
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText("加载中...");
        rlRefresh.setVisibility(View.GONE);
        ivPlay.setImageResource(R.mipmap.screan_stop);
        postVideoPalyBack.addParams("cameraIndexCode", mnCode);//设备编码
        postVideoPalyBack.addParams("streamType", "1");//码流类型
        postVideoPalyBack.addParams("expand", "transcode=1&resolution=" + resolution);//视频转码
        postVideoPalyBack.addParams("beginTime", DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarStartTime));//开始时间
        postVideoPalyBack.addParams("endTime", DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarEndTime));//结束时间
        postVideoPalyBack.post(new ApiListener() {
            @Override
            public void success(ApiUtil apiUtil) {
                PostVideoPlayBackUrl postVideoPlayBackUrl = (PostVideoPlayBackUrl) apiUtil;
                VideoPalyBackData videoPalyBackData = postVideoPlayBackUrl.videoPalyBackData;
                Map<String, String> headers = new HashMap<>();
                headers.put("startTime", DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarStartTime));
                headers.put("endTime", DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarEndTime));
                if (!TextUtils.isEmpty(videoPalyBackData.getUrl())) {
                    hatomPlayer.setDataSource(videoPalyBackData.getUrl(), headers);
                    // run() executes inline on the callback's thread, so startUpdateTimer follows
                    // start() directly.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (hatomPlayer != null) {
                                hatomPlayer.start();
                                startUpdateTimer();
                            }
                        }
                    }).run();
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (hatomPlayer != null) {
                                hatomPlayer.stop();
                                tvMessage.setText("时间段内无视频录像");
                            }
                        }
                    }).run();
                }
            }

            @Override
            public void failrure(ApiUtil apiUtil) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (hatomPlayer != null) {
                            hatomPlayer.stop();
                            tvMessage.setText("播放失败：" + apiUtil.msg);
                        }
                    }
                }).run();
            }
        });
    }

    /**
     * 开始回放（从停留位置）
     */
    private void startBackPlayAndSetTime() {
        // Sends the same request as startBackPlay. initPlayHolder uses it when a position is held,
        // so calendarNowTime must still be set when the success callback runs.
        refreshSeekbar();
        Log.d(TAG, calendarStartTime.toString() + ",,," + calendarEndTime.toString());
        Log.d(TAG, DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarStartTime) + ",,," + DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarEndTime));
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText("加载中...");
        rlRefresh.setVisibility(View.GONE);
        ivPlay.setImageResource(R.mipmap.screan_stop);
        postVideoPalyBack.addParams("cameraIndexCode", mnCode);//设备编码
        postVideoPalyBack.addParams("streamType", "1");//码流类型
        postVideoPalyBack.addParams("expand", "transcode=1&resolution=" + resolution);//视频转码
        postVideoPalyBack.addParams("beginTime", DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarStartTime));//开始时间
        postVideoPalyBack.addParams("endTime", DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarEndTime));//结束时间
        postVideoPalyBack.post(new ApiListener() {
            @Override
            public void success(ApiUtil apiUtil) {
                PostVideoPlayBackUrl postVideoPlayBackUrl = (PostVideoPlayBackUrl) apiUtil;
                VideoPalyBackData videoPalyBackData = postVideoPlayBackUrl.videoPalyBackData;
                Map<String, String> headers = new HashMap<>();
                headers.put("startTime", DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarStartTime));
                headers.put("endTime", DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarEndTime));
                if (!TextUtils.isEmpty(videoPalyBackData.getUrl())) {
                    hatomPlayer.setDataSource(videoPalyBackData.getUrl(), headers);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (hatomPlayer != null) {
                                // The same window is requested again and started, and then the
                                // player seeks to calendarNowTime instead of the window start.
                                hatomPlayer.start();
                                hatomPlayer.seekPlayback(DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendarNowTime));
                                startUpdateTimer();
                            }
                        }
                    }).run();
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (hatomPlayer != null) {
                                hatomPlayer.stop();
                                tvMessage.setText("时间段内无视频录像");
                            }
                        }
                    }).run();
                }
            }

            @Override
            public void failrure(ApiUtil apiUtil) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (hatomPlayer != null) {
                            hatomPlayer.stop();
                            tvMessage.setText("播放失败：" + apiUtil.msg);
                        }
                    }
                }).run();
            }
        });
    }

    /**
     * 回放跳转至指定时间
     */
    private void startBackPlaySetViewTime(Calendar d) {
        // No new URL is requested. The player restarts its current data source and seeks to d,
        // while refreshSeekbar re-parses the window and places the thumb from calendarNowTime.
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText("加载中...");
        rlRefresh.setVisibility(View.GONE);
        ivPlay.setImageResource(R.mipmap.screan_stop);
        refreshSeekbar();
        if (hatomPlayer != null) {
            // Callers have stopped the player, so it is started again before the seek.
            hatomPlayer.start();
            hatomPlayer.seekPlayback(DateUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(d));
            startUpdateTimer();
        } else {
            // With no player this falls to stopBackPlay, which also does nothing without a player.
            stopBackPlay();
        }

    }

    /**
     * 暂停回放
     */
    private void pauseBackPlay() {
        // Any recording is ended before pausing. The timer task is cancelled so the bar stops
        // moving, and the sound button is hidden.
        if (hatomPlayer != null) {
            if (isRecording) {
                stopRecord();
            }
            ivPlay.setImageResource(R.mipmap.screan_play);
            mStatus = STATUS_PAUSE_BACK;
            hatomPlayer.pause();
            if (mUpdateTimerTask != null) {
                mUpdateTimerTask.cancel();
                mUpdateTimerTask = null;
            }
            rlSound.setVisibility(View.GONE);
        }
    }

    /**
     * 继续回放
     */
    private void resumeBackPlay() {
        // There is no seek: the player resumes where it paused and a fresh timer task is
        // scheduled.
        if (hatomPlayer != null) {
            ivPlay.setImageResource(R.mipmap.screan_stop);
            hatomPlayer.resume();
            mStatus = STATUS_PLAY_BACK;
            startUpdateTimer();
        }
    }

    /**
     * 停止回放
     */
    private void stopBackPlay() {
        // mStatus is not changed here. Any recording is stopped before the player, and the bar
        // stops with the timer task.
        if (hatomPlayer != null) {
            if (isRecording) {
                stopRecord();
            }
            hatomPlayer.stop();
            if (mUpdateTimerTask != null) {
                mUpdateTimerTask.cancel();
                mUpdateTimerTask = null;
            }
        }
    }

    /**
     * 全屏
     */
    public void landscape() {
        // While recording, the button only stops the recording, and a second press changes the
        // orientation.
        if (isRecording) {
            stopRecord();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 竖屏
     */
    public void portrait() {
        // Same as landscape(): an active recording is stopped instead of rotating, so a second
        // press is needed.
        if (isRecording) {
            stopRecord();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Sizes from real display metrics, while isLandScape uses getMetrics. In portrait the width
     * fills the screen and height = width × ratio; in landscape the height fills and width =
     * height ÷ ratio, so a 1080-pixel height gives a width of 1920.
     */
    private void setSurfaceSize(float ratio) {
        // 先判断是否为横屏
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        ViewGroup.LayoutParams params = sv.getLayoutParams();

        if (!isLandScape()) {
            params.width = displayMetrics.widthPixels;
            params.height = (int) (params.width * ratio);
            ivFullScreen.setImageResource(R.mipmap.screen_full);
            vStatus.setVisibility(View.VISIBLE);
        } else {
            params.height = displayMetrics.heightPixels;
            params.width = (int) (params.height / ratio);
            ivFullScreen.setImageResource(R.mipmap.screen_unfull);
            vStatus.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Play stops whenever the activity stops being visible, using the stop method for the
     * committed mode.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (playType == 0) {
            stopRealPlay();
        } else {
            stopBackPlay();
        }
    }

    /**
     * Counterpart to onStop. Playback here reuses the player's current data source through
     * startBackPlaySetViewTime rather than requesting a new URL.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back resumes live play, or seeks playback to the last recorded position held in
        // calendarNowTime; with none stored yet, playback starts again from the window start.
        if (playType == 0) {
            startRealPlay();
        } else if (calendarNowTime != null) {
            startBackPlaySetViewTime(calendarNowTime);
        } else {
            startBackPlay();
        }
    }

    /**
     * Same order as the rl_back button: leave landscape, then end recording, then finish.
     */
    @Override
    public void onBackPressed() {
        if (isLandScape()) {
            portrait();
        } else if (isRecording) {
            stopRecord();
        } else {
            finish();
        }
    }

    /**
     * Stops play unless already STOP, unregisters the receiver once, and cancels the timer. The
     * static fields keep their values for the next instance.
     */
    @Override
    protected void onDestroy() {
        if (mStatus != STATUS_STOP) {
            if (playType == 0) {
                stopRealPlay();
            } else {
                stopBackPlay();
            }
        }

        if (mBroadcastReceiver != null) {
            this.unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
        }
        super.onDestroy();

    }

    /**
     * 实时预览广播接收
     */
    private class RealPlayBroadcastReceiver extends BroadcastReceiver {
        /**
         * Only ACTION_SCREEN_OFF has an effect: any state other than STOP calls stopRealPlay, in
         * playback too, which stops the player but leaves the update timer running.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                if (mStatus != STATUS_STOP) {
                    stopRealPlay();
                }
            }
        }
    }

    /**
     * Slides the panel down by its own height over 300 ms and hides it. It returns early when the
     * panel is already gone, so repeated calls do nothing.
     */
    private void hideBottomAnim() {
        if (llPtz.getVisibility() == View.GONE) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF,
                0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(300);
        llPtz.setAnimation(animation);
        llPtz.setVisibility(View.GONE);
    }

    /**
     * The panel is made visible before the animation is attached, and it slides up from one panel
     * height below its place.
     */
    private void showBottomAnim() {
        if (llPtz.getVisibility() == View.VISIBLE) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF,
                0f, TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300);
        llPtz.setVisibility(View.VISIBLE);
        llPtz.setAnimation(animation);
    }

    /**
     * A success response whose own mStatus flag is false is reported as a failure too; the
     * activity's mStatus is not involved.
     */
    ApiListener videoContrlListenner = new ApiListener() {
        @Override
        public void success(ApiUtil apiUtil) {
            if (!apiUtil.mStatus) {
                toShortToast("云台控制失败");
            }
        }

        @Override
        public void failrure(ApiUtil apiUtil) {
            toShortToast("云台控制失败");
        }
    };

    /**
     * Reuses one request object for both START and STOP, overwriting its three params on each
     * call. An empty mnCode is still sent as is.
     */
    private void videoContrl(String cameraIndexCode, String action, String direction) {
        postVideoContrl.addParams("cameraIndexCode", cameraIndexCode);
        postVideoContrl.addParams("action", action);
        postVideoContrl.addParams("command", direction);
        postVideoContrl.post(videoContrlListenner);
    }

    /**
     * Any value other than the three known resolutions leaves the icon unchanged.
     */
    private void changeHDIcon() {
        switch (resolution) {
            case "QCIF":
                ivHd.setImageResource(R.mipmap.videoliuchang);
                break;
            case "D1":
                ivHd.setImageResource(R.mipmap.video_sd);
                break;
            case "1080P":
                ivHd.setImageResource(R.mipmap.video_hd);
                break;
        }
    }

}
