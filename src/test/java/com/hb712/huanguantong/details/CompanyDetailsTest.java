/*
 * Opens the company details screen the way a caller does, then checks its title, station tabs,
 * device rows, counters and the screens its tiles and rows start, using the stub server's recorded
 * requests. open launches the screen from the intent the caller records. rows lays a RecyclerView
 * out at a fixed size so its children exist. allText, text and lastCall read what the screen shows
 * and what it last sent. login writes the user into SharedPreferences before a screen opens, so a
 * test can switch user type between two opens. The static helpers are shared with DoorTest.
 */
package com.hb712.huanguantong.details;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.TestServer;
import com.hb712.huanguantong.activities.BanGongListActivity;
import com.hb712.huanguantong.activities.CompanyDeatilsActivity;
import com.hb712.huanguantong.activities.CompanyDoorTableActivity;
import com.hb712.huanguantong.activities.FactoryLiveActivity_HK;
import com.hb712.huanguantong.activities.LiShiShuJuActivity;
import com.hb712.huanguantong.activities.company_upload_alarm.EventCompanyAddAlarmActivity;
import com.hb712.huanguantong.beans.EventListData;
import com.hb712.huanguantong.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The company details screen as the map's details button opens it, against the replacement server:
 * c1 has stations st1 (d1 vocs, d2 kwh) and st2 (d3 door 东门); c2 has no station (d4 cems, d5 door, d6 bound).
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailsTest {
    /**
     * The details screen under test, set by open.
     */
    private CompanyDeatilsActivity activity;
    /**
     * The first fragment's view, which holds the device list, station tabs and counters. The title
     * bar sits on the activity window instead.
     */
    private View root;

    @Before
    public void setUp() {
        TestServer.start();
        // Every test starts as user type "1". Tests that need another type call login again before
        // open.
        login("1");
    }

    /** ButterKnife's click debouncer is enabled again by a posted runnable: let it run before the next test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void login(String type) {
        Application app = RuntimeEnvironment.getApplication();
        // Type "2" gets user id u2; any other type gets u1. The company name is the same for both.
        SPUtil.put(app, "key_user_id", type.equals("2") ? "u2" : "u1");
        SPUtil.put(app, "key_user_type", type);
        SPUtil.put(app, "key_user_company_name", "示例化工有限公司");
    }

    private void open(String companyId, String name, String tel) {
        // A bare Activity serves as the caller that open starts the screen from.
        Activity map = caller();
        CompanyDeatilsActivity.open(map, "s1", "东湖街道", companyId, name, tel, "李四", 30.52, 114.31);
        // Robolectric only records started activities, so the intent is read back and the screen
        // is built from it by hand.
        Intent intent = shadowOf(map).getNextStartedActivity();
        activity = Robolectric.buildActivity(CompanyDeatilsActivity.class, intent).setup().get();
        root = activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** A screen to open others from, as the map does. */
    static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The rows the list shows now, laid out as the screen draws them. */
    static List<View> rows(RecyclerView rv) {
        // Runs work posted in the next 600 ms, so adapter updates land. Then it measures and lays
        // out at exactly 1080x4000, so the RecyclerView creates children only for rows that fit in
        // that height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts of a view and all its children, joined, to find what a row shows. */
    static String allText(View view) {
        // A TextView yields its text plus a space. A ViewGroup yields its children's texts, depth
        // first. Any other view yields "". A row with a name and a value gives "name value ".
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString() + " ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(allText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Matches by path suffix and keeps the last match. It returns null when none was sent, which
     * the assertNull checks rely on.
     */
    static ApiServer.Call lastCall(String path) {
        ApiServer.Call found = null;
        for (ApiServer.Call call : TestServer.server().calls()) {
            if (call.path.endsWith(path)) {
                found = call;
            }
        }
        return found;
    }

    private List<View> deviceRows(int count) {
        RecyclerView rv = root.findViewById(R.id.rv);
        // Waits on the adapter's item count, since children only exist after rows lays the list
        // out.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == count);
        return rows(rv);
    }

    private View deviceRow(String name) {
        for (View row : rows(root.findViewById(R.id.rv))) {
            if (text(row, R.id.tv_device_name).equals(name)) {
                return row;
            }
        }
        // Fails the test when no laid-out row has that device name.
        throw new AssertionError("no row " + name);
    }

    private Intent nextStarted() {
        // Lets posted click handlers run first. getNextStartedActivity removes the intent it
        // returns, so each call gives the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void companyWithStationsShowsTheFirstStationsDevicesAndSwitchesStation() {
        open("c1", "示例化工有限公司", "13800000001");
        assertEquals("示例化工有限公司", text(activity.getWindow().getDecorView(), R.id.title_name));
        List<View> rows = deviceRows(2);
        // Opening a company with stations asks for the first station's data.
        assertEquals("st1", lastCall("home/detailCompanyStationData").params.get("stationId"));
        String shown = allText(rows.get(0)) + allText(rows.get(1));
        assertTrue(shown, shown.contains("非甲烷总烃") && shown.contains("生产线用电监测"));
        assertTrue(text(root, R.id.tv_refresh_time).startsWith("数据刷新时间："));

        List<View> stations = rows(root.findViewById(R.id.rv_station));
        assertEquals(2, stations.size());
        // The first station tab starts selected.
        assertTrue(stations.get(0).findViewById(R.id.tv).isSelected());
        stations.get(1).findViewById(R.id.tv).performClick();
        TestServer.waitFor(() -> "st2".equals(lastCall("home/detailCompanyStationData").params.get("stationId")));
        List<View> doors = deviceRows(1);
        assertEquals("东门", text(doors.get(0), R.id.tv_device_name));
        assertTrue(rows(root.findViewById(R.id.rv_station)).get(1).findViewById(R.id.tv).isSelected());
        // A company with stations never asks for the whole company's devices.
        assertNull(lastCall("home/detailCompanyData"));
    }

    @Test
    public void companyWithoutStationsLoadsItsDevicesOnOpeningAndItsVideoRecordsToTheAlbum() {
        open("c2", "示例电镀厂", "13800000002");
        // c2 has no station, so its three devices come from detailCompanyData when the screen
        // opens.
        List<View> rows = deviceRows(3);
        assertEquals("c2", lastCall("home/detailCompanyData").params.get("companyId"));
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.rv_station)).getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.tv_empty).getVisibility());
        // Every dialog shown while loading must be closed once the rows arrive.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("loading dialog left open", dialog.isShowing());
        }

        View video = root.findViewById(R.id.ll_video);
        TestServer.waitFor(() -> video.getVisibility() == View.VISIBLE);
        video.performClick();
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals("c2", live.getStringExtra(FactoryLiveActivity_HK.KEY_COMPANY_ID));

        // a recording made there is copied to the album
        ActivityController<FactoryLiveActivity_HK> screen = Robolectric.buildActivity(FactoryLiveActivity_HK.class, live).setup();
        FactoryLiveActivity_HK player = screen.get();
        TestServer.waitFor(() -> player.findViewById(R.id.tv_message).getVisibility() == View.GONE
                && player.findViewById(R.id.rl_sound).getVisibility() == View.VISIBLE);
        // Lets the player settle for a second before recording starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        player.findViewById(R.id.ll_record).performClick();
        // The first record tap asks for confirmation and the positive button starts recording.
        // After 5 s, the second tap and its negative button stop it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        player.findViewById(R.id.ll_record).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isFinishing());
        // Exactly one .mp4 must end up in the app's external DCIM folder.
        File[] album = player.getExternalFilesDir(Environment.DIRECTORY_DCIM).listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, album.length);
        // Runs the player through pause, stop and destroy so it does not outlive the test.
        screen.pause().stop().destroy();
    }

    @Test
    public void countersCoverThirtyDaysAndTheirTilesOpenTheAlarmListWithTheirStatus() {
        open("c1", "示例化工有限公司", "13800000001");
        // Waits until the first counter shows the server's value, then checks the other four.
        TestServer.waitFor(() -> text(root, R.id.tv_num1).equals("10"));
        assertEquals("4", text(root, R.id.tv_num2));
        assertEquals("3", text(root, R.id.tv_num3));
        assertEquals("2", text(root, R.id.tv_num4));
        assertEquals("1", text(root, R.id.tv_num5));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_video).getVisibility());

        int[] tiles = {R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5};
        for (int i = 0; i < tiles.length; i++) {
            root.findViewById(tiles[i]).performClick();
            Intent list = nextStarted();
            assertEquals(BanGongListActivity.class.getName(), list.getComponent().getClassName());
            // The tile at index i sends status i - 1, so tile 1 sends -1 and tile 5 sends 3. The
            // -9 default makes a missing extra fail.
            assertEquals(i - 1, list.getIntExtra(BanGongListActivity.KEY_STATUS, -9));
            assertEquals("c1", list.getStringExtra(BanGongListActivity.KEY_COMPANY_ID));
            assertEquals("s1", list.getStringExtra(BanGongListActivity.KEY_AREA_ID));
        }
    }

    @Test
    public void pullingDownReloadsStationDataAndCounters() {
        open("c1", "示例化工有限公司", "13800000001");
        deviceRows(2);
        // Only calls made after this point are checked, so the requests from opening the screen do
        // not count.
        int before = TestServer.server().calls().size();
        SmartRefreshLayout refresh = root.findViewById(R.id.smart_refresh);
        // Load more is turned off on this screen, so autoLoadMore returns false.
        assertFalse(refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        TestServer.waitFor(() -> {
            List<String> paths = new ArrayList<>();
            for (ApiServer.Call call : TestServer.server().calls().subList(before, TestServer.server().calls().size())) {
                // Keeps only the last path segment, to match the request names.
                paths.add(call.path.substring(call.path.lastIndexOf('/') + 1));
            }
            return paths.contains("detailCompanyStationData") && paths.contains("listCompanyStation")
                    && paths.contains("companyApproveData");
        });
        TestServer.settle();
        // After a refresh the first station is still the one asked for.
        assertEquals("st1", lastCall("home/detailCompanyStationData").params.get("stationId"));
    }

    @Test
    public void rowTapsOpenHistoryDoorRecordsAndVideo() {
        open("c1", "示例化工有限公司", "13800000001");
        deviceRows(2);
        deviceRow("生产线用电监测").performClick();
        Intent history = nextStarted();
        assertEquals(LiShiShuJuActivity.class.getName(), history.getComponent().getClassName());
        EventListData kwh = (EventListData) history.getSerializableExtra(LiShiShuJuActivity.KEY_DATA);
        assertEquals("d2", kwh.getDeviceId());
        assertEquals("c1", kwh.getCompanyId());
        // Tapping the whole row sends an empty thing id. Tapping a value, below, sends that
        // value's thing.
        assertEquals("", kwh.getThingId());

        ViewGroup values = deviceRow("1号VOC监测仪").findViewById(R.id.ll_values);
        // The value at child index 1 of the VOC row is expected to carry thing t2.
        values.getChildAt(1).performClick();
        EventListData voc = (EventListData) nextStarted().getSerializableExtra(LiShiShuJuActivity.KEY_DATA);
        assertEquals("d1", voc.getDeviceId());
        assertEquals("t2", voc.getThingId());
        assertEquals("苯", voc.getThingName());

        root.findViewById(R.id.ll_video).performClick();
        Intent video = nextStarted();
        assertEquals(FactoryLiveActivity_HK.class.getName(), video.getComponent().getClassName());
        assertEquals("c1", video.getStringExtra(FactoryLiveActivity_HK.KEY_COMPANY_ID));
        assertEquals("st1", video.getStringExtra(FactoryLiveActivity_HK.KEY_STATION_ID));

        // Each station tab has its own video button, which sends that station's id.
        rows(root.findViewById(R.id.rv_station)).get(1).findViewById(R.id.ll_video).performClick();
        assertEquals("st2", nextStarted().getStringExtra(FactoryLiveActivity_HK.KEY_STATION_ID));

        // The device list still shows st1's two devices after the video taps, before the station
        // is switched.
        deviceRows(2);
        rows(root.findViewById(R.id.rv_station)).get(1).findViewById(R.id.tv).performClick();
        TestServer.waitFor(() -> "st2".equals(lastCall("home/detailCompanyStationData").params.get("stationId")));
        // A door device row opens its records instead of history. The title is the door name plus
        // 门禁记录.
        deviceRows(1).get(0).performClick();
        Intent doors = nextStarted();
        assertEquals(CompanyDoorTableActivity.class.getName(), doors.getComponent().getClassName());
        assertEquals("东门门禁记录", doors.getStringExtra(CompanyDoorTableActivity.KEY_TITLE));
        assertEquals("d3", doors.getStringExtra(CompanyDoorTableActivity.KEY_DOOR_ID));
    }

    @Test
    public void addEventTileShowsForCompanyUsersOnly() {
        open("c1", "示例化工有限公司", "13800000001");
        // User type 1 does not get the add-event tile.
        assertEquals(View.GONE, root.findViewById(R.id.ll_add_baojing).getVisibility());
        // The first screen is finished before a second one is opened in the same test.
        activity.finish();

        login("2");
        open("c1", "示例化工有限公司", "13800000001");
        View add = root.findViewById(R.id.ll_add_baojing);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Intent report = nextStarted();
        assertEquals(EventCompanyAddAlarmActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("示例化工有限公司", report.getStringExtra(EventCompanyAddAlarmActivity.KEY_COMPANY_NAME));
    }

    @Test
    public void titleShowsTheFullNameAndThePhoneButtonDialsOrSaysThereIsNone() {
        open("c1", "示例化工有限公司", "13800000001");
        activity.findViewById(R.id.title_name).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        assertTrue(name.isShowing());
        assertEquals("示例化工有限公司", text(name.getWindow().getDecorView(), R.id.tv_message));
        // rl_btn1 closes the full-name dialog.
        name.findViewById(R.id.rl_btn1).performClick();
        assertFalse(name.isShowing());

        assertEquals("联系电话", text(activity.getWindow().getDecorView(), R.id.title_right_text));
        activity.findViewById(R.id.rl_btn_right).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("13800000001", text(call.getWindow().getDecorView(), R.id.tv_user_tel));
        call.findViewById(R.id.rl_btn_call).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        activity.finish();

        // c3 is opened with an empty phone number, so the phone button shows a toast instead of a
        // dialog.
        open("c3", "示例印刷厂", "");
        activity.findViewById(R.id.rl_btn_right).performClick();
        assertEquals("暂无联系方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recreatedScreenShowsTheSameCompanysDevices() {
        Activity map = caller();
        // The last two arguments may be null here; the screen must still open.
        CompanyDeatilsActivity.open(map, "s1", "东湖街道", "c2", "示例电镀厂", "13800000002", "李四", null, null);
        ActivityController<CompanyDeatilsActivity> screen = Robolectric.buildActivity(CompanyDeatilsActivity.class,
                shadowOf(map).getNextStartedActivity()).setup();
        // The first loads finish before recreate. Then root is looked up again in the new
        // activity, which must load c2's three devices again.
        TestServer.settle();
        screen.recreate();
        root = screen.get().getSupportFragmentManager().getFragments().get(0).getView();
        deviceRows(3);
    }
}
