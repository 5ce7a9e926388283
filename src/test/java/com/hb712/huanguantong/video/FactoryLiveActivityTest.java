/*
 * Robolectric tests of FactoryLiveActivity playing EZVIZ cameras that are described by the
 * TestServer's data. A plain caller activity calls open or openResult. build() takes the intent
 * that call started, builds the screen from it and reports a created video surface. Each test then
 * waits until isPlaying holds before pressing controls. Every controller is kept in screens, so
 * tearDown can take each one through pause, stop and destroy after the test. Together the tests
 * cover live view and playback, a recording handed back in result mode, a pan-tilt refusal with
 * its SDK code, and a return from the background without a second player or receiver.
 */
package com.hb712.huanguantong.video;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.TestServer;
import com.hb712.huanguantong.activities.FactoryLiveActivity;
import com.videogo.openapi.EZPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The EZVIZ video screen: nothing in the app opens it, so it is started by the intent its open()/openResult() build. */
@RunWith(RobolectricTestRunner.class)
public class FactoryLiveActivityTest {
    /**
     * A bare Activity used only as the starting point; the intents it starts are read back in
     * build().
     */
    private Activity caller;
    /**
     * Every screen built in a test, so tearDown can close all of them, including any second
     * screen.
     */
    private final List<ActivityController<FactoryLiveActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.start();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        for (ActivityController<FactoryLiveActivity> screen : screens) {
            // Pause, stop and destroy follow the order of the real lifecycle, so the player is
            // stopped before the screen goes away.
            screen.pause().stop().destroy();
        }
    }

    /** Builds the screen from the intent the caller started and lets the phone create its video surface. */
    private FactoryLiveActivity build() {
        // getNextStartedActivity takes the intent off the caller's queue, so each open or
        // openResult call must be followed by exactly one build().
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<FactoryLiveActivity> screen = Robolectric.buildActivity(FactoryLiveActivity.class, intent).setup();
        screens.add(screen);
        SurfaceView sv = screen.get().findViewById(R.id.sv);
        // Robolectric's fake holder only records the callbacks. Calling surfaceCreated on each one
        // does what the phone does once the surface exists, and the player needs that surface
        // before it can show video.
        for (SurfaceHolder.Callback callback : shadowOf(sv).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(sv.getHolder());
        }
        return screen.get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        // Idling one second first moves the clock past any click guard, and idling again
        // afterwards runs the work the click posted, so assertions see its effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isPlaying(Activity a) {
        // Playing is judged from the layout: the message view is hidden and the sound control is
        // shown.
        return a.findViewById(R.id.tv_message).getVisibility() == View.GONE && a.findViewById(R.id.rl_sound).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theFirstCameraPlaysLiveAndPlaybackPausesAndResumes() {
        // Company c1 with station st1; the first camera of that list is expected to start live.
        FactoryLiveActivity.open(caller, "c1", "st1");
        FactoryLiveActivity a = build();
        TestServer.waitFor(() -> isPlaying(a));
        assertEquals("排放口摄像头", text(a, R.id.tv_carema_name));
        assertEquals("D12345601", text(a, R.id.tv_device_serial));
        // While live video plays, the play button offers "暂停".
        assertEquals("暂停", text(a, R.id.tv_play));

        // Choosing playback and confirming it must hide the message and show the progress bar.
        click(a, R.id.ll_check_back);
        click(a, R.id.tv_btn_sure);
        assertEquals(View.GONE, a.findViewById(R.id.tv_message).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.playback_progress_seekbar).getVisibility());
        // Two presses of the play button switch the label to "播放" and back, that is, pause and
        // then resume.
        click(a, R.id.tv_play);
        assertEquals("播放", text(a, R.id.tv_play));
        click(a, R.id.tv_play);
        assertEquals("暂停", text(a, R.id.tv_play));
        // Ten minutes on the clock is 600 seconds, so progress of at least 600 shows that the bar
        // counts seconds of playback and moved on after the resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        android.widget.SeekBar bar = a.findViewById(R.id.playback_progress_seekbar);
        TestServer.waitFor(() -> bar.getProgress() >= 600);
    }

    @Test
    public void aRecordingInResultModeGoesBackToTheCaller() throws Exception {
        // Result mode with request code 1004 for company c2; the finished screen answers the
        // caller.
        FactoryLiveActivity.openResult(caller, 1004, "c2");
        FactoryLiveActivity a = build();
        TestServer.waitFor(() -> isPlaying(a));
        click(a, R.id.ll_record);
        assertEquals("录制中...", text(a, R.id.tv_record));
        click(a, R.id.ll_record);
        // The second record press stops the recording and asks what to do next; the negative
        // button is the one that leaves with the file.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        // 1 is Activity.RESULT_FIRST_USER, not RESULT_OK, which is -1.
        assertEquals(1, shadowOf(a).getResultCode());
        // The url extra is a path to the written recording; its text must name device D12345603,
        // the camera c2 plays.
        File file = new File(shadowOf(a).getResultIntent().getStringExtra("url"));
        String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(content, content.contains("device=D12345603"));
    }

    @Test
    public void aPanTiltRefusalIsToldWithTheSdksCode() {
        // Blanking every camera's token in the server's data makes the player fail, and the SDK
        // code is expected in the message.
        for (JsonElement camera : TestServer.server().db().getAsJsonArray("cameras")) {
            camera.getAsJsonObject().addProperty("token", "");
        }
        FactoryLiveActivity.open(caller, "c2", "");
        FactoryLiveActivity a = build();
        // The refresh panel becomes visible only once the failure is shown.
        TestServer.waitFor(() -> a.findViewById(R.id.rl_refresh).getVisibility() == View.VISIBLE);
        assertEquals("110002:accessToken异常或过期", text(a, R.id.tv_message));

        click(a, R.id.tv_btn_ctrl);
        View left = a.findViewById(R.id.btn_move_left);
        // A single ACTION_DOWN on the left button starts a pan-tilt move; the refusal toast must
        // carry the SDK's codes.
        left.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        TestServer.waitFor(() -> "accessToken missing(110002|110002)".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void comingBackFromTheBackgroundKeepsOnePlayerAndOneReceiver() {
        FactoryLiveActivity.open(caller, "c1", "st1");
        FactoryLiveActivity a = build();
        TestServer.waitFor(() -> isPlaying(a));
        // The first player is kept through reflection, so it can be checked after the screen comes
        // back.
        EZPlayer first = ReflectionHelpers.getField(a, "mEZPlayer");
        ActivityController<FactoryLiveActivity> screen = screens.get(0);
        SurfaceView sv = a.findViewById(R.id.sv);
        // Going to the background is imitated in the phone's order: pause and stop, then the
        // surface is destroyed; coming back is restart, start and resume, then a new surface.
        screen.pause().stop();
        for (SurfaceHolder.Callback callback : shadowOf(sv).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(sv.getHolder());
        }
        screen.restart().start().resume();
        for (SurfaceHolder.Callback callback : shadowOf(sv).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(sv.getHolder());
        }
        TestServer.waitFor(() -> isPlaying(a));
        // the first player was released (it lets go of the screen's handler)
        assertNull(ReflectionHelpers.getField(first, "handler"));
        // Counting registered receivers that listen for ACTION_SCREEN_OFF: exactly one shows the
        // return from the background did not register a second one.
        int screenOffReceivers = 0;
        for (ShadowApplication.Wrapper receiver : shadowOf(a.getApplication()).getRegisteredReceivers()) {
            screenOffReceivers += receiver.getIntentFilter().hasAction(Intent.ACTION_SCREEN_OFF) ? 1 : 0;
        }
        assertEquals(1, screenOffReceivers);
    }
}
