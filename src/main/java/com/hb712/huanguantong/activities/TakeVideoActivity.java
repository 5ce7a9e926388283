/*
 * Records a portrait MP4 video with sound from the back camera, with a live preview, an
 * elapsed-time counter and tap-to-focus, and hands the file path back to the caller. The camera is
 * opened and previewed when the surface is created. The recorder is built and started by the
 * record button and torn down by the stop button, a double back press or onStop, each of which
 * also finishes the screen. A Handler ticks the counter once a second between the start and stop
 * timer calls.
 */
package com.hb712.huanguantong.activities;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.utils.MineFileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TakeVideoActivity extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback {

    /**
     * Read in onCreate and used for the surface, the preview size and the video size, so all three
     * agree.
     */
    CamcorderProfile profile;
    SurfaceView sView;
    SurfaceHolder mHolder;
    ImageButton record, stop;
    /**
     * Non-null only while a recording runs: a failed start, stop, the double back press and onStop
     * all release it and set it to null.
     */
    MediaRecorder mRecorder;
    File videoFile;
    String videoUrl;
    /**
     * start stop 时间定时器
     */
    public static final int TIMER_FLAG_START = 0x01;
    /**
     * Flags passed to startTimerOrStop; any other value does nothing.
     */
    public static final int TIMER_FLAG_STOP = 0x02;
    /**
     * Created with the activity on the main thread, so the counter runnable it posts runs there
     * and may set the text view.
     */
    Handler mHandler = new Handler();
    MyRunnable mRunnable;
    /**
     * Counted up by getTime and not reset when the timer stops, so a later start would go on from
     * the old count.
     */
    int mCurrentSecond = 0;
    private TextView mTvTime5;

    String seconds = "00";
    String minutes = "00";
    String hours = "00";
    private static final String TAG = "调用相机：";
    private Camera mCamera;
    /**
     * Set once a recording starts; the stop button and the back press touch the recorder only when
     * it is true.
     */
    private boolean isRecording = false;

    /**
     * Time of the last back press that only warned; 0 means no warning is pending.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_video);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // 拍摄按钮事件
        record = findViewById(R.id.record);
        stop = findViewById(R.id.stop);
        mTvTime5 = findViewById(R.id.mTvTime5);

        stop.setEnabled(false);
        record.setOnClickListener(this);
        stop.setOnClickListener(this);
        sView = findViewById(R.id.sView);

        // 点击屏幕控制聚焦
        mHolder = sView.getHolder();
        profile = CamcorderProfile.get(CamcorderProfile.QUALITY_1080P);
        mHolder.setFixedSize(profile.videoFrameWidth, profile.videoFrameHeight);
        sView.getHolder().setKeepScreenOn(true);
        sView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        sView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX(); //触摸点的坐标
                float y = event.getY();
                focusTouch(x, y);
                // Returning false leaves the touch unconsumed, so the view still handles it as
                // usual.
                return false;
            }
        });
        mHolder.addCallback(this);
    }

    public void focusTouch(float x, float y) {
        // Maps the touch point from view pixels to the camera's -1000..1000 area space: for x =
        // 270 on a 1080-wide view, 270 / 1080 * 2000 - 1000 = -500.
        int x_ = (int) (x / sView.getWidth() * 2000.f) - 1000; //计算触摸区域
        int y_ = (int) (y / sView.getHeight() * 2000.f) - 1000;
        Camera.Parameters params;
        // Before the surface is created, or after onStop, the camera is null and the tap is
        // ignored.
        if (mCamera == null) return;
        if ((params = mCamera.getParameters()) == null) return;
        Rect touchRect = new Rect();
        // Builds a 200-wide square around the point, clipped to the area bounds: at x_ = -950 the
        // left edge becomes -1000 rather than -1050, so the square shrinks to 150 wide.
        touchRect.left = Math.max(x_ - 100, -1000);
        touchRect.top = Math.max(y_ - 100, -1000);
        touchRect.right = Math.min(x_ + 100, 1000);
        touchRect.bottom = Math.min(y_ + 100, 1000);
        Camera.Area focusArea = new Camera.Area(touchRect, 100);
        List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
        List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
        // Both the focus list and the metering list get the area only when metering areas are
        // supported; otherwise both stay empty.
        if (params.getMaxNumMeteringAreas() > 0) { //是否支持测光区域
            focusAreas.add(focusArea);
            meteringAreas.add(focusArea);
        }
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        params.setFocusAreas(focusAreas);
        params.setMeteringAreas(meteringAreas);
        try {
            // Any autofocus still in progress is cancelled before the new areas are applied, and
            // a new one then focuses on them.
            mCamera.cancelAutoFocus();
            mCamera.setParameters(params);
            mCamera.autoFocus(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 开始拍摄录像
            case R.id.record:
                startTimerOrStop(TIMER_FLAG_START);
                try {
                    // The file goes under the path from MineFileUtils.getSDPath, named from the
                    // date and time to the second, so two recordings started within the same
                    // second would get the same name.
                    videoFile = new File(MineFileUtils.getSDPath(context) + "/执法录像"
                            + new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date()) + ".mp4");
                    mRecorder = new MediaRecorder();
                    mRecorder.reset();
                    // The camera is unlocked and handed to the recorder, which uses it until the
                    // lock call in the failure branch takes it back.
                    mCamera.unlock();
                    mRecorder.setCamera(mCamera);
                    // MediaRecorder needs this order: sources, then output format, then encoders,
                    // size, frame rate, bit rate and output file, and only then prepare and start.
                    mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                    mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                    mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                    // 90 degrees matches the preview's display orientation set in surfaceCreated.
                    mRecorder.setOrientationHint(90);
                    mRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
                    mRecorder.setVideoFrameRate(30);
                    // 2 * 1024 * 1024 = 2,097,152 bits per second; the size cap on the next line
                    // is 500 * 1024 * 1024 = 524,288,000 bytes.
                    mRecorder.setVideoEncodingBitRate(2 * 1024 * 1024);
                    mRecorder.setMaxFileSize(500 * 1024 * 1024);// 最大文件大小
                    mRecorder.setOutputFile(videoFile.getAbsolutePath());

                    videoUrl = videoFile.getAbsolutePath();
                    mRecorder.setPreviewDisplay(sView.getHolder().getSurface());
                    mRecorder.prepare();
                    mRecorder.start();
                    System.out.println("---recording---");
                    record.setEnabled(false);
                    stop.setEnabled(true);
                    isRecording = true;
                    // The path goes back with result code 1 as soon as recording starts, so the
                    // caller gets it however the screen later closes, unless a failed stop
                    // replaces it with RESULT_CANCELED.
                    Intent intent = new Intent();
                    intent.putExtra("url", videoUrl);
                    setResult(1, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The recording did not start: the timer stops, the recorder is released and
                    // the camera taken back from it, and the user is told.
                    startTimerOrStop(TIMER_FLAG_STOP);
                    if (mRecorder != null) {
                        mRecorder.release();
                        mRecorder = null;
                    }
                    if (mCamera != null) {
                        mCamera.lock();
                    }
                    toShortToast("录像失败");
                }
                break;

            // 停止拍摄录像
            case R.id.stop:
                startTimerOrStop(TIMER_FLAG_STOP);
                if (isRecording) {
                    try {
                        mRecorder.stop();
                    } catch (RuntimeException e) {
                        // Nothing was recorded yet: the file is unusable, so it is
                        // deleted and no path goes back.
                        videoFile.delete();
                        setResult(RESULT_CANCELED, null);
                    }
                    // Release, re-enabling the buttons and finish run whether stop succeeded or
                    // threw.
                    mRecorder.release();
                    mRecorder = null;
                    record.setEnabled(true);
                    stop.setEnabled(false);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen in the middle of a recording ends it and closes the screen, the same
        // way the stop button does.
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                // Nothing was recorded yet: the file is unusable, so it is deleted and no path
                // goes back.
                videoFile.delete();
                setResult(RESULT_CANCELED, null);
            }
            mRecorder.release();
            mRecorder = null;
            record.setEnabled(true);
            stop.setEnabled(false);
            finish();
        }
        // The camera is given back so that other apps can use it; surfaceCreated opens it again
        // when the screen returns.
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCamera != null) {
            mCamera.release();
        }
    }

    @Override
    public void onBackPressed() {
        backtrack();
    }

    //返回
    private void backtrack() {
        // When not recording, back closes at once. When recording, a first press warns and stamps
        // the time, and a second press within 2000 ms stops and closes: for presses at 10000 and
        // 11500 ms the gap is 1500 and the second press stops; a press at 12500 ms would have a
        // gap of 2500 and warn again.
        if (!isRecording) {
            finish();
        } else if (System.currentTimeMillis() - exitTime > 2000) {
            toShortToast("再按一次停止录制并推出");
            exitTime = System.currentTimeMillis();
        } else {
            startTimerOrStop(TIMER_FLAG_STOP);
            if (isRecording) {
                if (mRecorder != null) {
                    try {
                        mRecorder.stop();
                    } catch (RuntimeException e) {
                        // Nothing was recorded yet: the file is unusable, so it is
                        // deleted and no path goes back.
                        videoFile.delete();
                        setResult(RESULT_CANCELED, null);
                    }
                    mRecorder.release();
                    mRecorder = null;
                    record.setEnabled(true);
                    stop.setEnabled(false);
                    finish();
                }
            }
            // Cleared so the next press starts a fresh two-press cycle.
            exitTime = 0;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        // Opened again each time the surface appears, because onStop releases it.
        mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        Camera.Parameters parameters = mCamera.getParameters();
        // The preview uses the recording size, so the preview and the file share one frame size.
        parameters.setPreviewSize(profile.videoFrameWidth, profile.videoFrameHeight);
        mCamera.setParameters(parameters);
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.setDisplayOrientation(90);
        mCamera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    void startTimerOrStop(int flag) {
        switch (flag) {
            case TIMER_FLAG_START:
                // The null check keeps a second start from posting another runnable, which would
                // advance the counter twice a second; with delay 0 the first tick shows 00:00:01
                // at once.
                if (mRunnable == null) {
                    mRunnable = new MyRunnable();
                    mHandler.postDelayed(mRunnable,0);
                }
                break;
            case TIMER_FLAG_STOP:
                // Removes the pending tick and drops the runnable, so the next start posts a fresh
                // one.
                mHandler.removeCallbacks(mRunnable);
                mRunnable = null;
        }
    }

    /**
     * 获取时间
     */
    private String getTime() {
        // Counts up first, then splits the total: 3725 gives 1 hour, 125 / 60 = 2 minutes and 5
        // seconds, shown as 01:02:05; 100 hours or more print in full.
        mCurrentSecond++;
        int hour = mCurrentSecond / 3600;
        int minute = (mCurrentSecond % 3600) / 60;
        int second = mCurrentSecond % 60;
        if (second < 10) {
            seconds = "0" + second;
        } else {
            seconds = second + "";
        }
        if (minute < 10) {
            minutes = "0" + minute;
        } else {
            minutes = String.valueOf(minute);
        }
        if (hour < 10) {
            hours = "0" + hour;
        } else {
            hours = hour + "";
        }

        return String.format("%s:%s:%s", hours, minutes, seconds);
    }

    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            mTvTime5.setText(getTime());
            // Reposts itself every second until startTimerOrStop removes it.
            mHandler.postDelayed(this, 1000);
        }
    }
}
