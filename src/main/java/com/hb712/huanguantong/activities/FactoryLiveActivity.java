/*
 * Shows live and recorded video from cameras through the EZOpenSDK player on a SurfaceView, with
 * camera switching, snapshots, local recording, sound, picture quality and pan/tilt/zoom control.
 * When the surface is created, the activity either requests the camera list through
 * PostListVideoInfo or reuses the camera already kept in static fields. Both paths end in
 * initPlayHolder, which builds the player, its message handler, the seek bar and a screen-off
 * receiver, and then starts live or playback mode according to playType. The static fields keep
 * the camera, time range, status and flags across instances, and open/openResult reset most of
 * them before a launch. A finished recording is either returned to the caller through setResult or
 * copied by MineFileUtils, depending on HAS_REULT.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.hb712.huanguantong.custom.TitleMessageOkDialog;
import com.hb712.huanguantong.custom.YingShiErrCodeToMessage;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostListVideoInfo;
import com.hb712.huanguantong.utils.BitmapUtils;
import com.hb712.huanguantong.utils.MineFileUtils;
import com.hb712.huanguantong.utils.StringUtils;
import com.hb712.huanguantong.widget.timepicker.CustomDatePicker;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Most of the playback state lives in static fields, so it outlives a single instance: a recreated
 * screen can find deviceSerial, token and cameraBeanList already filled and skip the camera list
 * request.
 */
public class FactoryLiveActivity extends BaseActivity {

    /**
     * Intent extra keys read in onCreate to build the camera list request; openResult supplies
     * only the company id.
     */
    public static final String KEY_COMPANY_ID = "key_company_id";
    public static final String KEY_STATION_ID = "key_station_id";

    public static String TAG = "FactoryLiveActivityTAG";
    /**
     * 实时预览
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_REDAY = 1;
    private static final int STATUS_START = 2;
    private static final int STATUS_STOP = 3;

    /**
     * The status checks in onClick treat START, PLAY_REAL and PLAY_BACK as "video is running",
     * which gates the quality, capture and record actions.
     */
    private static final int STATUS_PLAY_REAL = 4;
    private static final int STATUS_PLAY_BACK = 5;
    private static final int STATUS_PAUSE_BACK = 6;

    /**
     * 0 selects live preview and any other value selects playback; it changes only when
     * onSureClick copies playTypeTemp into it, or when open/openResult reset it to 0.
     */
    private static int playType = 0;
    /**
     * Picker strings in "yyyy-MM-dd HH:mm" form; refreshSeekbar appends ":00" to the start and
     * ":59" to the end before parsing them.
     */
    public static String startTime = "";
    public static String endTime = "";
    /**
     * Parsed bounds of the playback range, rebuilt by every refreshSeekbar call; the seek bar
     * measures its progress in seconds from calendarStartTime.
     */
    public static Calendar calendarEndTime;
    public static Calendar calendarStartTime;
    /**
     * Last position known during playback, taken from the player's OSD time or from a seek;
     * initPlayHolder and refreshSeekbar use it to resume there, and open/openResult do not clear
     * it.
     */
    public static Calendar calendarNowTime;



    /**
     * Identity of the camera being played; an empty serial or name, or cameraNo of -1, makes
     * surfaceCreated request the camera list again.
     */
    private static String deviceSerial = "";
    private static int cameraNo = -1;
    private static String cameraName = "";
    /**
     * Access token taken from the first camera of the last list response; it is not reset by
     * open/openResult.
     */
    private static String token = "";
    /**
     * One static list shared with ChooseCameraAdapter, so clearing and refilling it, followed by
     * notifyDataSetChanged, is how the horizontal camera list is updated.
     */
    private static List<VideoInfoBean> cameraBeanList = new ArrayList<>();

