/*
 * Runs the device-alarm list in Robolectric against the stub server that TestServer starts, and
 * checks both the rows shown and the query each filter change sends. Each test opens the page,
 * then clicks tabs, fills pickers and popups, or pulls up. After each step, waitRows lets pending
 * server work settle and then waits for an exact row count. lastList reads back the parameters of
 * the most recent /alarm/approveData request, so assertions always see the latest query. page and
 * rv are set by openAlarmTab, or directly by the office test, and must be set before text or
 * waitRows is used.
 */
package com.hb712.huanguantong.alarms;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.hb712.huanguantong.MainActivity;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.TestServer;
import com.hb712.huanguantong.activities.BanGongListActivity;
import com.hb712.huanguantong.fragment.MainFragmentBanGong_Company;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Map;

import stubserver.ApiServer;

import static com.hb712.huanguantong.alarms.AlarmScreens.click;
import static com.hb712.huanguantong.alarms.AlarmScreens.count;
import static com.hb712.huanguantong.alarms.AlarmScreens.loginAs;
import static com.hb712.huanguantong.alarms.AlarmScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device-alarm list (MainActivity's third tab and BanGongListActivity's second page): its filters,
 * its pages and the row buttons each user type gets.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAlarmListTest {
    /**
     * Root view of the alarm page under test. text() looks ids up here, and the office test points
     * it at the company fragment's view to check the same ids there.
     */
    private View page;
    /**
     * The alarm list inside page. waitRows counts its rows.
     */
    private RecyclerView rv;

    @Before
    public void setUp() {
        // Starts the stub server before each test. lastList and the failure test work on its
        // recorded calls and its data.
        TestServer.start();
    }

    @Test
    public void alarmTabFiltersByStatusDateCompanyAndDeviceAndPages() {
        // The first street of the tree, the last 30 days, 15 a page; pulling up loads the rest.
        openAlarmTab();
        assertEquals("东湖街道", text(R.id.tv_choose_area));
        // The street shown and the areaId sent must agree. s1 is the id expected for the first
        // street.
        assertEquals("s1", lastList().get("areaId"));
        ((SmartRefreshLayout) page.findViewById(R.id.refresh)).autoLoadMore();
        // 17 = the first page's 15 rows plus the 2 that page 2 adds. The rows are appended, not
        // replaced.
        waitRows(17);
        assertEquals("2", lastList().get("page"));

        // 待审批: the bureau gets the approve button, not the company's one.
        click(page.findViewById(R.id.tv_tab_daishenpi));
        // A status tab replaces the list: 4 rows, not 17 plus more.
        waitRows(4);
        View first = row(rv, 0);
        assertEquals("待审批", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_btn_approve).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_btn_solve).getVisibility());

        // Yesterday only, all statuses.
        click(page.findViewById(R.id.tv_tab_all));
        // Going back to all shows 15 rows again, so changing the tab restarts paging at page 1.
        waitRows(15);
        click(page.findViewById(R.id.rl_choose_date));
        Dialog days = ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Start and end get the same day, so the range is that one day.
        for (int id : new int[]{R.id.dp_start, R.id.dp_end}) {
            ((DatePicker) days.findViewById(id)).updateDate(yesterday.get(Calendar.YEAR),
                    yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        }
        click(days.findViewById(R.id.tv_btn_sure));
        waitRows(4);
        assertTrue(lastList().get("startTime").endsWith(" 00:00:00"));

        // The company picked in the popup, then one of its device chips.
        click(page.findViewById(R.id.ll_choose_factory));
        // The shadow application records the last popup shown, which holds the company picker.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.edt_search)).setText("示例化工");
        RecyclerView companies = popup.getContentView().findViewById(R.id.rv);
        click(row(companies, 0));
        waitRows(2);
        assertEquals("示例化工有限公司", text(R.id.tv_choose_factory));
        RecyclerView chips = page.findViewById(R.id.rv_devices);
        assertEquals(View.VISIBLE, chips.getVisibility());
        // Four chips are shown. The chip at index 2 is expected to send deviceId d2.
        assertEquals(4, count(chips));
        click(row(chips, 2).findViewById(R.id.tv));
        // The device filter is expected to leave no rows, so the test waits for the empty view
        // instead of a row count.
        TestServer.waitFor(() -> page.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // Read once after the empty view appears, so both filters are checked on the same last
        // request.
        Map<String, String> params = lastList();
        assertEquals("c1", params.get("companyId"));
        assertEquals("d2", params.get("deviceId"));
    }

    /** The bureau's alarm tab (MainActivity's third), once its first page of 15 rows is shown. */
    private void openAlarmTab() {
        loginAs("admin");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // cityDatas is static and fills from the server. Waiting for it before switching tabs
        // means the tab's first request already has a street.
        TestServer.waitFor(() -> MainActivity.cityDatas.size() > 0);
        click(main.findViewById(R.id.ll_bottom_3));
        page = AlarmScreens.devicePage(main);
        rv = page.findViewById(R.id.rv);
        // The first page, 15 rows, must be shown before a test acts on the page.
        waitRows(15);
    }

    private void waitRows(int n) {
        // Pending server work is settled first, so the count is not read halfway through an
        // answer.
        TestServer.settle();
        // The count and the visibility must hold together, so a list hidden behind an empty state
        // does not pass.
        TestServer.waitFor(() -> count(rv) == n && rv.getVisibility() == View.VISIBLE);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static Map<String, String> lastList() {
        // Each match overwrites found, so the loop ends with the last approveData call. If no such
        // call was made, found.params throws NullPointerException.
        ApiServer.Call found = null;
        for (ApiServer.Call call : TestServer.server().calls()) {
            if (call.path.endsWith("/alarm/approveData")) {
                found = call;
            }
        }
        return found.params;
    }

    @Test
    public void officeListKeepsThePresetStreetAndCompanyOfAnotherStreet() {
        loginAs("admin");
        // MainActivity is built only so that cityDatas loads; the office screen needs the street
        // names.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.waitFor(() -> MainActivity.cityDatas.size() > 0);
        // The street s2 and the company c3 come in as extras rather than from a picker.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BanGongListActivity.class)
                .putExtra(BanGongListActivity.KEY_AREA_ID, "s2").putExtra(BanGongListActivity.KEY_COMPANY_ID, "c3");
        BanGongListActivity office = Robolectric.buildActivity(BanGongListActivity.class, intent).setup().get();
        page = AlarmScreens.devicePage(office);
        // Waits for the first list request, then settles, so lastList reads the request built from
        // the extras.
        TestServer.waitFor(() -> TestServer.server().calls().stream().anyMatch(call -> call.path.endsWith("/alarm/approveData")));
        TestServer.settle();
        assertEquals("s2", lastList().get("areaId"));
        assertEquals("c3", lastList().get("companyId"));
        assertEquals("南湖街道", text(R.id.tv_choose_area));
        assertEquals("示例印刷厂", text(R.id.tv_choose_factory));
        // Switches page to the company fragment's view. The same two labels must show the preset
        // street and company there too.
        for (Fragment fragment : office.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragmentBanGong_Company) {
                page = fragment.getView();
            }
        }
        assertEquals("南湖街道", text(R.id.tv_choose_area));
        assertEquals("示例印刷厂", text(R.id.tv_choose_factory));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        openAlarmTab();
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh);
        // a row the server can't read makes its answer fail, as a dropped connection does
        TestServer.server().db().getAsJsonArray("alarms").add(new JsonPrimitive("unreadable"));
        refresh.autoLoadMore();
        // Page 2 is asked for, but the rows must stay at 15.
        TestServer.waitFor(() -> "2".equals(lastList().get("page")));
        waitRows(15);

        // JsonPrimitive compares by value, so remove drops the injected entry.
        TestServer.server().db().getAsJsonArray("alarms").remove(new JsonPrimitive("unreadable"));
        // Advances the main looper 1.1 s, so work timed by the failed load-more has run before the
        // next pull.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        refresh.autoLoadMore();
        waitRows(17);
        // The retry asks for page 2 again, not page 3: a failed page is not counted as loaded.
        assertEquals("2", lastList().get("page"));
    }
}
