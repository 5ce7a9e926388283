/*
 * Robolectric tests for the company-reported events tab and the screens it opens: adding,
 * resubmitting, third-party assist, approval and the history records. Each test runs against the
 * stub server that TestServer starts. A test first logs in by writing the SPUtil keys the app
 * reads, then builds MainActivity or a single screen, taps through it and checks three things: the
 * rendered rows, the requests the server recorded (read back through lastCall) and the server's
 * JSON db (read back through event and find). openTab sets the shared fields host and list, so
 * rows(), adapter() and rowOf only work after it has run. Started activities are only recorded by
 * Robolectric, so a test opens the next screen itself from the recorded intent.
 */
package com.hb712.huanguantong.events;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hb712.huanguantong.MainActivity;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.TestServer;
import com.hb712.huanguantong.activities.BanGongListActivity;
import com.hb712.huanguantong.activities.company_upload_alarm.CompanyUploadApprovalHistoryActivity;
import com.hb712.huanguantong.activities.company_upload_alarm.CompanyUploadAssistHistoryAlermActivity;
import com.hb712.huanguantong.activities.company_upload_alarm.EventCompanyAddAlarmActivity;
import com.hb712.huanguantong.activities.company_upload_alarm.EventCompanySolveAlarmActivity;
import com.hb712.huanguantong.activities.company_upload_alarm.EventHuanBaoApprovalAlarmActivity;
import com.hb712.huanguantong.activities.company_upload_alarm.EventThirdSolveAlarmActivity;
import com.hb712.huanguantong.beans.CompanyUploadAlarmListData;
import com.hb712.huanguantong.fragment.MainFragmentBanGong_Company;
import com.hb712.huanguantong.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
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
 * Company-reported events (tab 2) against the replacement server: e01-e16 on street s1 in the last 30 days
 * (c1: e01-e08, c2: e09-e16), status 1 on e02, e06, e08, e10, e15; assist asked on e05 and e12, done on e06.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyEventsTest {
    /**
     * The activity whose fragment manager fragment() searches and whose recorded started intents
     * open() and the approve checks read; openTab sets it, and the office test points it at
     * BanGongListActivity instead.
     */
    private androidx.fragment.app.FragmentActivity host;
    /**
     * Root view of the events fragment, captured by openTab once the first page has arrived;
     * rows() and the tab and filter lookups read from it.
     */
    private View list;

    /**
     * Starts the stub server before each test, ahead of any activity being built, because the
     * screens query it as soon as they are set up.
     */
    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * A bureau user (type 1) sees the street's events. Of the sixteen seeded events, the first
     * page shows 15, and loading more appends the remaining one.
     */
    @Test
    public void bureauListFiltersByStatusAndPages() {
        // The area label comes from the key_user_area_name that login wrote for a user with a
        // company.
        openTab("u1", "1");
        assertEquals("东湖街道", text(list, R.id.tv_choose_area));
        assertEquals(15, rows().size());
        // The fragment is kept here so that the last assertion checks this same instance is still
        // attached after the approval screen has been started.
        MainFragmentBanGong_Company fragment = fragment();
        ((SmartRefreshLayout) list.findViewById(R.id.refresh)).autoLoadMore();
        // Load-more appends one row: 15 + 1 = 16, all of e01-e16.
        TestServer.waitFor(() -> adapter().getItemCount() == 16);

        // The 待审批 filter asks again with approvalStatus 1. The 5 rows are e02, e06, e08, e10 and
        // e15.
        tap(list.findViewById(R.id.tv_tab_daishenpi));
        TestServer.waitFor(() -> adapter().getItemCount() == 5);
        // lastCall returns the newest matching request, so these params belong to the filtered
        // query and not to the first page or the load-more.
        ApiServer.Call asked = lastCall("approval/company/query");
        assertEquals("1", asked.params.get("approvalStatus"));
        assertEquals("s1", asked.params.get("id"));
        // On pending rows only the approve button shows for this user; the solve button stays
        // hidden.
        for (View row : rows()) {
            assertEquals("待审批", text(row, R.id.tv_status));
            assertEquals(View.VISIBLE, row.findViewById(R.id.tv_btn_approve).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.tv_btn_solve).getVisibility());
        }
        tap(rows().get(0).findViewById(R.id.tv_btn_approve));
        // Robolectric records the start without running the screen, so only the target class is
        // checked here.
        Intent approve = shadowOf(host).getNextStartedActivity();
        assertEquals(EventHuanBaoApprovalAlarmActivity.class.getName(), approve.getComponent().getClassName());
        assertTrue(fragment.isAdded());
    }

    /**
     * An office list opened with a company id lists only that company's events with the given
     * status.
     */
    @Test
    public void officeListOpensOnTheCompanysEvents() {
        login("u1", "1");
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The office screen is built only once MainActivity.cityDatas has been filled.
        TestServer.waitFor(() -> !MainActivity.cityDatas.isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BanGongListActivity.class)
                .putExtra(BanGongListActivity.KEY_AREA_ID, "s1").putExtra(BanGongListActivity.KEY_COMPANY_ID, "c2")
                .putExtra(BanGongListActivity.KEY_STATUS, 0);
        BanGongListActivity office = Robolectric.buildActivity(BanGongListActivity.class, intent).setup().get();
        // host is repointed so that fragment() finds the list fragment inside the office screen
        // rather than inside MainActivity.
        host = office;
        RecyclerView rv = fragment().getView().findViewById(R.id.rv);
        // The wait needs both a recorded query and 4 rows, so it cannot pass on a stale, empty or
        // still-loading adapter.
        TestServer.waitFor(() -> lastCall("approval/company/query") != null && rv.getAdapter().getItemCount() == 4);
        ApiServer.Call asked = lastCall("approval/company/query");
        // With a company extra the query is sent as type "company" with the company id, not as the
        // street id used by the tab.
        assertEquals("company", asked.params.get("type"));
        assertEquals("c2", asked.params.get("id"));
        assertEquals("0", asked.params.get("approvalStatus"));
        for (View row : layout(rv)) {
            assertEquals("示例电镀厂", text(row, R.id.tv_factory_name));
        }
    }

    /**
     * A company user (type 2) gets only its own eight events, e01-e08, with the company picker
     * locked.
     */
    @Test
    public void companySeesOnlyItsEventsWithSolveOnPendingAndRefused() {
        openTab("u2", "2");
        assertEquals("示例化工有限公司", text(list, R.id.tv_choose_factory));
        // The picker arrow is hidden, and tapping the picker opens no popup, as checked at the end
        // of this test.
        assertEquals(View.GONE, list.findViewById(R.id.iv_choose_factory).getVisibility());
        assertEquals(8, rows().size());
        for (View row : rows()) {
            assertEquals("示例化工有限公司", text(row, R.id.tv_factory_name));
            String status = text(row, R.id.tv_status);
            // Solve is offered only on 待处理 and 未通过 rows. The status text is passed as the
            // assertion message, so a failure names the row's status.
            boolean solvable = status.equals("待处理") || status.equals("未通过");
            assertEquals(status, solvable ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_btn_solve).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.tv_btn_approve).getVisibility());
        }
        tap(list.findViewById(R.id.ll_choose_factory));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /**
     * Reporting a new event: pick a type, fill in the reason and the handling, attach a photo,
     * submit and confirm. The server stores the event, and the list picks it up.
     */
    @Test
    public void companyReportsAnEventAndItAppearsInTheList() throws IOException {
        openTab("u2", "2");
        EventCompanyAddAlarmActivity add = Robolectric.buildActivity(EventCompanyAddAlarmActivity.class,
                new Intent().putExtra(EventCompanyAddAlarmActivity.KEY_COMPANY_NAME, "示例化工有限公司")).setup().get();
        assertEquals("企业用户李四", text(add, R.id.tv_slove_user));
        tap(add.findViewById(R.id.ll_choose_alarm_type));
        // clickOnItem uses a 0-based index: item 2 is the third type, which the server stores as
        // eventType "3" (checked below).
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("紧急事件", text(add, R.id.tv_alarm_type));
        ((EditText) add.findViewById(R.id.edt_add_details)).setText("废气处理设施停机");
        ((EditText) add.findViewById(R.id.edt_slove_details)).setText("已切换备用设施");
        pickPhoto(add);
        tap(add.findViewById(R.id.tv_btn_comit));
        // Submitting first shows the app's own confirm dialog; confirm() presses its rl_btn1.
        confirm();
        TestServer.waitFor(add::isFinishing);
        // pickPhoto attached exactly one image, and the add request carried that one file.
        assertEquals(1, lastCall("approval/company/add").files.size());

        // e1000 is the id under which the stub db holds the newly added event.
        JsonObject event = event("e1000");
        assertEquals("c1", event.get("companyId").getAsString());
        assertEquals("3", event.get("eventType").getAsString());
        // A new report starts at status 1. This is why the list moves to 待审批, where c1's pending
        // e02, e06 and e08 plus the new event make the 4 rows awaited below.
        assertEquals("1", event.get("status").getAsString());
        assertEquals("废气处理设施停机", event.get("opinion").getAsString());
        // After a successful submit, the add screen starts BanGongListActivity.
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(BanGongListActivity.class.getName(), next.getComponent().getClassName());
        // The list hears of the new event, turns to 待审批 and shows it on top.
        TestServer.waitFor(() -> list.findViewById(R.id.tv_tab_daishenpi).isSelected() && adapter().getItemCount() == 4);
        assertEquals("废气处理设施停机", text(rows().get(0), R.id.tv_event_details));
    }

    /**
     * Validation happens before any dialog or request. A missing reason is reported first; then,
     * with only the reason filled, the third-party button reports the missing details.
     */
    @Test
    public void reportWithoutReasonOrDetailsSaysWhatIsMissing() {
        login("u2", "2");
        EventCompanyAddAlarmActivity add = Robolectric.buildActivity(EventCompanyAddAlarmActivity.class,
                new Intent().putExtra(EventCompanyAddAlarmActivity.KEY_COMPANY_NAME, "示例化工有限公司")).setup().get();
        tap(add.findViewById(R.id.tv_btn_comit));
        assertEquals("请填写异常原因", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_add_details)).setText("废气处理设施停机");
        tap(add.findViewById(R.id.tv_btn_third));
        assertEquals("请填写详情描述", ShadowToast.getTextOfLatestToast());
        // No confirm dialog was shown and no add request reached the server.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(lastCall("approval/company/add"));
    }

    /**
     * Resubmitting from the 待处理 filter: the form is prefilled from the event, and the event's type
     * is sent back unchanged.
     */
    @Test
    public void companyResubmitsARefusedEventKeepingItsType() {
        openTab("u2", "2");
        tap(list.findViewById(R.id.tv_tab_daichuli));
        // Three of c1's events are pending handling.
        TestServer.waitFor(() -> adapter().getItemCount() == 3);
        // nth is 1, so this takes the second pending 排放数据超标 row, which is e07 in the db checks
        // below.
        EventCompanySolveAlarmActivity solve = open(rowOf("排放数据超标", "待处理", 1), R.id.tv_btn_solve, EventCompanySolveAlarmActivity.class);
        assertEquals("排放数据超标", ((EditText) solve.findViewById(R.id.edt_add_details)).getText().toString());
        assertEquals("数据超标", text(solve, R.id.tv_alarm_type));
        ((EditText) solve.findViewById(R.id.edt_slove_details)).setText("更换采样管后数据恢复正常");
        tap(solve.findViewById(R.id.tv_btn_comit));
        confirm();
        TestServer.waitFor(solve::isFinishing);

        JsonObject event = event("e07");
        // The event returns to status 1, awaiting approval, while eventType stays "2", the 数据超标
        // type shown in the form.
        assertEquals("1", event.get("status").getAsString());
        assertEquals("2", event.get("eventType").getAsString());
        assertEquals("更换采样管后数据恢复正常", event.get("opinionDescription").getAsString());
        // Both times must be full date-times with the seconds set to 00.
        assertTrue(event.get("eventTime").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
        assertTrue(event.get("finishTime").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
        // As with a new report, the list switches itself to the 待审批 filter.
        TestServer.waitFor(() -> list.findViewById(R.id.tv_tab_daishenpi).isSelected());
    }

    /**
     * Asking a third party for help on e01. The request stores an assist on that event, and the
     * next screen started is the event's assist record.
     */
    @Test
    public void companyAsksThirdPartyHelpOnTheEventAndSeesItInItsAssistRecord() {
        openTab("u2", "2");
        EventCompanySolveAlarmActivity solve = open(rowOf("在线监测仪器故障", "待处理", 0), R.id.tv_btn_solve, EventCompanySolveAlarmActivity.class);
        tap(solve.findViewById(R.id.tv_btn_third));
        confirm();
        TestServer.waitFor(solve::isFinishing);

        // The assist save request names the event through approvalId.
        assertEquals("e01", lastCall("approval/company/assist/save").params.get("approvalId"));
        assertEquals("1", event("e01").get("assistStatus").getAsString());
        // The size of the events table is pinned after the assist request. A duplicate event row
        // written by that request would change it.
        assertEquals(17, TestServer.server().db().getAsJsonArray("events").size());
        // The screen started next is the assist record, keyed by the event id.
        Intent record = shadowOf(solve).getNextStartedActivity();
        assertEquals("e01", record.getStringExtra(CompanyUploadAssistHistoryAlermActivity.KEY_APPROVE_ID));
        // The list row is re-read on every poll until it shows the third-party status marker.
        TestServer.waitFor(() -> rowOf("在线监测仪器故障", "待处理", 0).findViewById(R.id.tv_third_status).getVisibility() == View.VISIBLE);

        CompanyUploadAssistHistoryAlermActivity assists = Robolectric.buildActivity(CompanyUploadAssistHistoryAlermActivity.class, record).setup().get();
        RecyclerView rv = assists.findViewById(R.id.rv);
        // The record holds the single assist just created, so the empty placeholder stays hidden.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, assists.findViewById(R.id.ll_empty).getVisibility());
    }

    /**
     * A third-party user (type 4) answers the assist request on e05 from its 待处理 filter, which
     * shows 7 rows for this user.
     */
    @Test
    public void thirdPartyRepliesToTheAssistRequest() {
        openTab("u4", "4");
        tap(list.findViewById(R.id.tv_tab_daichuli));
        TestServer.waitFor(() -> adapter().getItemCount() == 7);
        EventThirdSolveAlarmActivity third = open(rowOf("排放数据超标", "待处理", 0), R.id.tv_btn_third_slove, EventThirdSolveAlarmActivity.class);
        // tv_reason is filled from the server after the screen opens, so the test waits for it
        // instead of reading it at once.
        TestServer.waitFor(() -> !text(third, R.id.tv_reason).isEmpty());
        assertEquals("请协助检查设备", text(third, R.id.tv_reason));

        // Confirming with the reply field empty only shows a toast. The second confirm, after text
        // is entered, brings up the platform AlertDialog.
        tap(third.findViewById(R.id.tv_btn_sure));
        assertEquals("请填写异常原因", ShadowToast.getTextOfLatestToast());
        ((EditText) third.findViewById(R.id.edt_slove_details)).setText("已校准分析仪");
        tap(third.findViewById(R.id.tv_btn_sure));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(third::isFinishing);

        // assistStatus moves from 1 (asked) to 2 (answered).
        assertEquals("2", event("e05").get("assistStatus").getAsString());
        // Once answered, the row no longer offers the third-party reply button.
        TestServer.waitFor(() -> rowOf("排放数据超标", "待处理", 0).findViewById(R.id.tv_btn_third_slove).getVisibility() == View.GONE);
    }

    /**
     * A type 3 user approves e06, the pending event whose assist is already done. The event's
     * record then lists the approval as its last step.
     */
    @Test
    public void bureauApprovesAndTheRecordShowsBothSteps() {
        openTab("u3", "3");
        tap(list.findViewById(R.id.tv_tab_daishenpi));
        TestServer.waitFor(() -> adapter().getItemCount() == 5);
        // The first pending 在线监测仪器故障 row is e06, the event the db check below reads.
        EventHuanBaoApprovalAlarmActivity approve = open(rowOf("在线监测仪器故障", "待审批", 0), R.id.tv_btn_approve, EventHuanBaoApprovalAlarmActivity.class);
        // e06 was assisted: the third party's reply shows beside the company's handling.
        TestServer.waitFor(() -> !text(approve, R.id.tv_assist_info).isEmpty());
        assertEquals("运维协助完成", text(approve, R.id.tv_assist_status));
        assertEquals("在线监测仪器故障", text(approve, R.id.tv_reason));
        ((EditText) approve.findViewById(R.id.edt_approvel_details)).setText("处理及时");
        // Agreeing asks for confirmation in an AlertDialog, and the status is written only after
        // its positive button.
        tap(approve.findViewById(R.id.tv_agree));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(approve::isFinishing);

        // Approval sets status 2.
        assertEquals("2", event("e06").get("status").getAsString());
        // A null status matches the row whatever its status, so the same row is found again after
        // it changes to 已审批.
        TestServer.waitFor(() -> "已审批".equals(text(rowOf("在线监测仪器故障", null, 0), R.id.tv_status)));

        // Tapping the row body opens the approval history instead of an action screen.
        tap(rowOf("在线监测仪器故障", null, 0).findViewById(R.id.ll_content));
        Intent open = shadowOf(host).getNextStartedActivity();
        CompanyUploadApprovalHistoryActivity record = Robolectric.buildActivity(CompanyUploadApprovalHistoryActivity.class, open).setup().get();
        RecyclerView steps = record.findViewById(R.id.rv);
        // Both the steps list and the people header load asynchronously. The test waits for both
        // before the last step is read.
        TestServer.waitFor(() -> steps.getAdapter().getItemCount() > 0 && !text(record, R.id.tv_persons).isEmpty());
        // layout() lays out every step, so the last child is the newest step, the approval.
        View last = layout(steps).get(steps.getChildCount() - 1);
        assertEquals("审批通过", text(last, R.id.tv_status2));
        assertEquals("处理及时", text(last, R.id.tv_approval_details));
        assertEquals(View.VISIBLE, last.findViewById(R.id.rl_shenpi).getVisibility());
        assertEquals("示例化工有限公司", text(record, R.id.tv_company_name));
    }

    /**
     * Writes the keys that the login screen would store, taking the user's name and company from
     * the stub db. A user with an empty companyId gets empty company and area keys; any other user
     * is placed on street s1.
     */
    private void login(String userId, String type) {
        JsonObject user = find("users", "userId", userId);
        String companyId = user.get("companyId").getAsString();
        put("key_user_id", userId);
        put("key_user_type", type);
        put("key_login_user_name", user.get("userName").getAsString());
        put("key_user_company_id", companyId);
        // find throws an AssertionError if the user's company is not in the companies table.
        put("key_user_company_name", companyId.isEmpty() ? "" : find("companies", "companyId", companyId).get("companyName").getAsString());
        put("key_user_area_id", companyId.isEmpty() ? "" : "s1");
        put("key_user_area_name", companyId.isEmpty() ? "" : "东湖街道");
    }

    private void put(String key, String value) {
        SPUtil.put(RuntimeEnvironment.getApplication(), key, value);
    }

    /** Logs in and opens the second tab, waiting for its first page. */
    private void openTab(String userId, String type) {
        login(userId, type);
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(host.findViewById(R.id.ll_bottom_2));
        TestServer.waitFor(() -> fragment() != null && fragment().getView() != null && adapter().getItemCount() > 0);
        TestServer.settle();
        list = fragment().getView();
    }

    /**
     * Returns null until the tab's fragment has been added, which is why callers poll before using
     * it.
     */
    private MainFragmentBanGong_Company fragment() {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragmentBanGong_Company) {
                return (MainFragmentBanGong_Company) f;
            }
        }
        return null;
    }

    /**
     * Reads the fragment's current adapter each time; it needs the fragment's view to exist and
     * fails otherwise.
     */
    private RecyclerView.Adapter<?> adapter() {
        return ((RecyclerView) fragment().getView().findViewById(R.id.rv)).getAdapter();
    }

    private List<View> rows() {
        return layout(list.findViewById(R.id.rv));
    }

    /**
     * A RecyclerView only creates children for the area it is laid out in. The main looper is
     * idled first so that queued adapter changes apply. The list is then measured and laid out at
     * 480x40000, which is tall enough here for every row to become a child, and the children are
     * returned in layout order.
     */
    private static List<View> layout(RecyclerView rv) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 40000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    /** The nth row (0-based) whose reason and, when given, status match. */
    private View rowOf(String reason, String status, int nth) {
        for (View row : rows()) {
            // Thanks to short-circuiting, nth is decremented only on a matching row. With nth 1,
            // the first match turns it from 1 to 0 and is skipped, and the second match returns.
            if (text(row, R.id.tv_event_details).equals(reason) && (status == null || text(row, R.id.tv_status).equals(status)) && nth-- == 0) {
                return row;
            }
        }
        throw new AssertionError("no row " + reason + " " + status);
    }

    /** Taps a row's button and starts the screen it asks for, as the system would. */
    private <T extends Activity> T open(View row, int button, Class<T> screen) {
        tap(row.findViewById(button));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A tap after the previous one has settled (the screens drop taps that come too fast). */
    private static void tap(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    /** Ticks a new photo in the image picker the screen opens and brings the answer back. */
    private static void pickPhoto(Activity screen) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, "event.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(screen.findViewById(R.id.ll_add_image));
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, request).setup().get();
        View root = picker.getWindow().getDecorView();
        ((CheckBox) root.findViewWithTag(photo.getAbsolutePath())).setChecked(true);
        tap(root.findViewWithTag("confirm"));
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void confirm() {
        // Uses the most recent dialog, so this must be called right after the action that showed
        // the confirm dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.rl_btn1));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonObject event(String id) {
        return find("events", "id", id);
    }

    /**
     * Scans the table linearly and returns the first row whose field, read as a string, equals the
     * value; it throws when no row matches.
     */
    private static JsonObject find(String table, String key, String value) {
        for (JsonElement row : TestServer.server().db().getAsJsonArray(table)) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + table + " " + value);
    }

    /**
     * Matching with endsWith lets callers pass the path without its prefix. Iterating over every
     * call keeps the newest match, and the result is null when nothing matched.
     */
    private static ApiServer.Call lastCall(String path) {
        ApiServer.Call last = null;
        for (ApiServer.Call call : TestServer.server().calls()) {
            if (call.path.endsWith(path)) {
                last = call;
            }
        }
        return last;
    }

    /**
     * e01 has no assist request, so the reply screen finds no assist record and refuses to submit
     * with a toast. No confirm dialog appears.
     */
    @Test
    public void thirdPartyCannotSubmitWhenTheAssistRecordDidNotLoad() {
        login("u4", "4");
        EventThirdSolveAlarmActivity third = thirdSolve("e01");
        TestServer.settle();
        ((EditText) third.findViewById(R.id.edt_slove_details)).setText("已校准分析仪");
        tap(third.findViewById(R.id.tv_btn_sure));
        assertEquals("未获取到协助信息", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * A video chosen through the picker is uploaded with the reply, under its file name.
     */
    @Test
    public void thirdPartyReplyCarriesTheChosenVideo() throws IOException {
        login("u4", "4");
        EventThirdSolveAlarmActivity third = thirdSolve("e05");
        TestServer.waitFor(() -> !text(third, R.id.tv_reason).isEmpty());
        ((EditText) third.findViewById(R.id.edt_slove_details)).setText("已校准分析仪");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        File video = new File(dir, "fix.mp4");
        // 64 zero bytes are enough for the file to exist and be listed by the picker.
        Files.write(video.toPath(), new byte[64]);
        tap(third.findViewById(R.id.ll_add_video));
        Intent request = shadowOf(third).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request).setup().get();
        View root = picker.getWindow().getDecorView();
        ((CheckBox) root.findViewWithTag(video.getAbsolutePath())).setChecked(true);
        tap(root.findViewWithTag("confirm"));
        shadowOf(third).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        tap(third.findViewById(R.id.tv_btn_sure));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(third::isFinishing);
        // The update request carries exactly one file, fix.mp4.
        assertEquals(Arrays.asList("fix.mp4"), lastCall("approval/company/assist/update").files);
    }

    /**
     * Without an event in the intent, neither agree nor disagree can be pressed.
     */
    @Test
    public void approvalOpenedWithoutItsEventOffersNoDecision() {
        login("u3", "3");
        EventHuanBaoApprovalAlarmActivity approve = Robolectric.buildActivity(EventHuanBaoApprovalAlarmActivity.class).setup().get();
        assertFalse(approve.findViewById(R.id.tv_agree).isEnabled());
        assertFalse(approve.findViewById(R.id.tv_disagree).isEnabled());
    }

    /**
     * Builds the screen the way the list does: the event's db row is parsed with Gson into the
     * list bean and passed as KEY_APPROVE_BEAN.
     */
    private static EventThirdSolveAlarmActivity thirdSolve(String eventId) {
        CompanyUploadAlarmListData bean = new Gson().fromJson(event(eventId), CompanyUploadAlarmListData.class);
        return Robolectric.buildActivity(EventThirdSolveAlarmActivity.class,
                new Intent().putExtra(EventThirdSolveAlarmActivity.KEY_APPROVE_BEAN, bean)).setup().get();
    }

    /**
     * With no streets, a pull-to-refresh or load-more must end within the wait and send no query.
     */
    @Test
    public void pullingWithoutAStreetEndsTheSpinner() {
        // asList returns a view backed by the JsonArray, so clearing it empties the streets table.
        TestServer.server().db().getAsJsonArray("streets").asList().clear();
        login("u1", "1");
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(host.findViewById(R.id.ll_bottom_2));
        TestServer.settle();
        SmartRefreshLayout refresh = fragment().getView().findViewById(R.id.refresh);
        // autoRefresh returns true when it starts the refresh. After 1100 ms the layout must be
        // back to RefreshState.None, and load-more is then checked the same way.
        assertTrue(refresh.autoRefresh());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(RefreshState.None, refresh.getState());
        assertTrue(refresh.autoLoadMore());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(RefreshState.None, refresh.getState());
        assertNull(lastCall("approval/company/query"));
    }

    /**
     * A failed load-more must not advance the page counter. After the failure, the next load-more
     * asks for curPage 2 again and gets the missing 16th row.
     */
    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        openTab("u1", "1");
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
        // a row the server can't read makes its answer fail, as a dropped connection does
        TestServer.server().db().getAsJsonArray("events").add(new JsonPrimitive("unreadable"));
        refresh.autoLoadMore();
        // The failed request asked for curPage 2, and the list keeps its 15 rows.
        TestServer.waitFor(() -> "2".equals(lastCall("approval/company/query").params.get("curPage")));
        TestServer.settle();
        assertEquals(15, adapter().getItemCount());

        // JsonPrimitive compares by value, so this removes the string row added above.
        TestServer.server().db().getAsJsonArray("events").remove(new JsonPrimitive("unreadable"));
        // The clock is advanced past the failed load-more before a new one is started.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        refresh.autoLoadMore();
        TestServer.waitFor(() -> adapter().getItemCount() == 16);
        assertEquals("2", lastCall("approval/company/query").params.get("curPage"));
    }
}
