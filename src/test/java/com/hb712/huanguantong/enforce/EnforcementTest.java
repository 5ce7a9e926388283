/*
 * Runs the enforcement screens end to end on Robolectric against a stub server: each test logs in
 * through the real login screen, builds the list, add, details, history or video-recorder
 * activity, taps its views and checks both the UI and the requests or records the server kept.
 * Everything shares the main looper's clock: click moves it on before each tap, and
 * TestServer.waitFor or settle let answers arrive before rows are counted. lastParams and
 * countCalls read the server's call log in order, so a later request of the same endpoint hides an
 * earlier one. RecorderWithoutData replaces MediaRecorder only in tests that name it in @Config.
 */
package com.hb712.huanguantong.enforce;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hb712.huanguantong.MainActivity;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.TestServer;
import com.hb712.huanguantong.activities.EnforcActivity;
import com.hb712.huanguantong.activities.EnforcDetailsActivity;
import com.hb712.huanguantong.activities.EnforcHistoryActivity;
import com.hb712.huanguantong.activities.EnforcListActivity;
import com.hb712.huanguantong.activities.FactoryLiveActivity_HK;
import com.hb712.huanguantong.activities.LoginActivity;
import com.hb712.huanguantong.activities.TakeVideoActivity;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostListAreaData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The runner gives each test a simulated Android with its own Application and main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class EnforcementTest {
    /**
     * Used to build intents, look up the application shadow (started activities, popups,
     * permissions) and find the cache and external files directories.
     */
    private Application app;

    @Before
    public void setUp() {
        // Started before any activity is built, because the login and list screens send requests
        // as soon as they are set up.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    // ---- the jobs ----

    @Test
    public void theListShowsTheStreetsRecordsByStatusAndPages() {
        // Admin logs in; later assertions expect the list's first query to be by area with id s1.
        login("admin");
        // Must come before startList: the list reads MainActivity.cityDatas, which only this
        // helper fills when MainActivity is not driven.
        loadAreaTree();
        EnforcListActivity list = startList();
        // The first page holds 15 rows; the query is read only after it has landed.
        TestServer.waitFor(() -> rows(list) == 15);
        Map<String, String> query = lastParams("lea/query");
        assertEquals("area", query.get("type"));
        assertEquals("s1", query.get("id"));
        // The first load sends leaStatus as an empty value rather than leaving it out.
        assertEquals("", query.get("leaStatus"));
        // The window starts at midnight three days back, so a run on the 10th of a month expects
        // the 7th followed by " 00:00:00".
        assertEquals(java.time.LocalDate.now().minusDays(3) + " 00:00:00", query.get("beginTime"));
        assertEquals("东湖街道", text(list, R.id.tv_choose_area));

        ((SmartRefreshLayout) list.findViewById(R.id.refresh)).autoLoadMore();
        // Loading more appends to the list instead of replacing it: 15 + 1 = 16 rows, so page 2
        // holds a single row.
        TestServer.waitFor(() -> rows(list) == 16);
        assertEquals("2", lastParams("lea/query").get("curPage"));

        // A status tab replaces the rows with that status's first page, here 5 rows sent with
        // leaStatus 1.
        click(list.findViewById(R.id.tv_tab_yicaiding));
        TestServer.waitFor(() -> rows(list) == 5);
        assertEquals("1", lastParams("lea/query").get("leaStatus"));
        View row = row(list, 0);
        assertEquals("已裁决", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        String info = ((TextView) row.findViewById(R.id.tv_info)).getText().toString();
        // indexOf equals lastIndexOf when the label appears once or not at all (both give -1), so
        // this checks it is never printed twice.
        assertEquals(info.indexOf("裁定意见"), info.lastIndexOf("裁定意见"));

        click(row.findViewById(R.id.ll_content));
        // The details screen is built from the exact intent the row started, so it receives the
        // row's extras.
        EnforcDetailsActivity details = Robolectric.buildActivity(EnforcDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("已裁决", text(details, R.id.tv_enforc_status));
        assertEquals("示例电镀厂", text(details, R.id.tv_factory_name));
    }

    @Test
    public void aNewRecordWithAnImageAndAVideoGoesInAndShowsInTheListAndItsDetails() throws IOException {
        // With this user the add button is hidden until a single company is chosen.
        login("jianguan");
        loadAreaTree();
        EnforcListActivity list = startList();
        TestServer.waitFor(() -> rows(list) == 15);
        assertEquals(View.INVISIBLE, list.findViewById(R.id.tv_btn_add).getVisibility());

        click(list.findViewById(R.id.ll_choose_factory));
        // The company picker is a PopupWindow; clickText taps its first view whose text matches.
        clickText(shadowOf(app).getLatestPopupWindow(), "示例化工有限公司");
        // Choosing a company switches the query to type company and shows that company's 9 rows.
        TestServer.waitFor(() -> "company".equals(lastParams("lea/query").get("type")) && rows(list) == 9);
        click(list.findViewById(R.id.tv_btn_add));
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        // The add screen gets the chosen company's id, c1, through its intent.
        assertEquals("c1", addIntent.getStringExtra(EnforcActivity.KEY_COMPANY_ID));

        EnforcActivity add = Robolectric.buildActivity(EnforcActivity.class, addIntent).setup().get();
        assertEquals("示例化工有限公司", text(add, R.id.tv_factory_name));
        // the company's devices are asked for and fill the device picker
        TestServer.waitFor(() -> !text(add, R.id.tv_device_name).isEmpty());
        click(add.findViewById(R.id.ll_choose_device));
        AlertDialog devices = ShadowAlertDialog.getLatestAlertDialog();
        // The picker dialog lists the 3 devices; it is dismissed so the next latest dialog is the
        // confirmation one.
        assertEquals(3, devices.getListView().getAdapter().getCount());
        devices.dismiss();

        ((EditText) add.findViewById(R.id.edt_point_name)).setText("2号排放口");
        ((EditText) add.findViewById(R.id.edt_reason)).setText("夜间偷排");
        ((EditText) add.findViewById(R.id.edt_details)).setText("现场取证并责令停产");
        click(add.findViewById(R.id.ll_add_image));
        // The add-image tap must have started a picker for REQUEST_CODE_CHOOSE_PIC; the answer
        // hands back the PNG path under select_result.
        answer(add, EnforcActivity.REQUEST_CODE_CHOOSE_PIC, "select_result", image("photo.png"));
        click(add.findViewById(R.id.ll_add_video));
        // Videos come back under a different key, selectItems, than images.
        answer(add, EnforcActivity.REQUEST_CODE_CHOOSE_VIDEO, "selectItems", file("clip.mp4"));
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_video_preview).getVisibility());

        click(add.findViewById(R.id.tv_btn_sure));
        // Submit first asks for confirmation; only the positive button sends the record.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A successful upload closes the add screen.
        TestServer.waitFor(add::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The stub stores records in order, so the last element of enforcements is the one just
        // saved.
        JsonObject saved = newestRecord();
        assertEquals("c1", saved.get("companyId").getAsString());
        assertEquals("夜间偷排", saved.get("alarmReason").getAsString());
        assertEquals("u3", saved.get("leaUser").getAsString());
        // Non-empty file fields show the image and the video were both uploaded and their paths
        // stored.
        assertNotEquals("", saved.get("leaImage1").getAsString());
        assertNotEquals("", saved.get("leaVideo1").getAsString());

        // the list hears "enforc_refresh": pending tab, the new record first
        TestServer.waitFor(() -> "0".equals(lastParams("lea/query").get("leaStatus")) && rows(list) == 5);
        assertTrue(list.findViewById(R.id.tv_tab_daichuli).isSelected());
        View row = row(list, 0);
        assertEquals("2号排放口", ((TextView) row.findViewById(R.id.tv_address_name)).getText().toString());
        click(row.findViewById(R.id.ll_content));
        EnforcDetailsActivity details = Robolectric.buildActivity(EnforcDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("待裁决", text(details, R.id.tv_enforc_status));
        assertEquals("夜间偷排", text(details, R.id.tv_reason));
        assertEquals("监管员张三", text(details, R.id.tv_enforc_user));
        // One image in the details' gallery, matching the single image picked.
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_video).getVisibility());
    }

    @Test
    public void takeVideoRecordsFromTheCameraAndReturnsTheFilesPath() {
        // Camera 0 is registered as the back camera and given a 1080p profile so the recorder
        // screen can open it and configure recording.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_1080P,
                ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_1080P, 2, 2, 2097152, 30, 1920, 1080, 1, 12200, 8000, 1));
        login("admin");
        EnforcActivity add = Robolectric.buildActivity(EnforcActivity.class,
                new Intent(app, EnforcActivity.class).putExtra(EnforcActivity.KEY_COMPANY_ID, "c1")).setup().get();
        // Granting every permission first means the tap goes straight to the recorder instead of a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        click(add.findViewById(R.id.ll_take_video));
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(TakeVideoActivity.class.getName(), started.intent.getComponent().getClassName());
        // The recorder is started for a result so its path comes back to the add screen under this
        // request code.
        assertEquals(EnforcActivity.REQUEST_CODE_TAKE_VIDEO, started.requestCode);

        ActivityController<TakeVideoActivity> camera =
                Robolectric.buildActivity(TakeVideoActivity.class, started.intent).setup();
        TakeVideoActivity video = camera.get();
        SurfaceView preview = video.findViewById(R.id.sView);
        // Robolectric's fake holder never creates a surface by itself; calling each registered
        // callback is what lets the screen open the camera and start the preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The camera is read from the screen's private field so its shadow can be checked for
        // previewing and release.
        Camera opened = ReflectionHelpers.getField(video, "mCamera");
        assertTrue(shadowOf(opened).isPreviewing());
        // Recording sets the result at once: the path under "url" and result code 1, which is
        // Activity.RESULT_FIRST_USER rather than RESULT_OK (-1).
        video.findViewById(R.id.record).performClick();
        String path = shadowOf(video).getResultIntent().getStringExtra("url");
        assertEquals(1, shadowOf(video).getResultCode());
        // The file goes into the app's external files directory, in a name starting with 执法录像 and
        // ending .mp4.
        assertTrue(path.startsWith(app.getExternalFilesDir(null).getAbsolutePath() + "/执法录像") && path.endsWith(".mp4"));
        // The record button stays disabled while recording so a second tap cannot start another
        // recording.
        assertFalse(video.findViewById(R.id.record).isEnabled());
        video.findViewById(R.id.stop).performClick();
        assertTrue(video.isFinishing());
        // Taking the screen down through pause, stop and destroy must release the camera.
        camera.pause().stop().destroy();
        assertTrue(shadowOf(opened).isReleased());

        // Handing the recorder's result back with code 1 makes the add screen show the video
        // preview.
        shadowOf(add).receiveResult(started.intent, 1, shadowOf(video).getResultIntent());
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_video_preview).getVisibility());
    }

    @Test
    public void theLiveVideoPathOpensTheCompanysCameras() {
        login("admin");
        EnforcActivity add = Robolectric.buildActivity(EnforcActivity.class,
                new Intent(app, EnforcActivity.class).putExtra(EnforcActivity.KEY_COMPANY_ID, "c2")).setup().get();
        // The live-video option opens the company's camera screen for a result rather than
        // recording locally.
        click(add.findViewById(R.id.ll_take_live_video));
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(FactoryLiveActivity_HK.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(EnforcActivity.REQUEST_CODE_LIVE_VIDEO, started.requestCode);
        // The company id travels under key_company_id, here c2 from the add screen's own extra.
        assertEquals("c2", started.intent.getStringExtra("key_company_id"));
    }

    @Test
    public void theHistoryScreenListsThePublishedRecordsAndOpensOne() {
        login("jianguan");
        // The history screen needs no area tree and loads its first page of 5 published records on
        // start.
        EnforcHistoryActivity history = Robolectric.buildActivity(EnforcHistoryActivity.class).setup().get();
        TestServer.waitFor(() -> rows(history) == 5);
        assertEquals("执法处罚公示", text(history, R.id.title_name));
        assertEquals(View.GONE, history.findViewById(R.id.tv_empty).getVisibility());
        // Published records come from lea/queryPublic, which lastParams keeps apart from lea/query
        // because the match is on the path's end.
        assertEquals("1", lastParams("lea/queryPublic").get("curPage"));
        ((SmartRefreshLayout) history.findViewById(R.id.smart_refresh)).autoLoadMore();
        // waitFor only sees that page 2 was asked for; settle then lets its answer be handled.
        TestServer.waitFor(() -> "2".equals(lastParams("lea/queryPublic").get("curPage")));
        TestServer.settle();
        // Page 2 adds nothing, so the count stays at 5.
        assertEquals(5, rows(history));

        View row = row(history, 0);
        assertEquals("已裁决", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        click(row.findViewById(R.id.ll_content));
        EnforcDetailsActivity details = Robolectric.buildActivity(EnforcDetailsActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        assertEquals("已裁决", text(details, R.id.tv_enforc_status));
        // The title bar's left button closes the history screen.
        click(history.findViewById(R.id.rl_btn_left));
        assertTrue(history.isFinishing());
    }

    // ---- rules and error paths ----

    @Test
    public void aCompanyUserStartedWithoutTheAreaTreeSeesOnlyItsOwnCompanysRecords() {
        // A company user with an empty area tree falls back to querying its own company, c2, with
        // 7 rows.
        login("qiye2");
        EnforcListActivity list = startList();
        TestServer.waitFor(() -> rows(list) == 7);
        Map<String, String> query = lastParams("lea/query");
        assertEquals("company", query.get("type"));
        assertEquals("c2", query.get("id"));
        // Rows prefix the company name with a label, so the whole text is compared.
        assertEquals("公司名称：示例电镀厂", ((TextView) row(list, 0).findViewById(R.id.tv_factory_name)).getText().toString());
    }

    @Test
    public void requiredFieldsLeftEmptyShowTheirMessages() {
        login("admin");
        EnforcActivity add = Robolectric.buildActivity(EnforcActivity.class,
                new Intent(app, EnforcActivity.class).putExtra(EnforcActivity.KEY_COMPANY_ID, "c1")).setup().get();
        // Checks run in order: the reason is asked for before the content, so each toast shows
        // only the first missing field.
        click(add.findViewById(R.id.tv_btn_sure));
        assertEquals("请填写报警原因", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_reason)).setText("夜间偷排");
        click(add.findViewById(R.id.tv_btn_sure));
        assertEquals("请填写执法内容", ShadowToast.getTextOfLatestToast());
        // Failing validation opens no confirmation dialog and sends no save request.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, countCalls("lea/save"));
    }

    @Test
    public void aRefusedPermissionStopsTheCameraPath() {
        login("admin");
        EnforcActivity add = Robolectric.buildActivity(EnforcActivity.class,
                new Intent(app, EnforcActivity.class).putExtra(EnforcActivity.KEY_COMPANY_ID, "c1")).setup().get();
        // Permissions are not granted here, so the tap asks for them instead of starting the
        // recorder.
        click(add.findViewById(R.id.ll_take_video));
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        // Every permission is granted except the first one asked for; one refusal is enough to
        // stop the camera path.
        int[] answers = new int[asked.requestedPermissions.length];
        Arrays.fill(answers, PackageManager.PERMISSION_GRANTED);
        answers[0] = PackageManager.PERMISSION_DENIED;
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        // Runs the tasks the permission answer posted, such as the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请开启相关权限，以便使用录像功能", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes each intent it returns, so this loop checks every started
        // screen once and none is the recorder.
        for (Intent started; (started = shadowOf(add).getNextStartedActivity()) != null; ) {
            assertNotEquals(new android.content.ComponentName(app, TakeVideoActivity.class), started.getComponent());
        }
    }

    // ---- helpers ----

    private void login(String user) {
        // Logs in through the real screen so the user's session comes from the server's answer,
        // not from set fields.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        // The login screen finishes once the server accepts the user.
        TestServer.waitFor(login::isFinishing);
        // Drains the started activities so a test's later getNextStartedActivity calls see only
        // what it started itself.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // MainActivity, which the login starts, is not driven here
        }
    }

    /** What MainActivity does on start: the area tree into MainActivity.cityDatas. */
    private void loadAreaTree() {
        // Posts the same request MainActivity sends on start and copies its areas into the static
        // MainActivity.cityDatas the list reads.
        final PostListAreaData tree = new PostListAreaData();
        // A one-element array, because the anonymous listener cannot assign a captured local.
        final boolean[] done = {false};
        tree.post(new ApiListener() {
            @Override
            public void success(ApiUtil api) {
                // Appends to the shared list rather than replacing it.
                MainActivity.cityDatas.addAll(tree.listAreaData);
                done[0] = true;
            }

            @Override
            public void failrure(ApiUtil api) {
            }
        });
        TestServer.waitFor(() -> done[0]);
    }

    private EnforcListActivity startList() {
        EnforcListActivity list = Robolectric.buildActivity(EnforcListActivity.class, new Intent(app, EnforcListActivity.class)).setup().get();
        // Lets the list's first request, sent during setup, be answered before the caller waits on
        // rows.
        TestServer.settle();
        return list;
    }

    /** Screens guard their buttons against a second tap within 500 ms of the clock: time moves on first. */
    private static void click(View view) {
        // Moving the clock on by 1 second clears the 500 ms guard: two clicks in a row are at
        // least 1000 ms apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick returns true only when a click listener ran, so a tap on a view without a
        // handler fails here.
        assertTrue(view.performClick());
        // Runs what the click posted, such as dialogs, toasts and started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickText(PopupWindow popup, String text) {
        // Lets the popup's content finish laying out before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        popup.getContentView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws if no view has the text, which fails the test at the tap.
        click(found.get(0));
    }

    private static int rows(Activity list) {
        // Every list screen here keeps its rows in a RecyclerView with id rv.
        RecyclerView rv = list.findViewById(R.id.rv);
        return rv.getAdapter().getItemCount();
    }

    private static View row(Activity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv);
        // A RecyclerView binds view holders only after measure and layout; 1080x1920 makes the
        // first rows real views, and without it findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The params of the last request to the endpoint (empty before any). */
    private static Map<String, String> lastParams(String endpoint) {
        // Starts empty so a lookup before any request returns a map whose gets are null.
        Map<String, String> last = Collections.emptyMap();
        for (ApiServer.Call call : TestServer.server().calls()) {
            if (call.path.endsWith(endpoint)) {
                // Later calls overwrite earlier ones, so the most recent matching request wins.
                last = call.params;
            }
        }
        return last;
    }

    private static int countCalls(String endpoint) {
        int count = 0;
        for (ApiServer.Call call : TestServer.server().calls()) {
            // endsWith keeps lea/query apart from lea/queryPublic: "…/lea/queryPublic" does not
            // end with "lea/query".
            count += call.path.endsWith(endpoint) ? 1 : 0;
        }
        return count;
    }

    private static JsonObject newestRecord() {
        JsonObject newest = null;
        // Leaves the last element; null if the array is empty, and getAsJsonObject throws if that
        // last element is not an object.
        for (JsonElement e : TestServer.server().db().getAsJsonArray("enforcements")) {
            newest = e.getAsJsonObject();
        }
        return newest;
    }

    /** The picker's answer: the chosen files under the key the screen reads. */
    private static void answer(Activity activity, int requestCode, String key, String path) {
        // Takes the next activity started for a result and checks it is the picker for this
        // request code.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // The screen reads a string list, so the single path is wrapped in a one-element
        // ArrayList.
        Intent data = new Intent().putStringArrayListExtra(key, new ArrayList<>(Arrays.asList(path)));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    private String image(String name) throws IOException {
        // Writes a real 40x30 PNG into the cache directory so the screen gets a decodable image
        // file.
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3571F6);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private String file(String name) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes 2048 zero bytes so the file exists and is not empty.
            out.write(new byte[2048]);
        }
        return file.getAbsolutePath();
    }

    // ---- the video recorder's camera and its failures ----

    /** The video recorder with the back camera, its preview surface there. */
    private ActivityController<TakeVideoActivity> takeVideo() {
        // Sets up the same back camera and 1080p profile as the recording test, then builds the
        // recorder with no intent extras.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_1080P,
                ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_1080P, 2, 2, 2097152, 30, 1920, 1080, 1, 12200, 8000, 1));
        ActivityController<TakeVideoActivity> camera = Robolectric.buildActivity(TakeVideoActivity.class).setup();
        // Creates the preview surface so the camera is already open when the test starts.
        surfaceCreated(camera.get());
        return camera;
    }

    private static void surfaceCreated(TakeVideoActivity video) {
        SurfaceView preview = video.findViewById(R.id.sView);
        // Each registered callback gets the surface, as the system would call them when the
        // surface appears.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
    }

    /** The phone's recorder when no data comes: stop() throws, as MediaRecorder's does then; prepare() refuses while refusePrepare is set (an unsupported size). */
    @Implements(MediaRecorder.class)
    public static class RecorderWithoutData extends ShadowMediaRecorder {
        /**
         * A static flag keeps its last value, so each test using this shadow sets it before
         * building the recorder.
         */
        static boolean refusePrepare;

        @Implementation
        protected void prepare() {
            // With the flag set, prepare throws before any recording starts.
            if (refusePrepare) {
                throw new IllegalStateException("unsupported video size");
            }
            super.prepare();
        }

        @Implementation
        protected void stop() {
            // stop always throws, so any path that stops a recording meets the failure.
            throw new RuntimeException("stop failed");
        }
    }

    @Test
    public void aTapFocusesTheCameraWhichLeavingGivesBackAndReturningOpensAgain() {
        ActivityController<TakeVideoActivity> camera = takeVideo();
        TakeVideoActivity video = camera.get();
        Camera first = ReflectionHelpers.getField(video, "mCamera");
        // A touch down at (10, 10) on the preview is what requests autofocus.
        video.findViewById(R.id.sView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(shadowOf(first).hasRequestedAutoFocus());
        // Leaving the screen gives the camera back.
        camera.pause().stop();
        assertTrue(shadowOf(first).isReleased());
        camera.restart().start().resume();
        // Returning needs a new surface callback, since the fake holder does not recreate it, and
        // that opens a second camera.
        surfaceCreated(video);
        Camera second = ReflectionHelpers.getField(video, "mCamera");
        assertTrue(shadowOf(second).isPreviewing());
        camera.pause().stop().destroy();
    }

    @Test
    @Config(shadows = RecorderWithoutData.class)
    public void aRecordingThatCannotStartIsToldAndLeavingThenIsSafe() {
        // prepare will throw, so the recording never starts.
        RecorderWithoutData.refusePrepare = true;
        ActivityController<TakeVideoActivity> camera = takeVideo();
        TakeVideoActivity video = camera.get();
        // The clock text is taken first so a ticking timer would show as a change.
        String clock = text(video, R.id.mTvTime5);
        video.findViewById(R.id.record).performClick();
        // Three seconds on the looper give any timer or posted toast time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("录像失败", ShadowToast.getTextOfLatestToast());
        assertEquals(clock, text(video, R.id.mTvTime5));
        // The button is enabled again so the user can retry.
        assertTrue(video.findViewById(R.id.record).isEnabled());
        camera.pause().stop().destroy();
        // A failed start sets no result, so leaving afterwards returns nothing.
        assertNull(shadowOf(video).getResultIntent());
    }

    @Test
    @Config(shadows = RecorderWithoutData.class)
    public void stopRightAfterTheStartGivesBackNoPath() {
        // prepare works here, so recording starts and only stop fails.
        RecorderWithoutData.refusePrepare = false;
        ActivityController<TakeVideoActivity> camera = takeVideo();
        TakeVideoActivity video = camera.get();
        video.findViewById(R.id.record).performClick();
        // Starting sets result code 1 at once, as in the normal recording test.
        assertEquals(1, shadowOf(video).getResultCode());
        video.findViewById(R.id.stop).performClick();
        assertTrue(video.isFinishing());
        // When stop throws the screen replaces that result with RESULT_CANCELED and no data, so no
        // path goes back.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(video).getResultCode());
        assertNull(shadowOf(video).getResultIntent());
        camera.pause().stop().destroy();
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        login("admin");
        loadAreaTree();
        EnforcListActivity list = startList();
        TestServer.waitFor(() -> rows(list) == 15);
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
        // a row the server can't read makes its answer fail, as a dropped connection does
        TestServer.server().db().getAsJsonArray("enforcements").add(new JsonPrimitive("unreadable"));
        // The count before loading more lets the waits below detect exactly one new request.
        int asked = countCalls("lea/query");
        refresh.autoLoadMore();
        TestServer.waitFor(() -> countCalls("lea/query") == asked + 1);
        TestServer.settle();
        // The failed request asked for page 2 and the list keeps its 15 rows.
        assertEquals("2", lastParams("lea/query").get("curPage"));
        assertEquals(15, rows(list));

        // JsonPrimitive compares by value, so a new instance removes the stored one.
        TestServer.server().db().getAsJsonArray("enforcements").remove(new JsonPrimitive("unreadable"));
        // Moving the clock 1100 ms runs tasks the failed load posted before trying again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        refresh.autoLoadMore();
        TestServer.waitFor(() -> countCalls("lea/query") == asked + 2);
        TestServer.settle();
        // The retry asks for page 2 again, not page 3, and this time adds its one row: 16.
        assertEquals("2", lastParams("lea/query").get("curPage"));
        assertEquals(16, rows(list));
    }

    @Test
    public void recordingOnAndroid6AsksForThePermissionsFirst() {
        login("admin");
        EnforcActivity add = Robolectric.buildActivity(EnforcActivity.class,
                new Intent(app, EnforcActivity.class).putExtra(EnforcActivity.KEY_COMPANY_ID, "c1")).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 23 (M) so the screen takes its runtime-permission branch.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            click(add.findViewById(R.id.ll_take_video));
        } finally {
            // Restored in finally so later tests see the real level even if the click fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        // A null request would mean the screen never asked; the check guards that before reading
        // the list.
        assertTrue(asked != null && Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
    }
}
