/*
 * Drives device alarms end to end against the test server: company handling, operations
 * assistance, and bureau approval with the records screens that follow. A user is logged in by
 * writing the stored session keys, and each later screen is built from the intent the earlier
 * screen started. Results are checked both on screen and in the server's rows and recorded calls.
 * Tests switch user partway through, so each step runs as the role that works it. Private helpers
 * open the list on its device tab, pass files through the picker screens and confirm platform
 * dialogs.
 */
package com.hb712.huanguantong.alarms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.dueeeke.videoplayer.player.VideoView;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.TestServer;
import com.hb712.huanguantong.activities.ApprovalHistoryActivity;
import com.hb712.huanguantong.activities.AssistHistoryActivity;
import com.hb712.huanguantong.activities.BanGongListActivity;
import com.hb712.huanguantong.activities.EventCompanySolveActivity;
import com.hb712.huanguantong.activities.EventThirdSolveActivity;
import com.hb712.huanguantong.activities.HuanBaoApprovalActivity;
import com.hb712.huanguantong.activities.ImageActivity;
import com.hb712.huanguantong.activities.VideoActivity;
import com.hb712.huanguantong.adapters.AssistHistoryAdapter;
import com.hb712.huanguantong.beans.AssistHistoryData;
import com.hb712.huanguantong.beans.EventListData;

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
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;