    /**
     * Static and set from the SDK return values in doRecord and stopRecord; back, rotation and
     * every stop or pause path check it and end the recording first.
     */
    private static boolean isRecording = false;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_hd)
    TextView tvHd;
    @BindView(R.id.playback_progress_ly)
    LinearLayout playbackProgressLy;
    @BindView(R.id.sv)
    SurfaceView sv;
    @BindView(R.id.playback_progress_seekbar)
    SeekBar playbackProgressSeekbar;
    @BindView(R.id.rl_refresh)
    RelativeLayout rlRefresh;
    @BindView(R.id.rl_video_history)
    RelativeLayout rlVideoHistory;
    @BindView(R.id.ll_sv_bottom)
    LinearLayout llSvBottom;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.iv_hd)
    ImageView ivHd;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.iv_sound)
    ImageView ivSound;
    @BindView(R.id.rl_sound)
    RelativeLayout rlSound;
    @BindView(R.id.tv_fullscreen)
    TextView tvFullscreen;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_check_real)
    LinearLayout llCheckReal;
    @BindView(R.id.iv_check_real)
    ImageView ivCheckReal;
    @BindView(R.id.ll_check_back)
    LinearLayout llCheckBack;
    @BindView(R.id.iv_check_back)
    ImageView ivCheckBack;
    @BindView(R.id.tv_device_serial)
    TextView tvDeviceSerial;
    @BindView(R.id.tv_carema_name)
    TextView tvCaremaName;
    @BindView(R.id.tv_carema_no)
    TextView tvCaremaNo;
    @BindView(R.id.rv_carema)
    RecyclerView rvCarema;
    @BindView(R.id.ll_chooese_time)
    LinearLayout llChooseTime;
    @BindView(R.id.tv_startime)
    TextView tvStartime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_back_play_time)
    TextView tvBackPlayTime;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.ll_ptz)
    LinearLayout llPtz;
    @BindView(R.id.tv_btn_ctrl)
    TextView tvBtnCtrl;
    @BindView(R.id.tv_btn_sure)
    TextView tvBtnSure;
    @BindView(R.id.btn_move_zoom_in)
    Button btnMoveZoomIn;
    @BindView(R.id.btn_move_left)
    ImageButton btnMoveLeft;
    @BindView(R.id.btn_move_top)
    ImageButton btnMoveTop;
    @BindView(R.id.btn_move_right)
    ImageButton btnMoveRight;
    @BindView(R.id.btn_move_bottom)
    ImageButton btnMoveBottom;
    @BindView(R.id.btn_move_zoom_out)
    Button btnMoveZoomOut;

    /**
     * Full path of the current or last recording; the dialogs in stopRecord read it to return or
     * copy the file.
     */
    private String localPathNameTemp = "";

    /**
     * Toggled by a single tap on the video to show or hide the bottom control bar.
     */
    private boolean isShowSeekBar = true;
    /**
     * Quality chosen in the dialog, 0, 1 or 2; restartVideoHandler maps it to the quality icon.
     */
    private static int videoLeval = 0;
    /**
     * Latest surface holder, or null once the surface is destroyed; initPlayer hands it to each
     * new player.
     */
    private SurfaceHolder mRealPlaySh = null;
    /**
     * Null until initPlayHolder runs; initPlayer attaches the handler and surface only when it is
     * set.
     */
    private Handler playHandler = null;
    private CustomTouchListener mRealPlayTouchListener = null;
    private EZPlayer mEZPlayer = null;
    private RealPlayBroadcastReceiver mBroadcastReceiver = null;
    /**
     * Public and static, so any code can read the playback status; the screen-off receiver and
     * onDestroy use it to avoid stopping twice.
     */
    public static int mStatus = STATUS_INIT;
    /**
     * The user's sound preference; it is applied again whenever the player reports that live or
     * playback has started.
     */
    private static boolean isOpenSound = false;
    private PostListVideoInfo postListVideoInfo;
    /**
     * Mode picked with the radio rows but not yet confirmed; onSureClick commits it to playType.
     */
    private int playTypeTemp = 0;
    CustomDatePicker customDatePickerStart;
    CustomDatePicker customDatePickerEnd;
    /**
     * Upper bound for both date pickers, set to the time the pickers were built.
     */
    private String showPickerEndTime = "";
    private String showPickerStartTime = "";
    /**
     * Camera highlighted in the list; onSureClick switches the player to it.
     */
    private VideoInfoBean chooseTempCamera = null;
    private ChooseCameraAdapter chooseCameraAdapter;

    /**
     * True only for a launch through openResult; stopRecord then returns the file to the caller
     * and closes the screen.
     */
    public static boolean HAS_REULT = false;

    /**
     * One handler for every bound tap, chosen by the view id; ids that match no case fall to the
     * default branch and do nothing.
     */
    @OnClick({2131296871, 2131296870, 2131297447, 2131297547, 2131297487, 2131297196, 2131297444, 2131297441,
            2131297529, 2131297497, 2131297193, 2131297177, 2131296868, 2131296900, 2131296910, 2131296909, 2131296901})
    public void onClick(View view) {
        switch (view.getId()) {
            // The quality dialog opens only while video is starting or playing, because a change
            // restarts the stream through restartVideoHandler.
            case R.id.ll_hd:
                if (mEZPlayer != null) {
                    if (mStatus == STATUS_START || mStatus == STATUS_PLAY_REAL || mStatus == STATUS_PLAY_BACK) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // The item index is the level: 1 and 2 have their own cases, and index 0
                        // falls to the default branch and sets level 0.
                        builder.setTitle("请选择清晰度")
                                .setItems(new String[]{"流畅", "均衡", "高品质"},
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                switch (which) {
                                                    case 1:
                                                        videoLeval = 1;
                                                        // setVideoLevel runs off the main thread; once it
                                                        // succeeds, an empty message asks the main-thread
                                                        // handler to restart the stream so the new level
                                                        // takes effect.
                                                        new Thread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    EZOpenSDK.getInstance().setVideoLevel(deviceSerial, cameraNo, 1);
                                                                    restartVideoHandler.sendMessage(new Message());
                                                                } catch (Exception e) {
                                                                    Log.d("SET_VIDEO_LEVE_ERR", e.toString());
                                                                }
                                                            }
                                                        }).start();
                                                        break;
                                                    case 2:
                                                        videoLeval = 2;
                                                        new Thread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    EZOpenSDK.getInstance().setVideoLevel(deviceSerial, cameraNo, 2);
                                                                    restartVideoHandler.sendMessage(new Message());
                                                                } catch (Exception e) {
                                                                    Log.d("SET_VIDEO_LEVE_ERR", e.toString());
                                                                }
                                                            }
                                                        }).start();
                                                        break;
                                                    default:
                                                        videoLeval = 0;
                                                        new Thread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    EZOpenSDK.getInstance().setVideoLevel(deviceSerial, cameraNo, 0);
                                                                    restartVideoHandler.sendMessage(new Message());
                                                                } catch (Exception e) {
                                                                    Log.d("SET_VIDEO_LEVE_ERR", e.toString());
                                                                }
                                                            }
                                                        }).start();
                                                        break;
                                                }
                                            }
                                        });
                        builder.show();
                    }
                }
                break;
            // The snapshot is saved to the gallery through BitmapUtils, and only when the player
            // returned a frame and video is running.
            case R.id.ll_capture:
                if (mEZPlayer != null) {
                    Bitmap bitmap = mEZPlayer.capturePicture();
                    if (bitmap != null) {
                        if (mStatus == STATUS_START || mStatus == STATUS_PLAY_REAL || mStatus == STATUS_PLAY_BACK) {
                            BitmapUtils.saveBitmap(context, mEZPlayer.capturePicture(), "实时监控截屏");
                            new AlertDialog.Builder(context).setTitle("提示")
                                    .setMessage("已保存至手机相册")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                }
                break;
            // Toggles orientation based on the current screen shape; while recording, portrait()
            // and landscape() end the recording instead of rotating.
            case R.id.tv_fullscreen:
                if (isLandScape()) {
                    portrait();
                } else {
                    landscape();
                }
                break;
            // Shows or hides the pan/tilt/zoom panel with the slide animations, based on its
            // current visibility.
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
            case R.id.tv_btn_sure:
                onSureClick();
                break;

            // Recording needs a running stream; below API 29 storage write permission is requested
            // first, and from API 29 on recording starts directly.
            case R.id.ll_record:
                if (mEZPlayer != null) {
                    if (mStatus != STATUS_START && mStatus != STATUS_PLAY_REAL && mStatus != STATUS_PLAY_BACK) {
                        return;
                    }
                    if (Build.VERSION.SDK_INT < 29) {
                        RxPermissions rxPermissions = new RxPermissions(FactoryLiveActivity.this);
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        // doRecord runs only on a grant; a denial shows a toast
                                        // asking for the permission.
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
                break;
            // Same rules as onBackPressed: landscape returns to portrait first, and an active
            // recording is stopped (with its dialog) instead of closing the screen.
            case R.id.rl_back:
                if (isLandScape()) {
                    portrait();
                } else {
                    if (isRecording) {
                        stopRecord();
                    } else {
                        finish();
                    }
                }
                break;
            // Live mode stops when starting or playing and starts otherwise. Playback pauses when
            // playing, resumes when paused, and in any other status starts over from the beginning
            // of the range.
            case R.id.tv_play:
                if (playType == 0) {
                    if (mStatus == STATUS_START || mStatus == STATUS_PLAY_REAL) {
                        //停止
                        stopRealPlay();
                    } else {
                        startRealPlay();
                    }
                } else {
                    if (mStatus == STATUS_PLAY_BACK) {
                        //回放的暂停
                        pauseBackPlay();
                    } else if (mStatus == STATUS_PAUSE_BACK) {
                        //回放的开始
                        resumeBackPlay();
                    } else {
                        startBackPlay();
                    }
                }
                break;
            // Restarts the current mode; in playback it always starts from the start of the chosen
            // range, not from calendarNowTime.
            case R.id.rl_refresh:
                if (playType == 0) {
                    startRealPlay();
                } else {
                    startBackPlay();
                }
                break;
            // Toggles sound based on the flag; the open and close helpers set the flag from the
            // SDK result.
            case R.id.rl_sound:
                if (isOpenSound) {
                    closeVideoSound();
                } else {
                    openVideoSound();
                }
                break;
            // The radio rows only change playTypeTemp and the UI; the mode switch happens on
            // confirm or when a camera is tapped.
            case R.id.ll_check_real:
                checkPlayType(0);
                break;
            case R.id.ll_check_back:
                checkPlayType(1);
                break;
            // Each picker opens preset to the current start or end value, and its result handler
            // writes back into the static string.
            case R.id.tv_startime:
                customDatePickerStart.show(startTime);
                break;
            case R.id.tv_endtime:
                customDatePickerEnd.show(endTime);
                break;
            default:
                break;
        }
    }

    /**
     * Commits the pending mode before any check, so the mode changes even when no player or camera
     * is available. The current recording is stopped, the old player is released and a new one is
     * created for the chosen camera. initPlayer reattaches the existing handler and surface.
     * Playback asks StringUtils.getTimeCompareSize(startTime, endTime) first, and a result of 1
     * shows the end-before-start dialog and returns with the new player idle.
     */
    private void onSureClick() {
        playType = playTypeTemp;
        if (mEZPlayer == null || chooseTempCamera == null) {
            return;
        }
        if (isRecording) {
            stopRecord();
        }
        deviceSerial = chooseTempCamera.getSeralNo();
        cameraNo = chooseTempCamera.getChannelNo();
        cameraName = chooseTempCamera.getName();
        mEZPlayer.release();
        initPlayer();
        if (playType == 0) {
            startRealPlay();
        } else {
            if (StringUtils.getTimeCompareSize(startTime, endTime) == 1) {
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
     * 录制
     */
    private void doRecord() {
        if (!isRecording) {
            // The name is built from the SD path, the displayed camera name, a label and a
            // timestamp pattern containing a space and colons, and always ends in ".mp4".
            localPathNameTemp = MineFileUtils.getSDPath(context) + "/" + tvCaremaName.getText().toString() + "录像" + new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date()) + ".mp4";

            // The flag takes the SDK result directly, so when recording fails to start the label
            // and colour stay unchanged.
            isRecording = mEZPlayer.startLocalRecordWithFile(localPathNameTemp);
            if (isRecording) {
                tvRecord.setText("录制中...");
                tvRecord.setTextColor(getResources().getColor(R.color.color_f81c1e));
            }
            Log.d(TAG, localPathNameTemp);
        } else {
            stopRecord();
        }
    }

    private void stopRecord() {
        // The flag becomes the negation of the stop result, so a failed stop leaves it true; the
        // label is reset and a dialog is shown either way.
        isRecording = !mEZPlayer.stopLocalRecord();
        tvRecord.setText("录像");
        tvRecord.setTextColor(getResources().getColor(R.color.color_666666));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // In result mode, tapping OK returns result code 1 with the file path under "url" and
        // finishes the screen; otherwise tapping OK copies the file through
        // MineFileUtils.copyFile.
        if (HAS_REULT) {
            builder.setTitle("提示")
                    .setMessage("已录制完毕并保存至手机相册")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.d(TAG, localPathNameTemp);
                            Intent intent = new Intent();
                            intent.putExtra("url", localPathNameTemp);
                            setResult(1, intent);
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .show();
        } else {
            builder.setTitle("提示")
                    .setMessage("已保存，请在相册中查看")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.d(TAG, localPathNameTemp);
                            MineFileUtils.copyFile(context, localPathNameTemp);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before iniRv, initTimePicker and initRealPlaySH, because all
        // three use bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_live);
        ButterKnife.bind(this);
        iniRv();
        initTimePicker();
        Log.d("asdasd", getIntent().getStringExtra(FactoryLiveActivity.KEY_COMPANY_ID));
        // The station id extra is absent when the screen was opened through openResult.
        this.postListVideoInfo = new PostListVideoInfo(getIntent().getStringExtra(FactoryLiveActivity.KEY_COMPANY_ID), getIntent().getStringExtra(FactoryLiveActivity.KEY_STATION_ID));
        // Loading begins here only indirectly: the surface callback registered in initRealPlaySH
        // requests the camera list or initialises the player once the surface exists.
        initRealPlaySH();
        initMoveBtn();
    }

    /**
     * Sets up a horizontal camera list backed by the shared static list; the adapter's item clicks
     * drive camera switching.
     */
    private void iniRv() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCarema.setLayoutManager(layoutManager);
        chooseCameraAdapter = new ChooseCameraAdapter(cameraBeanList, new ChooseCameraAdapter.Listenner() {
            @Override
            public void onItemClick(int pos) {
                // All entries are cleared first, so exactly one camera is marked selected after a
                // tap.
                for (int i = 0; i < cameraBeanList.size(); i++) {
                    cameraBeanList.get(i).setSelected(false);
                }
                cameraBeanList.get(pos).setSelected(true);
                chooseCameraAdapter.notifyDataSetChanged();
                chooseTempCamera = cameraBeanList.get(pos);
                tvCaremaName.setText(chooseTempCamera.getName());
                tvDeviceSerial.setText(chooseTempCamera.getSeralNo());
                tvCaremaNo.setText(chooseTempCamera.getChannelNo() + "");
                // A tap switches cameras right away through onSureClick, so no confirm tap is
                // needed, and any pending mode choice is committed along with it.
                onSureClick();
            }
        });
        rvCarema.setAdapter(chooseCameraAdapter);
    }

    public FactoryLiveActivity() {
    }

    /**
     * Resets status, mode, range, camera identity and result mode before launching, so
     * surfaceCreated sees an empty serial and requests the camera list again. token,
     * cameraBeanList, calendarNowTime, isRecording, isOpenSound and videoLeval keep their values.
     */
    public static void open(Context context, String companyId, String stationId) {

        mStatus = STATUS_INIT;
        playType = 0;
        startTime = "";
        endTime = "";
        calendarEndTime = null;
        calendarStartTime = null;


        deviceSerial = "";
        cameraNo = -1;
        cameraName = "";
        HAS_REULT = false;

        Intent intent = new Intent();
        intent.setClass(context, FactoryLiveActivity.class);
        intent.putExtra(FactoryLiveActivity.KEY_COMPANY_ID, companyId);
        intent.putExtra(FactoryLiveActivity.KEY_STATION_ID, stationId);
        context.startActivity(intent);
    }

    /**
     * Same reset as open, but sets HAS_REULT and starts the screen for a result. Only the company
     * id is passed, so PostListVideoInfo receives a null station id.
     */
    public static void openResult(Activity context, int requestCode, String companyId) {

        mStatus = STATUS_INIT;
        playType = 0;
        startTime = "";
        endTime = "";
        calendarEndTime = null;
        calendarStartTime = null;


        deviceSerial = "";
        cameraNo = -1;
        cameraName = "";
        HAS_REULT = true;

        Intent intent = new Intent();
        intent.setClass(context, FactoryLiveActivity.class);
        intent.putExtra(FactoryLiveActivity.KEY_COMPANY_ID, companyId);
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * The timer and its task drive seek bar progress during playback; pause and stop cancel only
     * the task, while startUpdateTimer and onDestroy also cancel the timer.
     */
    private Timer mUpdateTimer = null;
    private TimerTask mUpdateTimerTask = null;
    /**
     * The task runs on the Timer's own thread once per second, after a one-second delay. It sets
     * progress to the whole seconds between the OSD time and calendarStartTime and keeps the OSD
     * time as calendarNowTime. For example, a 10:00:00 start and a 10:02:30 OSD time give progress
     * 150.
     */
    private void startUpdateTimer() {
        // A previous task and its timer are cancelled first, so only one progress update runs for
        // the current playback.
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
                // Ticks where the player has no OSD time yet are skipped, leaving progress and
                // calendarNowTime unchanged.
                if (mEZPlayer.getOSDTime() != null) {
                    playbackProgressSeekbar.setProgress((int) (mEZPlayer.getOSDTime().getTimeInMillis() - calendarStartTime.getTimeInMillis()) / 1000);
                    calendarNowTime = mEZPlayer.getOSDTime();
                }

            }
        };

        mUpdateTimer.schedule(mUpdateTimerTask, 1000, 1000);
    }

    /**
     * 创建 SurfaceHolder.Callback 回调。
     */
    private void initRealPlaySH() {

        // Passing the static playType keeps playTypeTemp equal to the committed mode when the
        // screen is built again.
        checkPlayType(playType);

        // A ratio of 0.5625 is 9/16; both branches pass it, and setSurfaceSize itself checks the
        // orientation.
        float realRate = 0.5625f;
        if (isLandScape()) {
            setSurfaceSize(realRate);
        } else {
            setSurfaceSize(realRate);
        }
        mRealPlaySh = sv.getHolder();
        mRealPlaySh.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player exists here only when the surface is created again after the first
                // load; it is pointed at the new holder.
                if (mEZPlayer != null) {
                    mEZPlayer.setSurfaceHold(holder);
                }
                mRealPlaySh = holder;
                // If any camera detail, the token or the list is missing, the camera list is
                // requested, and its success callback calls initPlayHolder. Otherwise the kept
                // state is reused.
                if (TextUtils.isEmpty(deviceSerial) || TextUtils.isEmpty(cameraName) || cameraNo == -1 || TextUtils.isEmpty(token) || cameraBeanList.size() == 0) {
                    //先请求信息
                    postListVideoInfo.post(postVideoListenner);
                } else {
                    // The loop does not break or clear earlier flags, so when several entries
                    // share the serial, the last match becomes chooseTempCamera.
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

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // The player is handed each changed holder so it keeps drawing on the current
                // surface.
                if (mEZPlayer != null) {
                    mEZPlayer.setSurfaceHold(holder);
                }
                Log.d("surfaceChanged", height + ":" + width + "///");
                mRealPlaySh = holder;
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The player is detached from the destroyed surface, and the null holder is what
                // initPlayer passes on until a new surface is created.
                if (mEZPlayer != null) {
                    mEZPlayer.setSurfaceHold(null);
                }
                mRealPlaySh = null;
            }
        });
    }

    /**
     * Builds everything that depends on a ready surface and camera, then starts playback. It runs
     * again each time the surface is created anew or the camera list arrives, which is why the old
     * player and receiver are released first.
     */
    private void initPlayHolder() {
        // Zoom and drag are refused; a single tap toggles the bottom bar, and a double tap toggles
        // full screen through the full-screen label's click.
        mRealPlayTouchListener = new CustomTouchListener() {

            @Override
            public boolean canZoom(float scale) {
                return false;
            }

            @Override
            public boolean canDrag(int direction) {
                return false;
            }

            @Override
            public void onZoom(float scale) {

            }

            private void changeZoomStatus(View v, MotionEvent event) {

            }

            @Override
            public void onSingleClick() {
                isShowSeekBar = !isShowSeekBar;
                llSvBottom.setVisibility(isShowSeekBar ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onDoubleClick(View v, MotionEvent event) {
                LogUtil.d(TAG, "onDoubleClick:");
                changeZoomStatus(v, event);
                tvFullscreen.callOnClick();
            }

            @Override
            public void onZoomChange(float scale, CustomRect oRect, CustomRect curRect) {
                LogUtil.d(TAG, "onZoomChange:");
            }

            @Override
            public void onDrag(int direction, float xpos, float ypos) {
                LogUtil.d(TAG, "onDrag:" + direction);
            }

            @Override
            public void onEnd(int direction) {
                LogUtil.d(TAG, "onEnd:" + direction);
            }
        };
        sv.setOnTouchListener(mRealPlayTouchListener);

        // Receives the player's status messages. It is created before initPlayer so that the new
        // player gets it, and it runs on the looper of the thread that calls initPlayHolder.
        playHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Log.d(TAG, "playMEssage::" + msg.toString());
                switch (msg.what) {
                    // The play/pause label was already set in startRealPlay; here the loading text
                    // and refresh button are hidden, the sound button is shown and the sound
                    // preference is applied again.
                    case 102://实时模式开始
                        mStatus = STATUS_PLAY_REAL;
                        tvMessage.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.GONE);
                        rlSound.setVisibility(View.VISIBLE);
                        if (isOpenSound) {
                            openVideoSound();
                        }
                        break;
                    // These three codes share one path: obj carries an ErrorInfo, its code is
                    // shown with text from YingShiErrCodeToMessage, and status becomes STOP so the
                    // screen-off receiver and onDestroy skip stopping.
                    case 103:
                    case 206:
                    case 215:
                        tvMessage.setVisibility(View.VISIBLE);
                        rlRefresh.setVisibility(View.VISIBLE);
                        tvPlay.setText("播放");
                        rlSound.setVisibility(View.GONE);
                        ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                        int errorCode = errorInfo.errorCode;
                        String moduleCode = errorInfo.moduleCode;
                        String description = errorInfo.description;
                        tvMessage.setText(errorCode + ":" + YingShiErrCodeToMessage.code2Message("" + (errorCode)));
                        mStatus = STATUS_STOP;
                        break;
                    // Playback has started: the loading text hides, status becomes PLAY_BACK and
                    // the sound preference is applied again; the sound button is not made visible
                    // here.
                    case 205://回放模式开始
                        tvMessage.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.GONE);
                        mStatus = STATUS_PLAY_BACK;
                        if (isOpenSound) {
                            openVideoSound();
                        }
                        break;
                    // obj is expected to be a string of two colon-separated integers; malformed
                    // text is caught and its stack trace printed.
                    case 134:
                        try {
                            String[] osdTime = ((String) msg.obj).split(":");
                            int m = Integer.parseInt(osdTime[0]);
                            int s = Integer.parseInt(osdTime[1]);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    default:
                        break;
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });

        // A player made by an earlier run (the surface came back) is released before it is
        // replaced.
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }
        initPlayer();

        // A provisional maximum; refreshSeekbar replaces it with the real range length whenever
        // playback starts.
        playbackProgressSeekbar.setMax(40);
        playbackProgressSeekbar.setProgress(0);
        playbackProgressSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Dropping the thumb seeks: the progress in seconds is added to a clone of
            // calendarStartTime, so the range start is not changed. For example, a 10:00:00 start
            // with progress 90 gives 10:01:30. Playback is then stopped and restarted from that
            // time, and calendarNowTime keeps the thumb in place after refreshSeekbar.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int process = seekBar.getProgress();
                tvBackPlayTime.setVisibility(View.GONE);
                Calendar calendar = (Calendar) (calendarStartTime.clone());
                calendar.add(Calendar.SECOND, seekBar.getProgress());
                stopBackPlay();
                calendarNowTime = calendar;
                startBackPlaySetTime(calendar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tvBackPlayTime.setVisibility(View.VISIBLE);
            }

            // Fires for timer updates as well as drags, since fromUser is ignored; the time label
            // shows start plus progress, and each call hides the message and refresh views.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Calendar calendar = (Calendar) (calendarStartTime.clone());
                calendar.add(Calendar.SECOND, seekBar.getProgress());
                SimpleDateFormat ft =
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                tvMessage.setVisibility(View.GONE);
                rlRefresh.setVisibility(View.GONE);
                tvBackPlayTime.setText(ft.format(calendar.getTimeInMillis()));
            }
        });

        // The receiver of an earlier run is unregistered before its replacement is registered.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        mBroadcastReceiver = new RealPlayBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // Both screen actions are registered, but the receiver acts only on screen-off.
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mBroadcastReceiver, filter);
        // Playback resumes at calendarNowTime when one is kept, for example after the surface
        // comes back; otherwise it starts at the beginning of the range.
        if (playType == 0) {
            startRealPlay();
        } else {
            if (calendarNowTime != null) {
                startBackPlaySetTime(calendarNowTime);
            } else {
                startBackPlay();
            }

        }
    }

    /**
     * Creates a player for the current deviceSerial and cameraNo; callers release any previous
     * player first. The handler and surface are attached only once initPlayHolder has created
     * playHandler.
     */
    private void initPlayer() {
        mEZPlayer = EZOpenSDK.getInstance().createPlayer(deviceSerial, cameraNo);
        if (null != playHandler) {
            mEZPlayer.setHandler(playHandler);
            mEZPlayer.setSurfaceHold(mRealPlaySh);
        }
    }

    /**
     * 按所选时间段刷新回放进度条
     */
    private void refreshSeekbar() {
        // Widening to whole minutes makes the range inclusive: 10:00 to 11:00 becomes 10:00:00 to
        // 11:00:59, a maximum of 3659 seconds.
        calendarStartTime = Utils.parseTimeToCalendar(startTime + ":00");
        calendarEndTime = Utils.parseTimeToCalendar(endTime + ":59");
        int duration = (int) (calendarEndTime.getTimeInMillis() - calendarStartTime.getTimeInMillis()) / 1000;
        playbackProgressSeekbar.setMax(duration);
        // A kept position outside the range is clamped by the SeekBar to between 0 and the
        // maximum.
        if (calendarNowTime != null) {
            playbackProgressSeekbar.setProgress((int) (calendarNowTime.getTimeInMillis() - calendarStartTime.getTimeInMillis()) / 1000);
        } else {
            playbackProgressSeekbar.setProgress(0);
        }
        playbackProgressSeekbar.setVisibility(View.VISIBLE);
    }


    //日期选择
    private void initTimePicker() {
        // Both defaults come from StringUtils.time1 with offsets -60 and 0; a range kept in the
        // static strings from earlier is left as it is.
        showPickerStartTime = StringUtils.time1(-60, "yyyy-MM-dd HH:mm");
        showPickerEndTime = StringUtils.time1(0, "yyyy-MM-dd HH:mm");
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            startTime = StringUtils.time1(-60, "yyyy-MM-dd HH:mm");
            endTime = StringUtils.time1(0, "yyyy-MM-dd HH:mm");
        }
        tvStartime.setText(startTime);
        tvEndtime.setText(endTime);
        // Each picker writes its choice straight into the static string and its label; neither
        // picker checks the range order, which onSureClick does.
        customDatePickerStart = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                startTime = time;
                tvStartime.setText(time);
            }
        }, "1900-01-01 00:00", showPickerEndTime);
        customDatePickerStart.showSpecificTime(true);
        customDatePickerStart.setIsLoop(false);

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
     * The flag and icon follow the SDK result, so a failed open leaves sound marked off.
     */
    private void openVideoSound() {
        if (mEZPlayer.openSound()) {
            isOpenSound = true;
            ivSound.setImageResource(R.mipmap.video_shengyin);
        } else {
            isOpenSound = false;
            ivSound.setImageResource(R.mipmap.video_jingyin);
        }
    }

    /**
     * Mirrors openVideoSound: a failed close leaves sound marked on.
     */
    private void closeVideoSound() {
        if (mEZPlayer.closeSound()) {
            isOpenSound = false;
            ivSound.setImageResource(R.mipmap.video_jingyin);
        } else {
            isOpenSound = true;
            ivSound.setImageResource(R.mipmap.video_shengyin);
        }
    }


    /**
     * Registered and unregistered by initPlayHolder and onDestroy.
     */
    private class RealPlayBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                //在按下电源键时，直接暂停预览，再点亮屏幕时，不做任何操作
                if (mStatus != STATUS_STOP) {
                    stopRealPlay();
                }
            }
        }
    }

    /**
     * Compares the current display size, so a square display counts as landscape.
     */
    private boolean isLandScape() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;
        return (mScreenHeight <= mScreenWidth);
    }

    /**
     * Changes only the radio icons and playTypeTemp. Playback shows the time range and hides the
     * PTZ button and panel, because camera control is offered only in live mode.
     */
    private void checkPlayType(int playTypeTemp) {
        this.playTypeTemp = playTypeTemp;
        if (playTypeTemp == 0) {
            ivCheckReal.setImageResource(R.mipmap.login_checkd);
            ivCheckBack.setImageResource(R.mipmap.login_unchecked);
            llChooseTime.setVisibility(View.GONE);
            tvBtnCtrl.setVisibility(View.VISIBLE);
        } else {
            ivCheckReal.setImageResource(R.mipmap.login_unchecked);
            ivCheckBack.setImageResource(R.mipmap.login_checkd);
            llChooseTime.setVisibility(View.VISIBLE);
            tvBtnCtrl.setVisibility(View.GONE);
            hideBottomAnim();
        }
    }

    /**
     * Each button sends a START command on press and a STOP command on release, so the camera
     * moves while the button is held. The direction buttons also swap to a lit icon while pressed.
     */
    private void initMoveBtn() {
        btnMoveLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTART);
                        btnMoveLeft.setImageResource(R.mipmap.yaokong_left_light);
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTOP);
                        btnMoveLeft.setImageResource(R.mipmap.yaokong_left);
                    }
                    break;
                }
                // Returning false leaves the event unconsumed, so the button's normal touch
                // handling still runs.
                return false;
            }
        });

        btnMoveRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTART);
                        btnMoveRight.setImageResource(R.mipmap.yaokong_right_light);
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTOP);
                        btnMoveRight.setImageResource(R.mipmap.yaokong_right);
                    }
                    break;
                }
                return false;
            }
        });

        btnMoveTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTART);
                        btnMoveTop.setImageResource(R.mipmap.yaokong_up_light);
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTOP);
                        btnMoveTop.setImageResource(R.mipmap.yaokong_up);
                    }
                    break;
                }
                return false;
            }
        });

        btnMoveBottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTART);
                        btnMoveBottom.setImageResource(R.mipmap.yaokong_down_light);
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTOP);
                        btnMoveBottom.setImageResource(R.mipmap.yaokong_down);
                    }
                    break;
                }
                return false;
            }
        });

        btnMoveZoomIn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandZoomIn, EZConstants.EZPTZAction.EZPTZActionSTART);
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandZoomIn, EZConstants.EZPTZAction.EZPTZActionSTOP);
                    }
                    break;
                }
                return false;
            }
        });
        btnMoveZoomOut.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandZoomOut, EZConstants.EZPTZAction.EZPTZActionSTART);
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandZoomOut, EZConstants.EZPTZAction.EZPTZActionSTOP);
                    }
                    break;
                }
                return false;
            }
        });
    }

    /**
     * Handles the camera list response by replacing the shared list and selecting the first
     * camera.
     */
    private ApiListener postVideoListenner = new ApiListener() {
        @Override
        public void success(ApiUtil apiUtil) {
            cameraBeanList.clear();
            cameraBeanList.addAll(((PostListVideoInfo) apiUtil).listData);
            // An empty response only refreshes the adapter: no camera is chosen, no token is set
            // and no player is created.
            if (cameraBeanList.size() > 0) {
                cameraBeanList.get(0).setSelected(true);
                deviceSerial = cameraBeanList.get(0).getSeralNo();
                cameraNo = cameraBeanList.get(0).getChannelNo();
                cameraName = cameraBeanList.get(0).getName();
                chooseTempCamera = cameraBeanList.get(0);
                tvCaremaName.setText(chooseTempCamera.getName());
                tvDeviceSerial.setText(chooseTempCamera.getSeralNo());
                tvCaremaNo.setText(chooseTempCamera.getChannelNo() + "");
                token = cameraBeanList.get(0).getToken();
                // The token is given to the SDK before initPlayHolder creates the player for the
                // first camera.
                EZOpenSDK.getInstance().setAccessToken(cameraBeanList.get(0).getToken());
                initPlayHolder();
            }
            chooseCameraAdapter.notifyDataSetChanged();

        }

        @Override
        public void failrure(ApiUtil apiUtil) {

        }
    };

    /**
     * 云台转动和调整焦距调用
     */
    private Handler handlerVideoErrMessage = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            toShortToast(msg.obj.toString());
            return false;
        }
    });

    /**
     * Each command runs on its own thread and passes a fixed speed of 1. A BaseException is turned
     * into the text "message(code|info code)" and posted as a toast, and the result is always
     * logged.
     */
    private void ptzOption(final EZConstants.EZPTZCommand command, final EZConstants.EZPTZAction action) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = false;
                try {
                    isSuccess = EZOpenSDK.getInstance().controlPTZ(deviceSerial, cameraNo, command, action, 1);

                } catch (BaseException e) {
                    e.printStackTrace();
                    // 错误码
                    int errorCode = e.getErrorCode();
                    // 错误码对应的提示
                    String errorInfo = e.getMessage();
                    // 错误码描述信息
                    com.videogo.errorlayer.ErrorInfo info = e.getErrorInfo();
                    Message msg = new Message();
                    msg.obj = errorInfo + "(" + errorCode + "|" + info.errorCode + ")";
                    handlerVideoErrMessage.sendMessage(msg);
                }
                LogUtil.i(TAG, "controlPTZ ptzCtrl result: " + isSuccess);
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Leaving the screen stops the current mode but keeps the player. When the surface is created
     * again, initPlayHolder releases it and starts over.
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
     * Back returns to portrait before anything else, and ends a recording instead of closing the
     * screen; in result mode, stopRecord's dialog closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (isLandScape()) {
            portrait();
        } else {
            if (isRecording) {
                stopRecord();
            } else {
                finish();
            }
        }
    }

    /**
     * Stops the current mode unless status is already STOP, then releases the player, unregisters
     * the receiver and cancels the progress timer before the superclass teardown.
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
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * 开启实时预览
     */
    private void startRealPlay() {
        // The loading UI is set before the network check; with no network, a toast is shown and
        // status stays unchanged.
        playbackProgressSeekbar.setVisibility(View.INVISIBLE);
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText("加载中...");
        rlRefresh.setVisibility(View.GONE);
        tvPlay.setText("暂停");
        LogUtil.d(TAG, "startRealPlay");

        if (!ConnectionDetector.isNetworkAvailable(this)) {
            toShortToast("当前无网络");
            return;
        }
        //开始播放，状态置为开始中
        mStatus = STATUS_START;
        if (mEZPlayer != null) {
            mEZPlayer.startRealPlay();
        }
    }

    /**
     * 停止播放
     */
    private void stopRealPlay() {
        // Status becomes STOP even when no player exists; the sound button is hidden in both
        // cases.
        tvMessage.setVisibility(View.GONE);
        LogUtil.d(TAG, "stopRealPlay");
        //停止播放，状态置为停止中
        mStatus = STATUS_STOP;
        tvPlay.setText("播放");
        if (mEZPlayer != null) {
            //停止实时预览前，如果正在录制，需要优先停止录制
            if (isRecording) {
                stopRecord();
            }
            mEZPlayer.stopRealPlay();
        }
        rlSound.setVisibility(View.GONE);
    }

    /**
     * 回放点击事件响应
     */
    private void startBackPlay() {
        // Rebuilds the range from the pickers and plays it from its start. mStatus is left for the
        // player's playback-start message to set.
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText("加载中...");
        rlRefresh.setVisibility(View.GONE);
        tvPlay.setText("暂停");
        refreshSeekbar();

        if (mEZPlayer != null) {

            mEZPlayer.startPlayback(calendarStartTime, calendarEndTime);

            startUpdateTimer();
        }


    }

    /**
     * Same as startBackPlay but starts at the given time; the seek bar still spans the full range,
     * so progress stays relative to calendarStartTime.
     */
    private void startBackPlaySetTime(Calendar calendar) {
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText("加载中...");
        rlRefresh.setVisibility(View.GONE);
        tvPlay.setText("暂停");
        refreshSeekbar();

        if (mEZPlayer != null) {

            mEZPlayer.startPlayback(calendar, calendarEndTime);

            startUpdateTimer();
        }


    }

    /**
     * 回放点击事件响应
     */
    private void pauseBackPlay() {
        if (mEZPlayer != null) {
            //暂停播放前，如果正在录制，需要先停止录制
            if (isRecording) {
                stopRecord();
            }
            tvPlay.setText("播放");
            //暂停播放，状态置为暂停中
            mStatus = STATUS_PAUSE_BACK;
            mEZPlayer.pausePlayback();

            if (mUpdateTimerTask != null) {
                mUpdateTimerTask.cancel();
                mUpdateTimerTask = null;
            }
            rlSound.setVisibility(View.GONE);
        }
    }

    /**
     * Resumes, sets status to PLAY_BACK directly and starts a fresh progress task.
     */
    private void resumeBackPlay() {
        if (mEZPlayer != null) {
            tvPlay.setText("暂停");
            mEZPlayer.resumePlayback();
            //暂停恢复后，状态置为播放中
            mStatus = STATUS_PLAY_BACK;
            startUpdateTimer();
        }
    }

    /**
     * 回放点击事件响应
     */
    private void stopBackPlay() {
        if (mEZPlayer != null) {
            //停止播放前，如果正在录制，需要先停止录制
            if (isRecording) {
                stopRecord();
            }
            mEZPlayer.stopPlayback();


            if (mUpdateTimerTask != null) {
                mUpdateTimerTask.cancel();
                mUpdateTimerTask = null;
            }

        }
    }


    /**
     * While recording, the call only ends the recording and does not rotate; another tap is needed
     * to rotate.
     */
    public void landscape() {
        if (isRecording) {
            stopRecord();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void portrait() {
        if (isRecording) {
            stopRecord();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Real metrics include the system bars. Portrait uses the full width with height = width ×
     * rate (1080 gives 607), and landscape uses the full height with width = height / rate (1080
     * gives 1920).
     */
    private void setSurfaceSize(float realRate) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        ViewGroup.LayoutParams params = sv.getLayoutParams();
        if (!isLandScape()) {
            params.width = dm.widthPixels;
            params.height = (int) (params.width * realRate);
            tvFullscreen.setText("全屏");
            vStatus.setVisibility(View.VISIBLE);
        } else {
            params.height = dm.heightPixels;
            params.width = (int) (params.height / realRate);
            tvFullscreen.setText("缩小");
            vStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Slides the panel up from one panel height below its place over 300 ms; it does nothing when
     * the panel is already visible.
     */
    private void showBottomAnim() {
        if (llPtz.getVisibility() == View.VISIBLE)
            return;

        TranslateAnimation mTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mTranslateAnimation.setDuration(300);
        llPtz.setVisibility(View.VISIBLE);
        llPtz.setAnimation(mTranslateAnimation);
    }

    /**
     * Slides the panel down by its own height over 300 ms and sets it to GONE; it does nothing
     * when the panel is already hidden.
     */
    private void hideBottomAnim() {
        if (llPtz.getVisibility() == View.GONE)
            return;

        TranslateAnimation mTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mTranslateAnimation.setDuration(300);
        llPtz.setAnimation(mTranslateAnimation);
        llPtz.setVisibility(View.GONE);
    }


    // Handler Restart Video
    Handler restartVideoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (playType == 0) {
                //重新开启播放
                stopRealPlay();
                startRealPlay();
            } else {
                stopBackPlay();
                startBackPlay();
            }
            switch (videoLeval) {
                case 0:
                    ivHd.setImageResource(R.mipmap.videoliuchang);
                    break;
                case 1:
                    ivHd.setImageResource(R.mipmap.video_sd);
                    break;
                case 2:
                    ivHd.setImageResource(R.mipmap.video_hd);
                    break;
            }
        }
    };

}
