package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * Stand-in for the EZVIZ SDK's EZPlayer (a camera: plain stand-in, nothing is decoded). It sends its
 * handler: startRealPlay 102 (MSG_REALPLAY_PLAY_SUCCESS) or 103 (fail); startPlayback 205 (success),
 * 206 (fail) or 215 (no recording: an empty or reversed window); failures carry an ErrorInfo as obj.
 * getOSDTime is the frame time while playing (live: the clock; playback: the start plus the elapsed
 * SystemClock.elapsedRealtime, standing still while paused), null otherwise. capturePicture gives a
 * frame bitmap; a local recording writes, when stopped, a file naming the device and the span.
 */
public class EZPlayer {
    public static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
    public static final int MSG_REALPLAY_PLAY_FAIL = 103;
    public static final int MSG_REMOTEPLAYBACK_PLAY_SUCCUSS = 205;
    public static final int MSG_REMOTEPLAYBACK_PLAY_FAIL = 206;
    public static final int MSG_REMOTEPLAYBACK_SEARCH_FILE_FAIL = 215;
    /** The error code of a playback window with no recording. */
    public static final int ERROR_NO_RECORD_FILE = 395402;
    private final EZOpenSDK sdk;
    private final String deviceSerial;
    private Handler handler;
    private boolean playing;
    private boolean paused;
    private long position;
    private long clockAtPosition;
    private String recordPath;
    private long recordFrom;

    EZPlayer(EZOpenSDK sdk, String deviceSerial) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
    }

    public boolean setHandler(Handler handler) {
        this.handler = handler;
        return true;
    }

    /**
     * The holder is ignored and nothing is ever drawn on it. The EZVIZ player renders the video
     * stream onto this surface.
     */
    public boolean setSurfaceHold(SurfaceHolder holder) {
        return true;
    }

    public boolean startRealPlay() {
        ErrorInfo error = sdk.errorFor(deviceSerial);
        play(error == null, System.currentTimeMillis());
        send(error == null ? MSG_REALPLAY_PLAY_SUCCESS : MSG_REALPLAY_PLAY_FAIL, error);
        return error == null;
    }

    public boolean stopRealPlay() {
        return stopPlayback();
    }

    public boolean startPlayback(Calendar start, Calendar end) {
        ErrorInfo error = sdk.errorFor(deviceSerial);
        int what = MSG_REMOTEPLAYBACK_PLAY_FAIL;
        if (error == null && (start == null || end == null || !start.before(end))) {
            error = new ErrorInfo(ERROR_NO_RECORD_FILE, "no recording in this window");
            what = MSG_REMOTEPLAYBACK_SEARCH_FILE_FAIL;
        }
        play(error == null, start == null ? 0 : start.getTimeInMillis());
        send(error == null ? MSG_REMOTEPLAYBACK_PLAY_SUCCUSS : what, error);
        return error == null;
    }

    private synchronized void play(boolean ok, long from) {
        playing = ok;
        paused = false;
        position = from;
        clockAtPosition = SystemClock.elapsedRealtime();
    }

    private void send(int what, Object obj) {
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }

    public synchronized boolean pausePlayback() {
        if (!playing || paused) {
            return false;
        }
        position = getOSDTime().getTimeInMillis();
        paused = true;
        return true;
    }

    public synchronized boolean resumePlayback() {
        if (!playing || !paused) {
            return false;
        }
        paused = false;
        clockAtPosition = SystemClock.elapsedRealtime();
        return true;
    }

    public synchronized boolean stopPlayback() {
        if (recordPath != null) {
            stopLocalRecord();
        }
        playing = false;
        return true;
    }

    public boolean release() {
        stopPlayback();
        handler = null;
        return true;
    }

    /**
     * Sound is never switched here. This method and closeSound only report whether playback is
     * running, while the EZVIZ player turns the stream's audio on or off.
     */
    public synchronized boolean openSound() {
        return playing;
    }

    public synchronized boolean closeSound() {
        return playing;
    }

    public synchronized Calendar getOSDTime() {
        if (!playing) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(paused ? position : position + SystemClock.elapsedRealtime() - clockAtPosition);
        return calendar;
    }

    public synchronized Bitmap capturePicture() {
        if (!playing) {
            return null;
        }
        // Every capture is the same blank dark-gray 640×360 bitmap, not the current picture of the
        // stream that the EZVIZ player returns.
        Bitmap frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawColor(Color.DKGRAY);
        return frame;
    }

    public synchronized boolean startLocalRecordWithFile(String path) {
        if (!playing || recordPath != null) {
            return false;
        }
        try {
            // Only an empty file is made here, and stopLocalRecord later overwrites it with a few
            // text lines. The EZVIZ player records the stream's video into this file.
            new FileOutputStream(path).close();
        } catch (IOException e) {
            return false;
        }
        recordPath = path;
        recordFrom = getOSDTime().getTimeInMillis();
        return true;
    }

    public synchronized boolean stopLocalRecord() {
        if (recordPath == null) {
            return false;
        }
        Calendar now = getOSDTime();
        String text = "EZPlayer stand-in recording\ndevice=" + deviceSerial + "\nfrom=" + recordFrom
                + "\nto=" + (now == null ? recordFrom : now.getTimeInMillis()) + "\n";
        try (OutputStream out = new FileOutputStream(recordPath)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            recordPath = null;
        }
    }
}
