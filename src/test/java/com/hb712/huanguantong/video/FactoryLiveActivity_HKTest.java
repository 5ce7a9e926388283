/*
 * Robolectric tests of FactoryLiveActivity_HK, the Hikvision screen, whose camera list, preview
 * and playback addresses, and pan-tilt commands all come from requests to the TestServer. A test
 * opens the screen from a bare caller, waits with playing() until video shows, then presses views
 * and reads either the view state or the recorded calls, which calls() filters by path ending.
 * Clicks and touches idle the main looper afterwards, so posted work has run before any assertion.
 * The tests cover the list and station filter, playback windows and their refusals, pan-tilt-zoom,
 * recording, screenshots, quality and sound, a company without cameras, a confirm sent before the
 * list arrives, seeking and returning from the background.
 */
package com.hb712.huanguantong.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.TestServer;
import com.hb712.huanguantong.activities.EnforcActivity;
import com.hb712.huanguantong.activities.FactoryLiveActivity_HK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Hikvision video screen, opened as the company details (open) and the enforcement form (openResult) open it. */
@RunWith(RobolectricTestRunner.class)
public class FactoryLiveActivity_HKTest {
    /**
     * The bare activity that open and openResult start the screen from.
     */
    private Activity caller;
    /**
     * Every controller built, so each one is closed after the test.
     */
    private final List<ActivityController<FactoryLiveActivity_HK>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.start();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Leaving the screen stops the player and its progress timer, as the phone's back stack would. */
    @After
    public void tearDown() {
        for (ActivityController<FactoryLiveActivity_HK> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /**
     * Company and station go into the intent that open builds; an empty station is passed when no
     * station is wanted.
     */
    private FactoryLiveActivity_HK open(String companyId, String stationId) {
        FactoryLiveActivity_HK.open(caller, companyId, stationId);
        return build();
    }

    private FactoryLiveActivity_HK build() {
        // Takes the caller's next started intent, so each open or openResult call needs exactly
        // one build().
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<FactoryLiveActivity_HK> screen = Robolectric.buildActivity(FactoryLiveActivity_HK.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Keeps the recorded calls whose path ends with pathEnd, in recorded order; for example,
     * calls("queryVideoPreviewUrl").get(1) is the second preview request of the test.
     */
    private static List<ApiServer.Call> calls(String pathEnd) {
        List<ApiServer.Call> out = new ArrayList<>();
        for (ApiServer.Call call : TestServer.server().calls()) {
            if (call.path.endsWith(pathEnd)) {
                out.add(call);
            }
        }
        return out;
    }

    private static TextView textView(Activity a, int id) {
        return a.findViewById(id);
    }

    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isPlaying(Activity a) {
        // Video counts as playing when the message is hidden and the sound control is shown.
        return textView(a, R.id.tv_message).getVisibility() == View.GONE && a.findViewById(R.id.rl_sound).getVisibility() == View.VISIBLE;
    }

    private static int playIcon(Activity a) {
        // Gives the resource id the drawable was created from, so the icon can be compared with
        // R.mipmap ids.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId();
    }

    private static void press(View view, float x, float y, int action) {
        // Down time and event time are both now, and the meta state is 0; idling afterwards lets
        // the handlers the touch posted run.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm(int button) {
        // Always acts on the newest alert dialog, so it must be called right after the dialog it
        // means has been shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the year on the picker the start or end field opens, and confirms it. */
    private static void pickYear(Activity a, int field, int year) {
        click(a, field);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_year)).setValue(year);
        picker.findViewById(R.id.tv_btn_sure).performClick();
    }

    private static FactoryLiveActivity_HK playing(FactoryLiveActivity_HK a) {
        // Returns the screen it was given, so opening and waiting fit in one expression.
        TestServer.waitFor(() -> isPlaying(a));
        return a;
    }

    @Test
    public void theCameraListLoadsAndTheFirstCameraPlaysLive() {
        // No station is given, so every camera of c1 is listed: two here.
        FactoryLiveActivity_HK a = playing(open("c1", ""));
        assertEquals("排放口摄像头", textView(a, R.id.tv_carema_name).getText().toString());
        assertEquals("D12345601", textView(a, R.id.tv_device_serial).getText().toString());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_carema)).getAdapter().getItemCount());
        ApiServer.Call list = calls("home/video").get(0);
        // The list request carries the company id, and the preview request names the first camera
        // with rtsp and a transcode expand.
        assertEquals("c1", list.params.get("companyId"));
        ApiServer.Call preview = calls("queryVideoPreviewUrl").get(0);
        assertEquals("cam001", preview.params.get("cameraIndexCode"));
        assertEquals("rtsp", preview.params.get("protocol"));
        assertTrue(preview.params.get("expand").startsWith("transcode=1&resolution="));
        // The stop icon shows while live video plays; one press swaps it for the play icon.
        assertEquals(R.mipmap.screan_stop, playIcon(a));

        // the play button stops the live view; the station filter keeps one camera
        click(a, R.id.iv_play);
        assertEquals(R.mipmap.screan_play, playIcon(a));
        // A second screen for station st2 lists one camera, and its preview request is the second
        // one recorded: cam002.
        assertEquals(1, ((RecyclerView) playing(open("c1", "st2")).findViewById(R.id.rv_carema)).getAdapter().getItemCount());
        assertEquals("cam002", calls("queryVideoPreviewUrl").get(1).params.get("cameraIndexCode"));
    }

