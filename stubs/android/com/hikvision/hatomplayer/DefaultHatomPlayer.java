package com.hikvision.hatomplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.hikvision.hatomplayer.core.Quality;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Hikvision's DefaultHatomPlayer (a camera is a device: plain stand-in, nothing is decoded).
 * setDataSource takes the URL; headers startTime/endTime (ISO times such as 2024-01-02T03:04:05.000+08:00)
 * make it a playback from startTime, otherwise it is live. start() reports SUCCESS through the status
 * callback (FAILED "-1" with no URL or before HatomPlayerSDK.init); seekPlayback(time) moves a started
 * playback to that time (a stopped player stays stopped). While playing, getOSDTime() gives the frame
 * time in epoch ms: the start position plus the time elapsed on SystemClock.elapsedRealtime (it stands
 * still while paused, is 0 when stopped); a playback that reaches endTime reports FINISH. screenshot
 * writes a JPEG frame showing the OSD time; a recording writes, when stopped, a file naming the URL and
 * the OSD span it covers.
 */
public class DefaultHatomPlayer implements HatomPlayer {
    private static final String[] TIME_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};
    private PlayCallback.PlayStatusCallback callback;
    private String url;
    private long windowStart;
    private long windowEnd;
    private boolean playing;
    private boolean paused;
    private long position;
    private long clockAtPosition;
    private String recordPath;
    private long recordFrom;

    public DefaultHatomPlayer() {
    }

    /**
     * Ignored: this stub renders nothing onto the surface, unlike the SDK's player, which shows
     * its video there.
     */
    @Override
    public void setSurfaceHolder(SurfaceHolder holder) {
    }

    @Override
    public void setPlayConfig(PlayConfig config) {
    }

    @Override
    public void setPlayStatusCallback(PlayCallback.PlayStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void setDataSource(String url, Map<String, String> headers) {
        this.url = url;
        windowStart = headers == null ? 0 : parse(headers.get("startTime"));
        windowEnd = headers == null ? 0 : parse(headers.get("endTime"));
    }

    @Override
    public boolean start() {
        return play(windowStart > 0 ? windowStart : System.currentTimeMillis());
    }

    @Override
    public boolean seekPlayback(String time) {
        synchronized (this) {
            if (!playing) {
                return false;
            }
        }
        long at = parse(time);
        return play(at > 0 ? at : windowStart);
    }

    private boolean play(long from) {
        synchronized (this) {
            playing = url != null && !url.isEmpty() && HatomPlayerSDK.application != null && from > 0;
            paused = false;
            position = from;
            clockAtPosition = SystemClock.elapsedRealtime();
        }
        report(playing ? PlayCallback.Status.SUCCESS : PlayCallback.Status.FAILED, playing ? "0" : "-1");
        return playing;
    }

    private void report(PlayCallback.Status status, String code) {
        if (callback != null) {
            callback.onPlayerStatus(status, code);
        }
    }

    @Override
    public boolean stop() {
        synchronized (this) {
            if (recordPath != null) {
                stopRecord();
            }
            playing = false;
            paused = false;
        }
        return true;
    }

    @Override
    public synchronized boolean pause() {
        if (!playing || paused) {
            return false;
        }
        position = getOSDTime();
        paused = true;
        return true;
    }

    @Override
    public synchronized boolean resume() {
        if (!playing || !paused) {
            return false;
        }
        paused = false;
        clockAtPosition = SystemClock.elapsedRealtime();
        return true;
    }

    @Override
    public synchronized int changeStream(Quality quality) {
        return playing ? 0 : -1;
    }

    @Override
    public synchronized int enableAudio(boolean enable) {
        return playing ? 0 : -1;
    }

    @Override
    public long getOSDTime() {
        boolean finished;
        long now;
        synchronized (this) {
            if (!playing) {
                return 0;
            }
            now = paused ? position : position + SystemClock.elapsedRealtime() - clockAtPosition;
            finished = windowEnd > 0 && now >= windowEnd;
            if (finished) {
                playing = false;
                now = windowEnd;
            }
        }
        if (finished) {
            report(PlayCallback.Status.FINISH, "0");
        }
        return now;
    }

    @Override
    public int screenshot(String path, String thumbnailPath) {
        long osd = getOSDTime();
        if (osd <= 0) {
            return -1;
        }
        Bitmap frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(28);
        canvas.drawText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(osd)), 20, 40, paint);
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return frame.compress(Bitmap.CompressFormat.JPEG, 90, out) ? 0 : -1;
        } catch (IOException e) {
            return -1;
        } finally {
            frame.recycle();
        }
    }

    @Override
    public synchronized int startRecordAndConvert(String mp4Path) {
        long osd = getOSDTime();
        if (osd <= 0 || recordPath != null) {
            return -1;
        }
        File file = new File(mp4Path);
        file.getParentFile().mkdirs();
        try {
            new FileOutputStream(file).close();
        } catch (IOException e) {
            return -1;
        }
        recordPath = mp4Path;
        recordFrom = osd;
        return 0;
    }

    @Override
    public synchronized int stopRecord() {
        if (recordPath == null) {
            return -1;
        }
        String text = "HatomPlayer stand-in recording\nurl=" + url + "\nfrom=" + recordFrom + "\nto=" + Math.max(getOSDTime(), recordFrom) + "\n";
        try (OutputStream out = new FileOutputStream(recordPath)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return 0;
        } catch (IOException e) {
            return -1;
        } finally {
            recordPath = null;
        }
    }

    private static long parse(String time) {
        if (time == null) {
            return 0;
        }
        for (String format : TIME_FORMATS) {
            try {
                return new SimpleDateFormat(format, Locale.US).parse(time).getTime();
            } catch (ParseException e) {
                // try the next form
            }
        }
        return 0;
    }
}
