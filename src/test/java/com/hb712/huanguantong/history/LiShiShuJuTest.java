/*
 * Robolectric tests for the hourly history chart, used both as MainActivity's fourth tab and as
 * LiShiShuJuActivity opened from an alarm row. Each test logs in by writing SPUtil keys, opens the
 * screen, waits for the hourInfo request and the BarChart data, and checks the pickers' labels and
 * the last request's deviceId, thingId and time range. Chart waits compare BarData identity so
 * that data from an older request cannot satisfy them. openFromAlarm fetches the alarm list from
 * the stub server with OkHttp and passes the chosen row in the intent, as the list would.
 */
package com.hb712.huanguantong.history;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hb712.huanguantong.MainActivity;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.TestServer;
import com.hb712.huanguantong.activities.LiShiShuJuActivity;
import com.hb712.huanguantong.beans.EventListData;
import com.hb712.huanguantong.broadcast.MainActivityCompanyAreaDataBroadcastReceiver;
import com.hb712.huanguantong.fragment.MainFragmentLiShiShuJu;
import com.hb712.huanguantong.utils.SPUtil;
import com.hb712.huanguantong.widget.mp_chart.MyBarChartRenderer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiShiShuJuTest {
    /**
     * Application context used for SPUtil writes, colors and popup lookups.
     */
    private Application app;

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The history tab opens on today for the first device and item. It shows one bar per hour so
     * far, and the date can be stepped back one day and forward again, but not past today.
     */
    @Test
    public void historyTabShowsTheDaysReadingsAsBarsAndTheNextDays() {
        login("u1", "1");
        View tab = openHistoryTab();
        BarChart chart = tab.findViewById(R.id.bar_chart);
        assertEquals("1号VOC监测仪(VOC设备)", text(tab, R.id.tv_choose_address));
        assertEquals("非甲烷总烃", text(tab, R.id.tv_choose_things));
        assertEquals(day(0), text(tab, R.id.tv_date));
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.ll_next_day).getVisibility());
        ApiServer.Call call = lastHourInfo();
        assertEquals("d1", call.params.get("deviceId"));
        assertEquals("t1", call.params.get("thingId"));
        // A day is asked for as its full range, 00:00:00 to 23:59:59.
        assertEquals(day(0) + " 00:00:00", call.params.get("startTime"));
        assertEquals(day(0) + " 23:59:59", call.params.get("endTime"));
        // Bars run from hour 0 to the current hour. At 14:xx that makes 15 bars.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1, dataSet(chart).getEntryCount());

        // Kept so that the wait below accepts only a new BarData object and not the same one
        // refreshed.
        BarData today = chart.getBarData();
        tab.findViewById(R.id.ll_last_day).performClick();
        TestServer.waitFor(() -> chart.getBarData() != today
                && lastHourInfo().params.get("startTime").startsWith(day(-1)) && dataSet(chart).getEntryCount() == 24);
        assertEquals(day(-1), text(tab, R.id.tv_date));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_next_day).getVisibility());
        // 前一天 d1/t1 的报警级别：0-4 时正常，5-10 时一般报警
        assertEquals(0.46f, dataSet(chart).getEntryForIndex(0).getY(), 0.001f);
        // Bars are colored by alarm level: bar 0 in the normal color, bar 5 in the next level's
        // color.
        assertEquals(app.getColor(R.color.address_nongdu_1), dataSet(chart).getColor(0));
        assertEquals(app.getColor(R.color.address_nongdu_2), dataSet(chart).getColor(5));
        // The x-axis labels hours as two digits followed by 时, so 9 becomes 09时.
        assertEquals("09时", chart.getXAxis().getValueFormatter().getFormattedValue(9));

        BarData yesterday = chart.getBarData();
        tab.findViewById(R.id.ll_next_day).performClick();
        TestServer.waitFor(() -> chart.getBarData() != yesterday && lastHourInfo().params.get("startTime").startsWith(day(0)) && text(tab, R.id.tv_date).equals(day(0))
                && dataSet(chart).getEntryCount() == Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1);
        // On today the next-day arrow is hidden again.
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.ll_next_day).getVisibility());
    }

    /**
     * The three toggles switch limit lines, value labels and tap highlighting.
     */
    @Test
    public void chartTogglesChangeLimitLinesValuesAndHighlight() {
        login("u1", "1");
        View tab = openHistoryTab();
        BarChart chart = tab.findViewById(R.id.bar_chart);
        assertTrue(chart.getRenderer() instanceof MyBarChartRenderer);
        assertTrue(!dataSet(chart).isDrawValuesEnabled() && chart.getBarData().isHighlightEnabled());

        tab.findViewById(R.id.ll_show_line).performClick();
        TestServer.waitFor(() -> true);
        tab.findViewById(R.id.ll_show_value).performClick();
        TestServer.waitFor(() -> true);
        tab.findViewById(R.id.ll_show_hightlight).performClick();
        // Three limit lines appear, and the second one sits at 120.
        assertEquals(3, chart.getAxisLeft().getLimitLines().size());
        assertEquals(120f, chart.getAxisLeft().getLimitLines().get(1).getLimit(), 0f);
        assertTrue(dataSet(chart).isDrawValuesEnabled());
        assertTrue(!chart.getBarData().isHighlightEnabled());
        // Drawing into a bitmap makes the chart render with the toggles on, through the custom
        // MyBarChartRenderer checked above.
        Bitmap bitmap = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
        chart.layout(0, 0, 480, 320);
        chart.draw(new Canvas(bitmap));

        TestServer.waitFor(() -> true);
        // A second tap on the line toggle removes every limit line.
        tab.findViewById(R.id.ll_show_line).performClick();
        assertEquals(0, chart.getAxisLeft().getLimitLines().size());
    }

    /**
     * An alarm row opens the history screen on its street, company, device, item and day. For a1
     * that is yesterday, on d1 and t1.
     */
    @Test
    public void alarmRowOpensHistoryWithItsAreaCompanyDeviceItemAndDay() {
        login("u1", "1");
        Activity activity = openFromAlarm("a01");
        BarChart chart = activity.findViewById(R.id.bar_chart);
        TestServer.waitFor(() -> chart.getBarData() != null && dataSet(chart).getEntryCount() == 24);

        assertEquals("东湖街道", text(activity, R.id.tv_choose_area));
        assertEquals("示例化工有限公司", text(activity, R.id.tv_choose_factory));
        assertEquals("1号VOC监测仪(VOC设备)", text(activity, R.id.tv_choose_address));
        assertEquals("非甲烷总烃", text(activity, R.id.tv_choose_things));
        assertEquals(day(-1), text(activity, R.id.tv_date));
        ApiServer.Call call = lastHourInfo();
        assertEquals("d1", call.params.get("deviceId"));
        assertEquals("t1", call.params.get("thingId"));
        assertEquals(day(-1) + " 00:00:00", call.params.get("startTime"));

        activity.findViewById(R.id.tv_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = picker.findViewById(R.id.np_year);
        // Lowering the picker's year by one while keeping month and day gives the same day one
        // year earlier, which is how the expected date is built below.
        year.setValue(year.getValue() - 1);
        picker.findViewById(R.id.tv_btn_sure).performClick();
        Calendar yearBefore = Calendar.getInstance();
        yearBefore.add(Calendar.DAY_OF_MONTH, -1);
        yearBefore.add(Calendar.YEAR, -1);
        String picked = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(yearBefore.getTime());
        TestServer.waitFor(() -> lastHourInfo().params.get("startTime").equals(picked + " 00:00:00"));
        assertEquals(picked, text(activity, R.id.tv_date));
    }

    /**
     * For a company user, the area and company pickers are locked. The alarm still chooses the
     * device and day: d2, two days ago.
     */
    @Test
    public void companyUserKeepsItsOwnAreaAndCompanyAndGetsTheAlarmsDeviceAndDay() {
        loginCompany("u2", "c1", "示例化工有限公司");
        Activity activity = openFromAlarm("a03");
        BarChart chart = activity.findViewById(R.id.bar_chart);
        TestServer.waitFor(() -> chart.getBarData() != null && dataSet(chart).getEntryCount() == 24);

        assertEquals("生产线用电监测(用电监测设备)", text(activity, R.id.tv_choose_address));
        assertEquals(day(-2), text(activity, R.id.tv_date));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_choose_area).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_choose_factory).getVisibility());
        // d2 has no VOC item row, and its requests carry an empty thingId.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_voc_things).getVisibility());
        assertEquals("d2", lastHourInfo().params.get("deviceId"));
        assertEquals("", lastHourInfo().params.get("thingId"));

        activity.findViewById(R.id.ll_choose_area).performClick();
        // With the area picker locked, a tap opens no popup.
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    /**
     * For a company user, a5's item is taken from the alarm as well: t2, shown as 苯.
     */
    @Test
    public void companyUserGetsTheAlarmsItemToo() {
        loginCompany("u2", "c1", "示例化工有限公司");
        Activity activity = openFromAlarm("a05");
        TestServer.waitFor(() -> lastHourInfo() != null);
        // The test settles after the first hourInfo request so that the label and the last request
        // are read once loading is done.
        TestServer.settle();
        assertEquals("苯", text(activity, R.id.tv_choose_things));
        assertEquals("t2", lastHourInfo().params.get("thingId"));
    }

    /**
     * A company user's history tab is limited to its own company c2. The device list is asked for
     * with that companyId, and the first device is d4.
     */
    @Test
    public void companyUserSeesOnlyItsOwnCompanyOnTheHistoryTab() {
        loginCompany("u5", "c2", "示例电镀厂");
        View tab = openHistoryTab();

        assertEquals("示例电镀厂", text(tab, R.id.tv_choose_factory));
        assertEquals("东湖街道", text(tab, R.id.tv_choose_area));
        assertEquals(View.GONE, tab.findViewById(R.id.iv_choose_factory).getVisibility());
        assertEquals("d4", lastHourInfo().params.get("deviceId"));
        // Here lastCall takes the full path, because this file matches paths exactly.
        assertEquals("c2", lastCall("/api/mobileApi/alarm/deviceName").params.get("companyId"));
        tab.findViewById(R.id.ll_choose_factory).performClick();
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    /**
     * An item with no readings hides the chart and shows tv_empty, while the pickers keep the
     * alarm's device and item.
     */
    @Test
    public void itemWithoutReadingsShowsTheEmptyState() {
        login("u1", "1");
        Activity activity = openFromAlarm("a12");
        TestServer.waitFor(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.findViewById(R.id.bar_chart).getVisibility());
        assertEquals("废气排放口CEMS(cems设备)", text(activity, R.id.tv_choose_address));
        assertEquals("氮氧化物", text(activity, R.id.tv_choose_things));
        assertEquals("t4", lastHourInfo().params.get("thingId"));
    }

    /**
     * Walks each picker in turn: a company search, an item, a device and a street. After each
     * choice the test checks the labels, the ids sent to hourInfo and whether the chart or the
     * empty state shows.
     */
    @Test
    public void pickersChooseCompanyItemDeviceAndStreet() {
        login("u1", "1");
        View tab = openHistoryTab();
        BarChart chart = tab.findViewById(R.id.bar_chart);

        BarData shown = chart.getBarData();
        tab.findViewById(R.id.ll_choose_factory).performClick();
        View companies = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) companies.findViewById(R.id.edt_search)).setText("电镀");
        // Searching 电镀 filters the company list down to a single entry.
        TestServer.waitFor(() -> ((RecyclerView) companies.findViewById(R.id.rv)).getAdapter().getItemCount() == 1);
        pick(companies, R.id.rv, 0);
        // The earlier company's chart is visible too: wait for the answer that replaces it.
        TestServer.waitFor(() -> chart.getBarData() != shown && "t3".equals(lastHourInfo().params.get("thingId")) && chart.getVisibility() == View.VISIBLE);
        assertEquals("示例电镀厂", text(tab, R.id.tv_choose_factory));
        assertEquals("废气排放口CEMS(cems设备)", text(tab, R.id.tv_choose_address));
        // Choosing the company moves the pickers to that company's first device and item, and the
        // request asks for t3.
        assertEquals("二氧化硫", text(tab, R.id.tv_choose_things));

        tab.findViewById(R.id.ll_choose_things).performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // Item index 1 is 氮氧化物, which has no readings, so the empty state replaces the chart.
        pick(popup, R.id.rv, 1);
        popup.findViewById(R.id.tv_btn_sure).performClick();
        TestServer.waitFor(() -> tab.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals("氮氧化物", text(tab, R.id.tv_choose_things));
        assertEquals(View.GONE, chart.getVisibility());

        tab.findViewById(R.id.ll_choose_address).performClick();
        popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // Device index 2 is d6. Its item PM2.5 brings the chart back, and the legend's fourth
        // level reads 严重报警.
        pick(popup, R.id.rv, 2);
        TestServer.waitFor(() -> chart.getVisibility() == View.VISIBLE && "d6".equals(lastHourInfo().params.get("deviceId")));
        assertEquals("PM2.5", text(tab, R.id.tv_choose_things));
        assertEquals("严重报警", text(tab, R.id.tv_baojing_4));

        tab.findViewById(R.id.ll_choose_area).performClick();
        popup = shadowOf(app).getLatestPopupWindow().getContentView();
        pick(popup, R.id.rv_street, 1);
        // Street index 1 has a company but no device, so the device label shows the no-device text
        // and the chart stays hidden.
        TestServer.waitFor(() -> text(tab, R.id.tv_choose_address).equals("暂无设备"));
        assertEquals("南湖街道", text(tab, R.id.tv_choose_area));
        assertEquals(View.GONE, chart.getVisibility());
    }

    /** Taps a row of a popup's list, as a finger would, once the popup has been laid out. */
    private static void pick(View popup, int listId, int position) {
        TestServer.waitFor(() -> true);
        RecyclerView list = popup.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestServer.waitFor(() -> true);
    }

    /**
     * Opens the fourth bottom tab and returns its view, once the fragment exists and the chart
     * holds at least one bar.
     */
    private View openHistoryTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_bottom_4).performClick();
        TestServer.waitFor(() -> historyTab(main) != null && historyTab(main).getView() != null);
        View tab = historyTab(main).getView();
        BarChart chart = tab.findViewById(R.id.bar_chart);
        TestServer.waitFor(() -> chart.getBarData() != null && dataSet(chart).getEntryCount() > 0);
        return tab;
    }

    /**
     * Returns null until the tab's fragment has been added, which is why openHistoryTab polls
     * before using it.
     */
    private static Fragment historyTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragmentLiShiShuJu) {
                return f;
            }
        }
        return null;
    }

    /** As the alarm list's "查看数据" does: its row (alarm/approveData, read as the list reads it) goes in the intent. */
    private Activity openFromAlarm(String approveId) {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.waitFor(() -> !MainActivity.cityDatas.isEmpty());
        EventListData row = null;
        for (EventListData data : alarmRows()) {
            if (data.getApproveId().equals(approveId)) {
                row = data;
            }
        }
        Intent intent = new Intent(app, LiShiShuJuActivity.class).putExtra(LiShiShuJuActivity.KEY_DATA, row);
        return Robolectric.buildActivity(LiShiShuJuActivity.class, intent).setup().get();
    }

    private List<EventListData> alarmRows() {
        // userId is read back from SPUtil, so login must run before this call.
        String url = TestServer.server().url() + "/api/mobileApi/alarm/approveData?userId=" + SPUtil.getUserId();
        // A blocking OkHttp call to the stub server; its data array is parsed into the same bean
        // the screen receives.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return new Gson().fromJson(body.get("data"), new TypeToken<List<EventListData>>() {
            }.getType());
        } catch (java.io.IOException e) {
            // A network failure fails the test rather than passing on an empty list.
            throw new AssertionError(e);
        }
    }

    /** The keys the login screen stores for a company user (both seeded companies are on 东湖街道 s1). */
    private void loginCompany(String userId, String companyId, String companyName) {
        login(userId, "2");
        SPUtil.put(app, "key_user_company_id", companyId);
        SPUtil.put(app, "key_user_company_name", companyName);
        SPUtil.put(app, "key_user_area_id", "s1");
        SPUtil.put(app, "key_user_area_name", "东湖街道");
    }

    /**
     * Writes only the user id and type. Tests that need company or area keys use loginCompany.
     */
    private void login(String userId, String userType) {
        SPUtil.put(app, "key_user_id", userId);
        SPUtil.put(app, "key_user_type", userType);
    }

    private static BarDataSet dataSet(BarChart chart) {
        return (BarDataSet) chart.getBarData().getDataSetByIndex(0);
    }

    private static ApiServer.Call lastHourInfo() {
        return lastCall("/api/mobileApi/alarm/hourInfo");
    }

    /**
     * Returns the newest call whose path equals the full path, or null when no call matched.
     */
    private static ApiServer.Call lastCall(String path) {
        ApiServer.Call found = null;
        for (ApiServer.Call call : TestServer.server().calls()) {
            if (call.path.equals(path)) {
                found = call;
            }
        }
        return found;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Formats today plus offset days as yyyy-MM-dd. The same pattern is used for the tv_date
     * labels and the start of the time params.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Reloading the area tree by broadcast must not reset a company user's street, company or
     * device.
     */
    @Test
    public void companyUserKeepsItsAreaCompanyAndDeviceWhenTheAreaTreeIsReloaded() {
        loginCompany("u5", "c2", "示例电镀厂");
        Activity activity = openFromAlarm("a11");
        BarChart chart = activity.findViewById(R.id.bar_chart);
        TestServer.waitFor(() -> chart.getBarData() != null && dataSet(chart).getEntryCount() == 24);

        // Sends the broadcast that makes the area data reload, while the screen is still showing
        // a11's data.
        MainActivityCompanyAreaDataBroadcastReceiver.sendBoardcast(app);
        TestServer.waitFor(() -> true);
        TestServer.settle();
        assertEquals("东湖街道", text(activity, R.id.tv_choose_area));
        assertEquals("示例电镀厂", text(activity, R.id.tv_choose_factory));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_choose_factory).getVisibility());
        assertEquals("d4", lastHourInfo().params.get("deviceId"));
    }

    /**
     * Choosing a street with no companies clears the company and device pickers, hides the chart
     * and leaves the device popup empty.
     */
    @Test
    public void aStreetWithoutCompaniesClearsThePreviousCompanysDeviceAndChart() {
        login("u1", "1");
        // 示例印刷厂 leaves 南湖街道, which then has no company
        TestServer.server().db().getAsJsonArray("companies").remove(2);
        Activity activity = openFromAlarm("a01");
        BarChart chart = activity.findViewById(R.id.bar_chart);
        TestServer.waitFor(() -> chart.getBarData() != null && dataSet(chart).getEntryCount() == 24);

        activity.findViewById(R.id.ll_choose_area).performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        pick(popup, R.id.rv_street, 1);
        TestServer.settle();
        assertEquals("南湖街道", text(activity, R.id.tv_choose_area));
        assertEquals("暂无企业", text(activity, R.id.tv_choose_factory));
        assertEquals("暂无设备", text(activity, R.id.tv_choose_address));
        assertEquals(View.GONE, chart.getVisibility());
        activity.findViewById(R.id.ll_choose_address).performClick();
        // The device popup opens with an empty list.
        assertEquals(0, ((RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    /**
     * The same street change on MainActivity's history tab must clear the company, device and
     * chart in the same way.
     */
    @Test
    public void historyTabStreetWithoutCompaniesClearsThePreviousCompanysDeviceAndChart() {
        login("u1", "1");
        // 示例印刷厂 leaves 南湖街道, which then has no company
        TestServer.server().db().getAsJsonArray("companies").remove(2);
        View tab = openHistoryTab();
        tab.findViewById(R.id.ll_choose_area).performClick();
        // Street index 1 is the street left without a company by the removal above.
        pick(shadowOf(app).getLatestPopupWindow().getContentView(), R.id.rv_street, 1);
        TestServer.settle();
        assertEquals("暂无企业", text(tab, R.id.tv_choose_factory));
        assertEquals("暂无设备", text(tab, R.id.tv_choose_address));
        assertEquals(View.GONE, tab.findViewById(R.id.bar_chart).getVisibility());
        tab.findViewById(R.id.ll_choose_address).performClick();
        assertEquals(0, ((RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