    @Test
    public void playbackPlaysTheChosenWindowAndPausesAndResumes() {
        FactoryLiveActivity_HK a = playing(open("c1", "st1"));
        click(a, R.id.tv_choose_back);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_chooese_time).getVisibility());
        // A start one year back gives a playback window of about a year, up to the end the screen
        // offers.
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        pickYear(a, R.id.tv_startime, lastYear);
        String start = textView(a, R.id.tv_startime).getText().toString();
        assertTrue(start, start.startsWith(lastYear + "-"));
        click(a, R.id.tv_btn_sure);
        TestServer.waitFor(() -> calls("queryVideoPlaybackUrl").size() == 1 && isPlaying(a));
        ApiServer.Call call = calls("queryVideoPlaybackUrl").get(0);
        assertEquals("cam001", call.params.get("cameraIndexCode"));
        // The time sent is the shown start with its space turned into "T" and ":00" added for
        // seconds; for example "yyyy-MM-dd HH:mm" becomes "yyyy-MM-ddTHH:mm:00".
        assertTrue(call.params.get("beginTime"), call.params.get("beginTime").startsWith(start.replace(' ', 'T') + ":00"));
        SeekBar bar = a.findViewById(R.id.playback_progress_seekbar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar counts seconds: 365 × 24 × 3600 − 3 × 24 × 3600 = 31,276,800, so the window must
        // be at least a year less three days.
        assertTrue(bar.getMax() > 365 * 24 * 3600 - 3 * 24 * 3600);

        // pause stands the bar still; resume moves it on again
        click(a, R.id.iv_play);
        assertEquals(R.mipmap.screan_play, playIcon(a));
        click(a, R.id.iv_play);
        assertEquals(R.mipmap.screan_stop, playIcon(a));
        // Ten minutes is 600 seconds, so progress of at least 600 shows the bar moved on after the
        // resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        TestServer.waitFor(() -> bar.getProgress() >= 600);
    }

    @Test
    public void aWindowEndingBeforeItStartsIsRefused() {
        FactoryLiveActivity_HK a = playing(open("c1", "st1"));
        click(a, R.id.tv_choose_back);
        // Only the end is moved a year back; the start keeps its own value, so the end comes
        // before the start.
        pickYear(a, R.id.tv_endtime, Calendar.getInstance().get(Calendar.YEAR) - 1);
        click(a, R.id.tv_btn_sure);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("结束时间不能早于开始时间", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // The refusal is shown on the phone and no playback request is sent.
        assertTrue(calls("queryVideoPlaybackUrl").isEmpty());
    }

    @Test
    public void aCameraWithNoRecordingSaysSo() {
        // The st2 camera has no recording in the default window, so its playback must end in the
        // message below.
        FactoryLiveActivity_HK a = playing(open("c1", "st2"));
        click(a, R.id.tv_choose_back);
        click(a, R.id.tv_btn_sure);
        TestServer.waitFor(() -> "时间段内无视频录像".equals(textView(a, R.id.tv_message).getText().toString()));
    }

    @Test
    public void panTiltAndZoomPressesReachTheServer() {
        FactoryLiveActivity_HK a = playing(open("c1", ""));
        click(a, R.id.tv_btn_ctrl);
        View rmv = a.findViewById(R.id.rmv);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_ptz).getVisibility());
        // Idling lets the panel lay out, so its width and height below are not zero.
        shadowOf(Looper.getMainLooper()).idle();
        // the bottom sector moves the camera down while held
        float cx = rmv.getWidth() / 2f, bottom = rmv.getHeight() * 0.9f;
        // A point at the horizontal middle, 90% of the way down, falls in the bottom sector; on a
        // panel 200 px high that is y = 180.
        press(rmv, cx, bottom, MotionEvent.ACTION_DOWN);
        press(rmv, cx, bottom, MotionEvent.ACTION_UP);
        View zoomIn = a.findViewById(R.id.mbtn_zoom_in);
        press(zoomIn, 5, 5, MotionEvent.ACTION_DOWN);
        // Down and up on the sector send DOWN with action 0 and 1, and holding zoom-in sends
        // ZOOM_IN with action 0: three calls in all.
        TestServer.waitFor(() -> calls("videoControlling").size() == 3);
        // each press is its own request, so they may reach the server in either order
        List<String> sent = new ArrayList<>();
        for (ApiServer.Call call : calls("videoControlling")) {
            sent.add(call.params.get("command") + " " + call.params.get("action") + " " + call.params.get("cameraIndexCode"));
        }
        java.util.Collections.sort(sent);
        // Sorting makes the check independent of the order in which the requests arrived.
        assertEquals(java.util.Arrays.asList("DOWN 0 cam001", "DOWN 1 cam001", "ZOOM_IN 0 cam001"), sent);

        // a camera the platform no longer knows is refused
        TestServer.server().db().getAsJsonArray("cameras").remove(0);
        // The first camera has just been removed from the server's data, so releasing zoom-in must
        // end in the failure toast.
        press(zoomIn, 5, 5, MotionEvent.ACTION_UP);
        TestServer.waitFor(() -> "云台控制失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRecordingInResultModeGoesBackToTheCaller() throws Exception {
        // Opened with the enforcement form's request code, as that form opens it.
        FactoryLiveActivity_HK.openResult(caller, EnforcActivity.REQUEST_CODE_LIVE_VIDEO, "c1");
        FactoryLiveActivity_HK a = playing(build());
        click(a, R.id.ll_record);
        // The positive button starts the recording.
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("录制中...", textView(a, R.id.tv_record).getText().toString());
        // Five seconds pass while recording before it is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(a, R.id.ll_record);
        assertEquals("录像", textView(a, R.id.tv_record).getText().toString());
        // After the stop, the negative button leaves the screen and hands the file back.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        // 1 is Activity.RESULT_FIRST_USER, not RESULT_OK.
        assertEquals(1, shadowOf(a).getResultCode());
        File file = new File(shadowOf(a).getResultIntent().getStringExtra("url"));
        String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The written file must name the live stream of cam001.
        assertTrue(content, content.contains("/live/cam001"));
    }

    @Test
    public void aScreenshotIsWrittenAsAPicture() {
        FactoryLiveActivity_HK a = playing(open("c1", ""));
        click(a, R.id.ll_capture);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("已保存至手机相册", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The picture goes to the folder MineFileUtils.getSDPath gives; at least one .jpg file
        // must be found there.
        File[] pictures = new File(com.hb712.huanguantong.utils.MineFileUtils.getSDPath(a)).listFiles((d, n) -> n.endsWith(".jpg"));
        assertTrue(pictures.length > 0);
    }

    @Test
    public void qualitySoundAndFullscreenFollowTheUser() {
        FactoryLiveActivity_HK a = playing(open("c1", ""));
        click(a, R.id.ll_hd);
        // Picking the third quality item must send a new preview request with a 1080P expand and
        // switch the icon.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        TestServer.waitFor(() -> calls("queryVideoPreviewUrl").size() == 2
                && shadowOf(((ImageView) a.findViewById(R.id.iv_hd)).getDrawable()).getCreatedFromResId() == R.mipmap.video_hd);
        assertEquals("transcode=1&resolution=1080P", calls("queryVideoPreviewUrl").get(1).params.get("expand"));
        click(a, R.id.rl_sound);
        assertEquals(R.mipmap.video_shengyin, shadowOf(((ImageView) a.findViewById(R.id.iv_sound)).getDrawable()).getCreatedFromResId());
        click(a, R.id.iv_fullscreen);
        // Full screen is asked for as landscape orientation.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
    }

    @Test
    public void aCompanyWithNoCameraIsToldSoAndTheScreenCloses() {
        // Company c3 has no cameras, so a dialog is expected instead of any preview request.
        FactoryLiveActivity_HK a = open("c3", "");
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前企业无监控设备", shadowOf(dialog).getMessage().toString());
        assertTrue(calls("queryVideoPreviewUrl").isEmpty());
        // Dismissing it with the negative button closes the screen, which never started to play.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
        assertFalse(isPlaying(a));
    }

    @Test
    public void confirmBeforeTheCameraListHasComeWaitsForTheList() {
        FactoryLiveActivity_HK a;
        // the server answers nothing while it is held, so the list is still on its way
        synchronized (TestServer.server()) {
            a = open("c1", "");
            // The list request is still unanswered while the server is held, so the sure button is
            // pressed before any camera is known; once the block ends, the first camera must still
            // come up.
            click(a, R.id.tv_btn_sure);
        }
        assertEquals("排放口摄像头", textView(playing(a), R.id.tv_carema_name).getText().toString());
    }

    @Test
    public void playbackPlaysOnWhereTheSeekBarIsLetGoAndAfterTheScreenComesBack() {
        FactoryLiveActivity_HK a = playing(open("c1", "st1"));
        click(a, R.id.tv_choose_back);
        click(a, R.id.tv_btn_sure);
        TestServer.waitFor(() -> calls("queryVideoPlaybackUrl").size() == 1 && isPlaying(a));
        SeekBar bar = a.findViewById(R.id.playback_progress_seekbar);
        // The bar's own listener is read through reflection, and the start and stop tracking calls
        // around setProgress stand for a finger dragging the thumb.
        SeekBar.OnSeekBarChangeListener drag = ReflectionHelpers.getField(bar, "mOnSeekBarChangeListener");
        drag.onStartTrackingTouch(bar);
        // 1800 is thirty minutes into the window, counted in seconds.
        bar.setProgress(1800);
        drag.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // One minute later progress is about 1800 + 60 = 1860, so at least 1850 shows playback
        // went on from the dropped position, with ten seconds of slack.
        TestServer.waitFor(() -> isPlaying(a) && bar.getProgress() >= 1850);

        // left and come back to before the progress has stored any position
        ActivityController<FactoryLiveActivity_HK> screen = screens.get(0);
        // calendarNowTime is static, so clearing it reaches the screen under test and stands for
        // leaving before any position was stored.
        FactoryLiveActivity_HK.calendarNowTime = null;
        screen.pause().stop();
        // The screen must play again after restart, start and resume, even with no stored
        // position.
        screen.restart().start().resume();
        TestServer.waitFor(() -> isPlaying(a));
    }

    @Test
    public void aTapOnAZoomButtonReachesItsClickListener() {
        FactoryLiveActivity_HK a = playing(open("c1", ""));
        click(a, R.id.tv_btn_ctrl);
        View zoomIn = a.findViewById(R.id.mbtn_zoom_in);
        boolean[] clicked = {false};
        // The button's click listener is replaced by a flag, so a tap of down then up must still
        // get through the button's own touch handling to a click.
        zoomIn.setOnClickListener(v -> clicked[0] = true);
        press(zoomIn, 5, 5, MotionEvent.ACTION_DOWN);
        press(zoomIn, 5, 5, MotionEvent.ACTION_UP);
        TestServer.settle();
        assertTrue(clicked[0]);
    }
}