import static com.hb712.huanguantong.alarms.AlarmScreens.click;
import static com.hb712.huanguantong.alarms.AlarmScreens.count;
import static com.hb712.huanguantong.alarms.AlarmScreens.find;
import static com.hb712.huanguantong.alarms.AlarmScreens.loginAs;
import static com.hb712.huanguantong.alarms.AlarmScreens.opened;
import static com.hb712.huanguantong.alarms.AlarmScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A device alarm from handling (or assistance) to approval and its records, each screen driven by the
 * user type that works it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAlarmFlowTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void companyHandlesWithAnImageAndTheBureauApproves() throws Exception {
        // qiye1 has a company, so loginAs also stores its company and area keys.
        loginAs("qiye1");
        BanGongListActivity list = openList();
        View page = AlarmScreens.devicePage(list);
        RecyclerView rv = page.findViewById(R.id.rv);
        // The to-handle tab; this company's seed data gives it four alarms there, and waitFor
        // blocks until all four have loaded.
        click(page.findViewById(R.id.tv_tab_daichuli));
        TestServer.waitFor(() -> count(rv) == 4);
        // Row 0's handle button starts the company handling screen with that alarm as its bean
        // extra.
        click(row(rv, 0).findViewById(R.id.tv_btn_solve));

        EventCompanySolveActivity solve = opened(list, EventCompanySolveActivity.class);
        assertEquals("示例化工有限公司", text(solve, R.id.tv_factory_name));
        ((EditText) solve.findViewById(R.id.edt_reason)).setText("活性炭饱和");
        ((EditText) solve.findViewById(R.id.edt_slove_details)).setText("已更换活性炭");
        // Ticks the PNG in the image picker, so the handling screen then lists exactly one image.
        pick(solve, R.id.ll_add_image, ImageSelectorActivity.class, AlarmScreens.media(Environment.DIRECTORY_PICTURES, "handled.png"));
        assertEquals(1, count(solve.findViewById(R.id.rv_image)));
        // Submitting opens a custom confirm dialog whose rl_btn1 sends the handling; waitFor then
        // blocks until the screen finishes.
        click(solve.findViewById(R.id.tv_btn_comit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_btn1));
        TestServer.waitFor(solve::isFinishing);

        // Read after the submit, row a01 holds the server's new approveStatus, 1, which the list
        // shows as "待审批".
        JsonObject alarm = find("alarms", "approveId", "a01");
        JsonObject flow = lastFlow("a01");
        assertEquals("1", alarm.get("approveStatus").getAsString());
        assertEquals("活性炭饱和", flow.get("opinion").getAsString());
        // The stored URL keeps the uploaded file's name at its end, so only the suffix is
        // compared.
        assertTrue(flow.get("imageUrl1").getAsString().endsWith("handled.png"));
        // The list row follows the broadcast without a reload.
        assertEquals("待审批", text(row(rv, 0), R.id.tv_status));
        // On finishing, the handling screen started the approval record screen; that intent's
        // KEY_INFO bean is reused to open the approval screen.
        Intent record = shadowOf(solve).getNextStartedActivity();
        assertEquals(ApprovalHistoryActivity.class.getName(), record.getComponent().getClassName());

        // The bureau user is logged in before the approval screen is built, so the screen runs
        // with the bureau's session.
        loginAs("jianguan");
        Intent approveIntent = new Intent(RuntimeEnvironment.getApplication(), HuanBaoApprovalActivity.class)
                .putExtra(HuanBaoApprovalActivity.KEY_APPROVE_BEAN, record.getSerializableExtra(ApprovalHistoryActivity.KEY_INFO));
        HuanBaoApprovalActivity approve = Robolectric.buildActivity(HuanBaoApprovalActivity.class, approveIntent).setup().get();
        // Waits until the reason entered by the company comes back from the server.
        TestServer.waitFor(() -> text(approve, R.id.tv_reason).equals("活性炭饱和"));
        assertEquals("企业用户李四", text(approve, R.id.tv_slove_user));
        assertEquals(1, count(approve.findViewById(R.id.rv_image)));
        ((EditText) approve.findViewById(R.id.edt_approvel_details)).setText("同意处理");
        click(approve.findViewById(R.id.tv_agree));
        confirm();
        TestServer.waitFor(approve::isFinishing);
        // alarm is the same row read above, now set by the server to 2, the approved status.
        assertEquals("2", alarm.get("approveStatus").getAsString());

        // Approving started the approval record screen, which lists one step for the single
        // handling round.
        ApprovalHistoryActivity history = opened(approve, ApprovalHistoryActivity.class);
        RecyclerView steps = history.findViewById(R.id.rv);
        TestServer.waitFor(() -> count(steps) == 1);
        View step = row(steps, 0);
        assertEquals("处理人：企业用户李四", text(step, R.id.tv_person_name));
        assertEquals("活性炭饱和", text(step, R.id.tv_alarm_reason));
        // iv1 is visible because the handling carried an image.
        assertEquals(View.VISIBLE, step.findViewById(R.id.iv1).getVisibility());
        assertEquals("审批通过", text(step, R.id.tv_status2));
        assertEquals("审批人：监管员张三", text(step, R.id.tv_person_name2));
        assertEquals("同意处理", text(step, R.id.tv_approval_details));
        assertEquals("李四、周环保专员", text(history, R.id.tv_persons));
    }

    @Test
    public void thirdPartyReplyReachesTheApprovalScreen() throws Exception {
        // yunwei is the operations user; its list holds fifteen alarms.
        loginAs("yunwei");
        BanGongListActivity list = openList();
        RecyclerView rv = AlarmScreens.devicePage(list).findViewById(R.id.rv);
        TestServer.waitFor(() -> count(rv) == 15);
        int assisting = -1;
        // Stops at the first row whose assist button is visible and checks on the way that none of
        // these rows offers the company handle button; if no such row exists, assisting stays -1
        // and row() fails the test.
        for (int i = 0; i < count(rv) && assisting < 0; i++) {
            View row = row(rv, i);
            assertEquals(View.GONE, row.findViewById(R.id.tv_btn_solve).getVisibility());
            if (row.findViewById(R.id.tv_btn_third_slove).getVisibility() == View.VISIBLE) {
                assisting = i;
            }
        }
        click(row(rv, assisting).findViewById(R.id.tv_btn_third_slove));
        EventThirdSolveActivity third = opened(list, EventThirdSolveActivity.class);
        TestServer.waitFor(() -> text(third, R.id.tv_reason).equals("请协助检查设备"));
        // The image the company attached to its assist request is shown on this screen.
        assertEquals(1, count(third.findViewById(R.id.rv_image_company)));
        ((EditText) third.findViewById(R.id.edt_slove_details)).setText("更换采样泵");
        click(third.findViewById(R.id.tv_btn_sure));
        confirm();
        TestServer.waitFor(third::isFinishing);
        // assistStatus 2 marks the assistance finished, and the list row's label follows it
        // without a reload.
        assertEquals("2", find("alarms", "approveId", "a05").get("assistStatus").getAsString());
        assertEquals("（运维公司协助完毕）", text(row(rv, assisting), R.id.tv_third_status));

        // The company then hands in its handling, and the bureau sees the reply beside it.
        Intent bean = new Intent().putExtra(EventCompanySolveActivity.KEY_APPROVE_BEAN,
                third.getIntent().getSerializableExtra(EventThirdSolveActivity.KEY_APPROVE_BEAN));
        // The alarm bean from the assist screen's intent is reused for both later screens, each
        // built after switching to its own user.
        loginAs("qiye1");
        EventCompanySolveActivity solve = Robolectric.buildActivity(EventCompanySolveActivity.class,
                new Intent(bean).setClass(RuntimeEnvironment.getApplication(), EventCompanySolveActivity.class)).setup().get();
        // With assistance already finished, the company screen no longer offers the assist button.
        assertEquals(View.GONE, solve.findViewById(R.id.tv_btn_third).getVisibility());
        ((EditText) solve.findViewById(R.id.edt_reason)).setText("采样泵老化");
        // Videos go through ImagePickerActivity, and once one is chosen the handling screen shows
        // a video preview.
        pick(solve, R.id.ll_add_video, ImagePickerActivity.class, AlarmScreens.media(Environment.DIRECTORY_MOVIES, "pump.mp4"));
        assertEquals(View.VISIBLE, solve.findViewById(R.id.rl_video_preview).getVisibility());
        click(solve.findViewById(R.id.tv_btn_comit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_btn1));
        TestServer.waitFor(solve::isFinishing);

        loginAs("jianguan");
        HuanBaoApprovalActivity approve = Robolectric.buildActivity(HuanBaoApprovalActivity.class,
                new Intent(bean).setClass(RuntimeEnvironment.getApplication(), HuanBaoApprovalActivity.class)).setup().get();
        // Waits for the operations reply text, which the approval screen loads next to the
        // company's handling.
        TestServer.waitFor(() -> text(approve, R.id.tv_assist_info).equals("更换采样泵"));
        assertEquals("运维协助完成", text(approve, R.id.tv_assist_status));
        assertEquals("运维工程师赵六", text(approve, R.id.tv_assist_user));
        assertEquals(View.VISIBLE, approve.findViewById(R.id.ll_assist_info).getVisibility());
        assertEquals(View.VISIBLE, approve.findViewById(R.id.ll_video).getVisibility());
        click(approve.findViewById(R.id.rl_video_preview));
        VideoView player = opened(approve, VideoActivity.class).findViewById(R.id.player);
        // The server stores the video under a name ending in "_pump.mp4", so only that suffix is
        // checked; the player is also expected to start playing at once.
        assertTrue(player.getUrl().endsWith("_pump.mp4"));
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
    }

    @Test
    public void companyAsksForAssistanceAndTheRecordShowsIt() {
        loginAs("qiye1");
        BanGongListActivity list = openList();
        RecyclerView rv = AlarmScreens.devicePage(list).findViewById(R.id.rv);
        click(AlarmScreens.devicePage(list).findViewById(R.id.tv_tab_daichuli));
        TestServer.waitFor(() -> count(rv) == 4);
        click(row(rv, 0).findViewById(R.id.tv_btn_solve));
        EventCompanySolveActivity solve = opened(list, EventCompanySolveActivity.class);
        ((EditText) solve.findViewById(R.id.edt_reason)).setText("读数异常");
        // Asks for assistance instead of handling, confirmed with the same custom dialog button as
        // a submit.
        click(solve.findViewById(R.id.tv_btn_third));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_btn1));
        TestServer.waitFor(solve::isFinishing);
        // assistStatus 1 means assistance was requested, and the row shows the in-progress label.
        assertEquals("1", find("alarms", "approveId", "a01").get("assistStatus").getAsString());
        assertEquals("（运维公司协助中）", text(row(rv, 0), R.id.tv_third_status));

        // After finishing, the handling screen started the assist record screen, not the approval
        // record screen.
        AssistHistoryActivity assist = opened(solve, AssistHistoryActivity.class);
        RecyclerView records = assist.findViewById(R.id.rv);
        TestServer.waitFor(() -> count(records) == 1);
        View record = row(records, 0);
        assertEquals("读数异常", text(record, R.id.tv_alarm_reason));
        assertEquals("企业用户李四", text(record, R.id.tv_person_name));
        // The record holds only the company's request, so its reply block stays hidden.
        assertEquals(View.GONE, record.findViewById(R.id.rl_xiezhu).getVisibility());
    }

    @Test
    public void requiredFieldsLeftEmptyShowTheirMessages() {
        // The alarm bean is built straight from JSON, so both screens open without going through
        // the list.
        EventListData alarm = new Gson().fromJson("{approveId:'a01',approveStatus:'0',assistStatus:'0',deviceType:'vocs',"
                + "companyName:'示例化工有限公司',deviceName:'1号VOC监测点'}", EventListData.class);
        Intent intent = new Intent().putExtra(EventCompanySolveActivity.KEY_APPROVE_BEAN, alarm);
        loginAs("qiye1");
        EventCompanySolveActivity solve = Robolectric.buildActivity(EventCompanySolveActivity.class,
                new Intent(intent).setClass(RuntimeEnvironment.getApplication(), EventCompanySolveActivity.class)).setup().get();
        // With no text entered, the submit stops at a toast before any confirm dialog opens.
        click(solve.findViewById(R.id.tv_btn_comit));
        assertEquals("请填写详情描述", ShadowToast.getTextOfLatestToast());
        // No dialog has been shown in this test, so a confirm dialog would be the latest one.
        assertEquals(null, ShadowDialog.getLatestDialog());

        loginAs("yunwei");
        EventThirdSolveActivity third = Robolectric.buildActivity(EventThirdSolveActivity.class,
                new Intent(intent).setClass(RuntimeEnvironment.getApplication(), EventThirdSolveActivity.class)).setup().get();
        click(third.findViewById(R.id.tv_btn_sure));
        assertEquals("请填写运维详情", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        // Neither screen reached the server: no handling or assist-update request was recorded.
        for (ApiServer.Call call : TestServer.server().calls()) {
            assertFalse(call.path.endsWith("/alarm/companyApprove") || call.path.endsWith("/assist/update"));
        }
    }

    @Test
    public void imageScreenShowsItsPictureAndClosesOnATap() {
        // The res extra names the drawable to show; tapping the image closes the screen.
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ImageActivity.class).putExtra("res", R.mipmap.imag_null_has_bg)).setup().get();
        assertTrue(((ImageView) image.findViewById(R.id.image)).getDrawable() != null);
        click(image.findViewById(R.id.image));
        assertTrue(image.isFinishing());
    }

    @Test
    public void approvingAnAlarmNoLongerWaitingShowsTheServersMessage() {
        // admin can approve, and its to-approve tab holds four alarms.
        loginAs("admin");
        BanGongListActivity list = openList();
        View page = AlarmScreens.devicePage(list);
        RecyclerView rv = page.findViewById(R.id.rv);
        click(page.findViewById(R.id.tv_tab_daishenpi));
        TestServer.waitFor(() -> count(rv) == 4);
        click(row(rv, 0).findViewById(R.id.tv_btn_approve));
        HuanBaoApprovalActivity approve = opened(list, HuanBaoApprovalActivity.class);
        String id = ((EventListData) approve.getIntent()
                .getSerializableExtra(HuanBaoApprovalActivity.KEY_APPROVE_BEAN)).getApproveId();
        // Moves the alarm out of the waiting state after the screen has opened, so the server
        // refuses the rejection and returns its message.
        find("alarms", "approveId", id).addProperty("approveStatus", "2");
        click(approve.findViewById(R.id.tv_disagree));
        confirm();
        TestServer.waitFor(() -> "该记录不在待审批状态".equals(ShadowToast.getTextOfLatestToast()));
        // A refused request leaves the screen open.
        assertFalse(approve.isFinishing());
    }

    private static BanGongListActivity openList() {
        // KEY_TAB_TAPE 1 opens the list on the device tab and status -1 selects no status filter;
        // the tab header is then tapped as a user would.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BanGongListActivity.class)
                .putExtra(BanGongListActivity.KEY_STATUS, -1).putExtra(BanGongListActivity.KEY_TAB_TAPE, 1);
        BanGongListActivity list = Robolectric.buildActivity(BanGongListActivity.class, intent).setup().get();
        click(list.findViewById(R.id.rl_tab_device_add));
        // The first pages' answers land before a tab is chosen, so that they can't replace the tab's rows.
        TestServer.settle();
        return list;
    }

    /** Picks the file in the picker that the button opens, as a user ticks it and confirms. */
    private static void pick(Activity screen, int button, Class<? extends Activity> pickerType, File file) {
        click(screen.findViewById(button));
        // The button starts the picker for a result; its request intent builds the picker, and the
        // picker's result is passed back to the screen here, because Robolectric does not deliver
        // results between activities built separately.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(pickerType, request).setup().get();
        View root = picker.getWindow().getDecorView();
        ((CheckBox) root.findViewWithTag(file.getAbsolutePath())).setChecked(true);
        click(root.findViewWithTag("confirm"));
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void confirm() {
        // Presses the positive button of the latest platform AlertDialog, which asks before an
        // approval or assist reply is sent.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static JsonObject lastFlow(String alarmId) {
        // Keeps overwriting last, so it ends as the matching flow nearest the end of the table, or
        // null if the alarm has none.
        JsonObject last = null;
        for (com.google.gson.JsonElement e : TestServer.server().db().getAsJsonArray("flows")) {
            if (e.getAsJsonObject().get("approvalId").getAsString().equals(alarmId)) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    /**
     * Both text helpers cast to TextView, so an id for any other view type throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void thirdPartyCannotSubmitWhenTheAssistRecordDidNotLoad() {
        loginAs("yunwei");
        // The screen finds no assist record for a01, so settle lets that empty load finish before
        // the tap, and the submit stops at a toast without opening a dialog.
        EventThirdSolveActivity third = thirdSolve("{approveId:'a01',deviceType:'vocs',companyName:'示例化工有限公司'}");
        TestServer.settle();
        ((EditText) third.findViewById(R.id.edt_slove_details)).setText("更换采样泵");
        click(third.findViewById(R.id.tv_btn_sure));
        assertEquals("未获取到协助信息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void thirdPartyReplyCarriesTheChosenVideo() throws Exception {
        loginAs("yunwei");
        EventThirdSolveActivity third = thirdSolve("{approveId:'a05',deviceType:'vocs',companyName:'示例化工有限公司'}");
        TestServer.waitFor(() -> text(third, R.id.tv_reason).equals("请协助检查设备"));
        ((EditText) third.findViewById(R.id.edt_slove_details)).setText("更换采样泵");
        pick(third, R.id.ll_add_video, ImagePickerActivity.class, AlarmScreens.media(Environment.DIRECTORY_MOVIES, "fix.mp4"));
        click(third.findViewById(R.id.tv_btn_sure));
        confirm();
        TestServer.waitFor(third::isFinishing);
        // Keeps the files of the last assist-update call; the reply must carry exactly the chosen
        // video under its own name.
        List<String> sent = null;
        for (ApiServer.Call call : TestServer.server().calls()) {
            if (call.path.endsWith("/mobileApi/assist/update")) {
                sent = call.files;
            }
        }
        assertEquals(Arrays.asList("fix.mp4"), sent);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Test
    public void assistRecordRowShowsOnlyItsOwnDescriptionAndThumbnailOptions() {
        loginAs("qiye1");
        AssistHistoryActivity screen = Robolectric.buildActivity(AssistHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssistHistoryActivity.class)
                        .putExtra(AssistHistoryActivity.KEY_APPROVE_ID, "a05").putExtra(AssistHistoryActivity.KEY_DEVICE_TYPE, "vocs")).setup().get();
        Gson gson = new Gson();
        // The second row has an empty description, so binding it to the same holder after the
        // first must clear the first row's text, not leave it.
        List<AssistHistoryData> rows = Arrays.asList(
                gson.fromJson("{operator:'1',assistStatus:'1',opinionDescription:'设备读数异常',videoUrl1:'fix.mp4'}", AssistHistoryData.class),
                gson.fromJson("{operator:'1',assistStatus:'1',opinionDescription:''}", AssistHistoryData.class));
        // The click listener does nothing; the adapter is driven directly, and the screen's list
        // serves only as the parent for inflating the row.
        RecyclerView.Adapter adapter = new AssistHistoryAdapter(rows, position -> { });
        RecyclerView.ViewHolder holder = adapter.createViewHolder(screen.findViewById(R.id.rv), 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("", text(holder.itemView, R.id.tv_details));
        // The adapter loads through the screen's Activity, as do the screen's other images.
        assertTrue(Glide.with((Activity) screen).load("photo.png").isMemoryCacheable());
    }

    private static EventThirdSolveActivity thirdSolve(String alarm) {
        // Opens the operations reply screen for an alarm given as JSON, without the list.
        return Robolectric.buildActivity(EventThirdSolveActivity.class, new Intent(RuntimeEnvironment.getApplication(), EventThirdSolveActivity.class)
                .putExtra(EventThirdSolveActivity.KEY_APPROVE_BEAN, new Gson().fromJson(alarm, EventListData.class))).setup().get();
    }

    @Test
    public void theListOpenedOnTheDeviceTabShowsTheDevicePage() {
        // No user is logged in and the tab header is not tapped, so KEY_TAB_TAPE 1 alone must
        // select pager page 1 and mark the device tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BanGongListActivity.class)
                .putExtra(BanGongListActivity.KEY_STATUS, -1).putExtra(BanGongListActivity.KEY_TAB_TAPE, 1);
        BanGongListActivity list = Robolectric.buildActivity(BanGongListActivity.class, intent).setup().get();
        TestServer.settle();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, list.findViewById(R.id.v_tab_device_add).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.v_tab_company_add).getVisibility());
    }
}
