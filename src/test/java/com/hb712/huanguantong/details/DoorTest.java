/*
 * Checks the door features against the stub server: the paged records screen, the open-door
 * command in each screen that offers it, and the dashboard fragment's door list. openRecords
 * starts the records screen from a caller's recorded intent. assertOpensThenCloses drives the main
 * looper through the open and close animations, in their timing. Paging tests use 20 rows a page
 * with 23 records in all. The shared helpers come from CompanyDetailsTest, including login, which
 * sets the user type before a screen is built.
 */
package com.hb712.huanguantong.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonPrimitive;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.TestServer;
import com.hb712.huanguantong.activities.CompanyDeatilsActivity;
import com.hb712.huanguantong.activities.CompanyDoorTableActivity;
import com.hb712.huanguantong.fragment.FragmentFactoryDetails_1_0;
import com.hb712.huanguantong.imagepreview.ImagePreviewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.ApiServer;

import static com.hb712.huanguantong.details.CompanyDetailsTest.caller;
import static com.hb712.huanguantong.details.CompanyDetailsTest.lastCall;
import static com.hb712.huanguantong.details.CompanyDetailsTest.login;
import static com.hb712.huanguantong.details.CompanyDetailsTest.rows;
import static com.hb712.huanguantong.details.CompanyDetailsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Doors against the replacement server: d3 (东门, company c1) has the records r01-r23 (20 a page), and the
 * open-door command, its open and close animations, in each screen that offers it.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorTest {
    @Before
    public void setUp() {
        TestServer.start();
        login("1");
    }

    /** Glide keeps its caches across tests: drop them, so that each test's photos come from the server. */
    @After
    public void tearDown() {
        // Runs posted work before Glide is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        Glide.tearDown();
    }

    private CompanyDoorTableActivity openRecords(String doorId) {
        Activity details = caller();
        // The records screen is started from a bare caller and then built from the recorded
        // intent.
        CompanyDoorTableActivity.open(details, "东门门禁记录", doorId);
        Intent intent = shadowOf(details).getNextStartedActivity();
        return Robolectric.buildActivity(CompanyDoorTableActivity.class, intent).setup().get();
    }

    /** The dialog showing the title, once its GIF has been decoded and shown. */
    private static Dialog gifDialog(String title) {
        // The latest dialog may still be an earlier one, or may have no tv_title, so all three
        // checks must pass before its title is compared.
        TestServer.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_title) != null
                    && text(dialog.getWindow().getDecorView(), R.id.tv_title).equals(title);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Open shows 门禁已打开, which closes after its loop and, 3 s later, 门禁已关闭 shows and closes in turn. */
    private static void assertOpensThenCloses() {
        Dialog open = gifDialog("门禁已打开");
        // Polls in 200 ms steps of the main looper until the open animation's dialog closes
        // itself.
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return !open.isShowing();
        });
        // For 2.9 s after that no new dialog may appear. The next 200 ms must bring the close
        // dialog, which brackets the 3 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(ShadowDialog.getLatestDialog() == open);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog close = gifDialog("门禁已关闭");
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return !close.isShowing();
        });
    }

    @Test
    public void openingADoorFromItsDeviceRowShowsTheOpenThenTheCloseAnimation() {
        Activity map = caller();
        CompanyDeatilsActivity.open(map, "s1", "东湖街道", "c1", "示例化工有限公司", "13800000001", "李四", null, null);
        CompanyDeatilsActivity details = Robolectric.buildActivity(CompanyDeatilsActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        View root = details.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView stations = root.findViewById(R.id.rv_station);
        RecyclerView devices = root.findViewById(R.id.rv);
        // The first station's two devices land before the second station is chosen, so that they can't replace its rows.
        TestServer.waitFor(() -> stations.getAdapter().getItemCount() == 2 && devices.getAdapter().getItemCount() == 2);
        rows(stations).get(1).findViewById(R.id.tv).performClick();
        TestServer.waitFor(() -> devices.getAdapter().getItemCount() == 1);
        View open = rows(devices).get(0).findViewById(R.id.tv_btn_open_door);
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        assertOpensThenCloses();
        // The command is sent with the door's id.
        assertEquals("d3", lastCall("home/openDoorMagnetism").params.get("doorId"));
    }

    @Test
    public void bureauUsersOpenTheDoorFromItsRecordsAndAnUnknownDoorIsRefused() {
        CompanyDoorTableActivity records = openRecords("d3");
        assertEquals("打开门禁", text(records.getWindow().getDecorView(), R.id.title_right_text));
        records.findViewById(R.id.rl_btn_right).performClick();
        assertOpensThenCloses();
        assertEquals("d3", lastCall("home/openDoorMagnetism").params.get("doorId"));

        // The server does not know "nope" and refuses it; its message is shown as a toast.
        records = openRecords("nope");
        records.findViewById(R.id.rl_btn_right).performClick();
        TestServer.waitFor(() -> "门禁设备不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void companyUsersGetNoOpenDoorButtonOnTheRecords() {
        login("2");
        CompanyDoorTableActivity records = openRecords("d3");
        // User type 2 has no open-door button on the records screen.
        assertEquals(View.GONE, records.findViewById(R.id.rl_btn_right).getVisibility());
    }

    @Test
    public void doorRecordsPageOnLoadMoreAndRefreshStartsAgain() {
        CompanyDoorTableActivity records = openRecords("d3");
        RecyclerView rv = records.findViewById(R.id.rv);
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 20);
        assertEquals("东门门禁记录", text(records.getWindow().getDecorView(), R.id.title_name));
        ApiServer.Call first = lastCall("home/data/queryHikDoorTableSource");
        // The door id is sent as doorIds, with the page and a page size of 20.
        assertEquals("d3", first.params.get("doorIds"));
        assertEquals("1", first.params.get("curPage"));
        assertEquals("20", first.params.get("pageSize"));
        View row = rows(rv).get(0);
        assertEquals("开门人员：张师傅", text(row, R.id.tv_info));
        assertEquals("示例化工有限公司:东门", text(row, R.id.tv_door_name));

        SmartRefreshLayout refresh = records.findViewById(R.id.smart_refresh);
        assertTrue(refresh.autoLoadMore());
        // 23 records at 20 a page: page 2 adds the last 3.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 23);
        assertEquals("2", lastCall("home/data/queryHikDoorTableSource").params.get("curPage"));

        // Advances 1.1 s, so the load-more is finished before a refresh is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(refresh.autoRefresh());
        TestServer.waitFor(() -> "1".equals(lastCall("home/data/queryHikDoorTableSource").params.get("curPage")));
        // A refresh starts again at page 1 and replaces the rows, back to 20.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 20);
    }

    @Test
    public void aRecordsPhotoComesFromTheServerAndOpensThePreview() {
        CompanyDoorTableActivity records = openRecords("d3");
        RecyclerView rv = records.findViewById(R.id.rv);
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 20);
        List<View> rows = rows(rv);
        // Advances the looper 100 ms at a time until the image loader asks the server for the
        // first row's photo, with its picUri and svrIndexCode.
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return TestServer.server().calls().stream().anyMatch(call -> call.path.equals("/api/data/queryHikDoorUserImage")
                    && "door_photo1.png".equals(call.params.get("picUri")) && "svr1".equals(call.params.get("svrIndexCode")));
        });

        rows.get(0).performClick();
        Intent preview = shadowOf(records).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview must get this exact URL: the server's image path with svrIndexCode, then
        // picUri.
        String url = TestServer.server().url() + "/api/data/queryHikDoorUserImage?svrIndexCode=svr1&picUri=door_photo1.png";
        assertTrue(preview.getExtras().toString(), preview.getExtras().toString().contains(url));
        ImagePreviewActivity shown = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        // One photo is passed, so the indicator shows 1/1.
        assertEquals("1/1", text(shown.getWindow().getDecorView(), R.id.tv_indicator));
    }

    @Test
    public void doorDashboardShowsTheFirstDoorsLastOpeningAndOpensTheDoor() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The dashboard fragment is built directly with company and street arguments and added to
        // a plain host.
        FragmentFactoryDetails_1_0 fragment = new FragmentFactoryDetails_1_0("c1", "示例化工有限公司", "s1", "东湖街道");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        RecyclerView doors = root.findViewById(R.id.rv_door);
        TestServer.waitFor(() -> doors.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.tv_loading).getVisibility());
        View row = rows(doors).get(0);
        assertEquals("东门", text(row, R.id.tv_door_name));
        assertEquals("最近开门人员：张师傅", text(row, R.id.tv_open_person));
        assertEquals(View.GONE, row.findViewById(R.id.tv_err).getVisibility());
        TestServer.waitFor(() -> text(root, R.id.tv_num1).equals("10"));

        // The dashboard's own button sends the same command and plays the same animations.
        row.findViewById(R.id.tv_open_door).performClick();
        assertOpensThenCloses();
        assertEquals("d3", lastCall("home/openDoorMagnetism").params.get("doorId"));

        // Lets the click that opened the door finish before the row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        rows(doors).get(0).findViewById(R.id.ll).performClick();
        Intent records = shadowOf(host).getNextStartedActivity();
        // The dashboard gives its records screen the door name plus 开门记录.
        assertEquals("东门开门记录", records.getStringExtra(CompanyDoorTableActivity.KEY_TITLE));
        assertEquals("d3", records.getStringExtra(CompanyDoorTableActivity.KEY_DOOR_ID));
    }

    @Test
    public void doorDashboardWithoutDoorsKeepsLoadingTextAndAsksNoRecords() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentFactoryDetails_1_0 fragment = new FragmentFactoryDetails_1_0("c3", "示例印刷厂", "s2", "南湖街道");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        // The door list and the counters come back apart: the counters hide the video tile.
        TestServer.waitFor(() -> lastCall("home/listCompanyDoor") != null && text(root, R.id.tv_refresh_time).length() > 0
                && root.findViewById(R.id.ll_video).getVisibility() == View.GONE);
        // c3 has no doors, so no records are asked for and the loading text stays.
        assertNull(lastCall("home/data/queryHikDoorTableSource"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_loading).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_video).getVisibility());
        assertFalse(((SmartRefreshLayout) root.findViewById(R.id.refresh)).autoLoadMore());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        CompanyDoorTableActivity records = openRecords("d3");
        RecyclerView rv = records.findViewById(R.id.rv);
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = records.findViewById(R.id.smart_refresh);
        // a row the server can't read makes its answer fail, as a dropped connection does
        TestServer.server().db().getAsJsonArray("doorRecords").add(new JsonPrimitive("unreadable"));
        assertTrue(refresh.autoLoadMore());
        // Page 2 is asked for, but the failed answer adds no rows.
        TestServer.waitFor(() -> "2".equals(lastCall("home/data/queryHikDoorTableSource").params.get("curPage")));
        TestServer.settle();
        assertEquals(20, rv.getAdapter().getItemCount());

        TestServer.server().db().getAsJsonArray("doorRecords").remove(new JsonPrimitive("unreadable"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(refresh.autoLoadMore());
        // Three record requests in all: page 1, the failed page 2 and its retry.
        TestServer.waitFor(() -> TestServer.server().calls().stream().filter(call -> call.path.endsWith("queryHikDoorTableSource")).count() == 3);
        TestServer.settle();
        assertEquals("2", lastCall("home/data/queryHikDoorTableSource").params.get("curPage"));
        assertEquals(23, rv.getAdapter().getItemCount());
    }

    @Test
    public void doorDashboardShowsTheDoorsWhenTheFirstHasNoRecentOpening() {
        // asList is backed by the server's array, so removeIf drops d3's records from the data the
        // server answers with.
        TestServer.server().db().getAsJsonArray("doorRecords").asList()
                .removeIf(record -> record.getAsJsonObject().get("doorId").getAsString().equals("d3"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentFactoryDetails_1_0 fragment = new FragmentFactoryDetails_1_0("c1", "示例化工有限公司", "s1", "东湖街道");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Records are still asked for; the empty answer must not hide the door list.
        TestServer.waitFor(() -> lastCall("home/data/queryHikDoorTableSource") != null);
        TestServer.settle();
        View root = fragment.getView();
        assertEquals(View.GONE, root.findViewById(R.id.tv_loading).getVisibility());
        RecyclerView doors = root.findViewById(R.id.rv_door);
        assertEquals(View.VISIBLE, doors.getVisibility());
        assertEquals("东门", text(rows(doors).get(0), R.id.tv_door_name));
    }

    @Test
    public void recreatedDoorDashboardShowsTheSameCompanysDoors() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FragmentFactoryDetails_1_0("c1", "示例化工有限公司", "s1", "东湖街道")).commitNow();
        TestServer.settle();
        // After recreate, the restored fragment is looked up again in the new host. It must show
        // c1's doors again.
        host.recreate();
        View root = host.get().getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView doors = root.findViewById(R.id.rv_door);
        TestServer.waitFor(() -> doors.getVisibility() == View.VISIBLE);
        assertEquals("东门", text(rows(doors).get(0), R.id.tv_door_name));
    }
}
