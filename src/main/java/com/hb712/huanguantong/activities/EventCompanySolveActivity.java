/*
 * Shows one alarm event to a company and submits the company's response, either as handled
 * in-house or as a request for help from a third-party maintenance company. open() passes the
 * event bean in the intent, and onCreate reads it, fills the header fields and chooses between
 * showing the assist button and the assist-history row. Images collected in listImage and an
 * optional video path come back through onActivityResult. A submit click sets upLoadType,
 * compresses any images with Luban, and then upLoadImage posts the form through one of two request
 * objects. On a successful status, each request's listener opens a history screen, broadcasts the
 * event's new status and finishes this activity.
 */
package com.hb712.huanguantong.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.adapters.ChoosedImageListAdapter;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.beans.EventListData;
import com.hb712.huanguantong.broadcast.ChuLiListByIdBroadcastReceiver;
import com.hb712.huanguantong.custom.CustomRoundAngleImageView;
import com.hb712.huanguantong.custom.TitleMessageDialog;
import com.hb712.huanguantong.imagepreview.ImagePreviewActivity;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostCompanyApproveSolve;
import com.hb712.huanguantong.network.my_api.post.PostCompanyAssistSave;
import com.hb712.huanguantong.utils.FastDoubleClickUtils;
import com.hb712.huanguantong.utils.MineFileUtils;
import com.hb712.huanguantong.utils.SPUtil;
import com.hb712.huanguantong.utils.SolveEditTextScrollClash;
import com.hb712.huanguantong.utils.StringUtils;
import com.hb712.huanguantong.widget.GlideLoader;
import com.hb712.huanguantong.widget.timepicker.CustomDatePicker;
import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Submission state lives in instance fields. upLoadType must be set before upLoadImage runs,
 * because that field alone picks the endpoint.
 */
public class EventCompanySolveActivity extends BaseActivity {


    /**
     * Intent extra key under which open() stores the serializable EventListData and onCreate reads
     * it back.
     */
    public static final String KEY_APPROVE_BEAN = "key_approve_bean";

    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;//企业名称
    @BindView(R.id.tv_address_point_name)
    TextView tvAddressPointName;//地址点位名称
    @BindView(R.id.tv_time)
    TextView tvTime;//数据时间
    @BindView(R.id.edt_reason)
    EditText edtReason;//处理情况说明
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rl_video_preview)
    RelativeLayout rlVideoPreview;
    @BindView(R.id.iv_video)
    CustomRoundAngleImageView ivVideo;
    @BindView(R.id.tv_delete_video)
    TextView tvDeleteVideo;
    @BindView(R.id.ll_assist_list)
    LinearLayout llAssistList;
    @BindView(R.id.tv_assist_status)
    TextView tvAssistStatus;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.edt_slove_details)
    EditText edtSloveDetails;
    @BindView(R.id.tv_btn_third)
    TextView tvBtnThird;
    @BindView(R.id.tv_slove_time)
    TextView tvSloveTime;
    @BindView(R.id.tv_slove_end_time)
    TextView tvSloveEndTime;
    @BindView(R.id.ll_choose_solve_time)
    LinearLayout llChooseSolveTime;
    @BindView(R.id.tv_slove_user)
    TextView tvSloveUser;
    /**
     * Cap on attached images. The add-image click refuses when the list already holds this many,
     * and otherwise asks the selector only for the free slots.
     */
    private final int MAX_COUNT_IMAGE = 3;
    /**
     * Event being handled, read from the intent in onCreate. Its approve id and device type go
     * into either submission and into the status broadcast.
     */
    private EventListData approveBean;


    /**
     * Local paths of the chosen images. The list is shared with imageListAdapter, so each change
     * here is followed by notifyDataSetChanged.
     */
    private List<String> listImage = new ArrayList<>();
    private ChoosedImageListAdapter imageListAdapter;

    /**
     * Path returned by the video picker, and the file that gets uploaded. An empty value means no
     * video, and upLoadImage then sends an empty video list.
     */
    private String videoPath = "";
    /**
     * Path of the local copy made by MineFileUtils.copyFile. It is used only for playback in
     * VideoActivity and is cleared together with videoPath.
     */
    private String showVideoPath = "";

    /**
     * Request codes that onActivityResult uses to tell an image selection from a video selection.
     */
    public static final int REQUEST_CODE_CHOOSE_PIC = 1001;
    public static final int REQUEST_CODE_CHOOSE_VIDEO = 1002;
    /**
     * Both pickers are limited to times from 1900-01-01 00:00 up to the moment initTimePicker ran.
     */
    CustomDatePicker solveTimePicker, endTimePicker; // 日期选择器

    //选择的处理时间
    private String showPickerChoosedTime;
    //选择的结束时间
    private String showPickerChoosedEndTime;
    //当前时间
    private String showPickerEndTime;
    /**
     * Request objects created once in onCreate and reused. addParams is called on them again for
     * every submission.
     */
    PostCompanyApproveSolve postCompanyApproveSolve;
    PostCompanyAssistSave postCompanyAssistSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_company_up_details);
        // Binding must follow setContentView so that the @BindView fields are set before initData
        // and the listeners below touch them.
        ButterKnife.bind(this);
        setTitleName("企业处理事件");
        setTitleRightText("审批记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads approveBean when tapped, so it sees the value assigned from the intent
                // further down.
                ApprovalHistoryActivity.open(context, approveBean);
            }
        });
        approveBean = (EventListData) getIntent().getSerializableExtra(KEY_APPROVE_BEAN);
        if (approveBean != null) {
            initData();
            // Any status other than "0" hides the request-assist button and shows the assist
            // history row instead.
            if (approveBean.getAssistStatus().equals("0")) {//运维公司协助状态：0无状态 1协助中 2协助完毕
                llAssistList.setVisibility(View.GONE);
                tvBtnThird.setVisibility(View.VISIBLE);
            } else {
                tvBtnThird.setVisibility(View.GONE);
                llAssistList.setVisibility(View.VISIBLE);
            }
            // Values outside "0", "1" and "2" leave the status text as the layout set it.
            switch (approveBean.getAssistStatus()) {
                case "0":
                    tvAssistStatus.setText("");
                    break;
                case "1":
                    tvAssistStatus.setText("运维公司协助中");
                    break;
                case "2":
                    tvAssistStatus.setText("运维公司协助完毕");
                    break;
            }
        }
        edtReason.setOnTouchListener(new SolveEditTextScrollClash(edtReason));
        edtSloveDetails.setOnTouchListener(new SolveEditTextScrollClash(edtSloveDetails));
        postCompanyApproveSolve = new PostCompanyApproveSolve();
        postCompanyAssistSave = new PostCompanyAssistSave();
        // initTimePicker fills tvSloveTime with the current minute, so approveTime has a value
        // even if the user never opens the picker.
        initTimePicker();
        initRv();
    }

    /**
     * Builds the point name as HTML: the device name followed by a bold colored label for the
     * device type. For example, type "door" with device name A1 renders as A1 followed by the
     * door-sensor label. An unknown type leaves the string empty, so the field shows nothing, not
     * even the device name.
     */
    private void initData() {
        tvFactoryName.setText(approveBean.getCompanyName());
        String addressPointName = "";
        switch (approveBean.getDeviceType()) {
            case "vocs":
                addressPointName = approveBean.getDeviceName() + "<b><font color=\"#F81C1E\">(VOC设备)</font></b>";
                break;
            case "cems":
                addressPointName = approveBean.getDeviceName() + "<b><font color=\"#F81C1E\">(cems设备)</font></b>";
                break;
            case "bound":
                addressPointName = approveBean.getDeviceName() + "<b><font color=\"#F81C1E\">(空气站)</font></b>";
                break;
            case "door":
                addressPointName = approveBean.getDeviceName() + "<b><font color=\"#F81C1E\">(门磁设备)</font></b>";
                break;
            case "kwh":
                addressPointName = approveBean.getDeviceName() + "<b><font color=\"#F81C1E\">(电量设备)</font></b>";
                break;
            default:
                break;
        }
        tvAddressPointName.setText(Html.fromHtml(addressPointName));
        tvTime.setText(approveBean.getDataTime());
        // Operator name comes from the login name stored through SPUtil, with an empty default.
        tvSloveUser.setText(SPUtil.get(context, "key_login_user_name", "").toString());
    }

    /**
     * Entry point for callers. The bean travels as a Serializable intent extra under
     * KEY_APPROVE_BEAN.
     */
    public static void open(Context context, EventListData approveBean) {
        Intent intent = new Intent();
        intent.setClass(context, EventCompanySolveActivity.class);
        intent.putExtra(KEY_APPROVE_BEAN, approveBean);
        context.startActivity(intent);
    }

    /**
     * Horizontal strip of the chosen images. The adapter works on listImage itself, so a delete
     * removes the path from the same list that is later compressed and uploaded. A tap opens the
     * preview at that position.
     */
    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(manager);
        imageListAdapter = new ChoosedImageListAdapter(listImage, true, new ChoosedImageListAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                ImagePreviewActivity.open(context, listImage, position);
            }

            @Override
            public void onItemDelete(int position) {
                listImage.remove(position);
                imageListAdapter.notifyDataSetChanged();
            }
        });
        rvImage.setAdapter(imageListAdapter);
    }

    @OnClick({R.id.rl_btn_left, R.id.tv_delete_video, R.id.rl_video_preview, R.id.ll_add_image, R.id.ll_add_video, R.id.ll_choose_solve_time, R.id.ll_choose_end_time, R.id.tv_btn_comit, R.id.tv_btn_third, R.id.ll_assist_list})
    public void onClick(View view) {
        // Ignores the click when FastDoubleClickUtils reports a rapid repeat, so one quick double
        // tap does not open two pickers or dialogs.
        if (FastDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_btn_left:
                finish();
                break;
            case R.id.ll_add_image:
                if (listImage.size() == MAX_COUNT_IMAGE) {
                    toShortToast("最多选择" + MAX_COUNT_IMAGE + "张图片");
                    return;
                }
                // Asks only for the remaining slots. With MAX_COUNT_IMAGE at 3 and 2 images held,
                // setMaxSelectCount receives 1.
                ImageSelector.builder().useCamera(true).setSingle(false).setMaxSelectCount(MAX_COUNT_IMAGE - listImage.size()).canPreview(true).start(this, REQUEST_CODE_CHOOSE_PIC); // 打开相册
                break;
            case R.id.ll_add_video:
                // Video picker restricted to a single video item. Its result returns under
                // REQUEST_CODE_CHOOSE_VIDEO.
                ImagePicker.getInstance().setTitle("选择视频").showCamera(false).showImage(false).showVideo(true).filterGif(false).setMaxCount(1).setSingleType(true).setImageLoader(new GlideLoader()).start(context, REQUEST_CODE_CHOOSE_VIDEO);
                break;
            case R.id.tv_delete_video:
                // Clearing both paths means the next upload sends no video file and playback has
                // nothing to open.
                videoPath = "";
                showVideoPath = "";
                rlVideoPreview.setVisibility(View.GONE);
                break;
            case R.id.ll_choose_solve_time:
                // Each picker reopens at the last time chosen in it, which is initially the time
                // initTimePicker ran.
                solveTimePicker.show(showPickerChoosedTime);
                break;
            case R.id.ll_choose_end_time:
                endTimePicker.show(showPickerChoosedEndTime);
                break;
            case R.id.rl_video_preview:
                VideoActivity.open(context, showVideoPath);
                break;
            //企业内部处理完成
            case R.id.tv_btn_comit:
                // The description field is required on both submit paths. The details field is
                // sent without any check.
                if (TextUtils.isEmpty(edtReason.getText().toString())) {
                    toShortToast("请填写详情描述");
                    return;
                }

                new TitleMessageDialog(context, "提示", "确定提交？", "确定", "取消") {

                    @Override
                    public void btn1Click() {
                        showLoadingDialog("正在提交...");
                        dismiss();
                        // upLoadType is set before the upload starts because upLoadImage reads it,
                        // possibly later from a compression callback, to choose the endpoint.
                        upLoadType="0";
                        // With no images, compression is skipped and an empty file list is posted
                        // directly.
                        if (listImage.size() > 0) {
                            luBanImage(listImage);
                        } else {
                            upLoadImage(new ArrayList<File>());
                        }
                    }

                    @Override
                    public void btn2Click() {
                        dismiss();
                    }
                }.show();
                break;
            case R.id.ll_assist_list:
                // Opens the assist history for this event, identified by its approve id and device
                // type.
                AssistHistoryActivity.open(context, approveBean.getApproveId(), approveBean.getDeviceType());
                break;
            //企业内部无法处理,进行协助
            case R.id.tv_btn_third:
                if (TextUtils.isEmpty(edtReason.getText().toString())) {
                    toShortToast("请填写详情描述");
                    return;
                }

                new TitleMessageDialog(context, "提示", "确定提交至三方运维协助？", "确定", "取消") {

                    @Override
                    public void btn1Click() {
                        showLoadingDialog("正在提交...");
                        // Same flow as the in-house branch, but type "1" sends the form to the
                        // assist-save endpoint.
                        upLoadType="1";
                        if (listImage.size() > 0) {
                            luBanImage(listImage);
                        } else {
                            upLoadImage(new ArrayList<File>());
                        }
                        dismiss();
                    }

                    @Override
                    public void btn2Click() {
                        dismiss();
                    }
                }.show();
                break;
            default:
                break;
        }
    }

    /**
     * Compresses the chosen images and starts the upload once. That happens only when the number
     * of results equals the number of input paths. Files of 100 KB or less are not compressed, and
     * empty or .gif paths are excluded by the filter. Any compression error closes the loading
     * dialog with a message, and nothing is uploaded.
     */
    private void luBanImage(final List<String> listImage) {
        // Results build up here across separate onSuccess callbacks. A new list is made for each
        // call, so files from an earlier submission are never mixed in.
        final List<File> listFile = new ArrayList<>();
        Luban.with(context).load(listImage).ignoreBy(100)//忽略的图片大小（单位：kb）
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false for a path keeps it out of compression, as Luban's
                        // CompressionPredicate defines.
                        return !(StringUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })//自定义过滤规则
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        listFile.add(file);
                        // Example: with 3 chosen images, the third successful callback triggers
                        // the one upload, and the first two only add their files.
                        if (listFile.size() == listImage.size()) {
                            upLoadImage(listFile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoadingDialog();
                        toShortToast("图片压缩失败");
                    }
                }).launch();
    }

    // 上传类型：0 企业处理完毕，1 提交运维公司协助
    private String upLoadType="";
    /**
     * Posts the form for the current upLoadType. Both branches send the same values under
     * different parameter names: event id, device type, user id, description, details and the
     * chosen time. The time's yyyy-MM-dd HH:mm text gets ":00" appended, which turns it into
     * yyyy-MM-dd HH:mm:ss.
     */
    private void upLoadImage(List<File> fileList) {
        List<File> fileListVideo = new ArrayList<>();
        // Zero or one video file, built from videoPath (the picker's original path), not from the
        // local copy.
        if (!TextUtils.isEmpty(videoPath)) {
            fileListVideo.add(new File(videoPath));
        }
        switch (upLoadType){
            case "0"://给企业的接口
                postCompanyApproveSolve.addParams("taskId", approveBean.getApproveId());
                postCompanyApproveSolve.addParams("deviceType", approveBean.getDeviceType());
                postCompanyApproveSolve.addParams("userId", SPUtil.getUserId());
                postCompanyApproveSolve.addParams("approveText", edtReason.getText().toString());
                postCompanyApproveSolve.addParams("approveDescription", edtSloveDetails.getText().toString());
                postCompanyApproveSolve.addParams("approveTime", tvSloveTime.getText().toString() + ":00");
                postCompanyApproveSolve.postImageAndVideo(companyApproveListener, fileList, fileListVideo);
                break;
            case "1"://给运维公司保存的接口
                postCompanyAssistSave.addParams("approvalId", approveBean.getApproveId());
                postCompanyAssistSave.addParams("approvalType", approveBean.getDeviceType());
                postCompanyAssistSave.addParams("userId", SPUtil.getUserId());
                postCompanyAssistSave.addParams("opinion", edtReason.getText().toString());
                postCompanyAssistSave.addParams("opinionDescription", edtSloveDetails.getText().toString());
                postCompanyAssistSave.addParams("opinionTime", tvSloveTime.getText().toString() + ":00");
                postCompanyAssistSave.postImageAndVideo(companyAssistSaveListener, fileList, fileListVideo);
                break;
        }
    }

    /**
     * Result handler for the in-house submission. apiUtil.mStatus decides between the success path
     * and showing the server's message, and the loading dialog is closed either way.
     */
    ApiListener companyApproveListener = new ApiListener() {
        @Override
        public void success(ApiUtil apiUtil) {
            if (apiUtil.mStatus) {
                toShortToast("上传成功");
                String msg = "";
                switch (approveBean.getDeviceType()) {
                    case "vocs":
                        msg =  "设备类型：VOC设备\r\n报警项目：" + approveBean.getThingName() + "\r\n报警数值：" + approveBean.getValue();
                        break;
                    case "cems":
                        msg =  "设备类型：cems\r\n报警项目：" + approveBean.getThingName() + "\r\n报警数值：" + approveBean.getValue();
                        break;
                    case "bound":
                        msg =  "设备类型：空气站\r\n报警项目：" + approveBean.getThingName() + "\r\n报警数值：" + approveBean.getValue();
                        break;
                    case "door":
                        String doorState = "";
                        switch (approveBean.getValue()){
                            case "21":
                                doorState = "开门";
                                break;
                            case "22":
                                doorState = "关门";
                                break;
                            default:
                                break;
                        }
                        msg =  "设备类型：门磁设备\r\n报警类型：" +doorState +"报警";
                        break;
                    case "kwh":
                        msg =  "设备类型：电量设备\r\n报警数值：" + approveBean.getValue()+"kwh";
                        break;
                    default:
                        break;
                }
                // A successful submission moves the user to the approval history and closes this
                // screen.
                ApprovalHistoryActivity.open(EventCompanySolveActivity.this.context, approveBean);
                // Notifies ChuLiListByIdBroadcastReceiver listeners that this event's
                // "approva_operator_status" is now "1".
                ChuLiListByIdBroadcastReceiver.sendBoardcast(context, 2, approveBean.getApproveId(), "approva_operator_status", "1");
                EventCompanySolveActivity.this.finish();
            } else {
                toShortToast(apiUtil.msg);
            }
            // Placed after the status branch so the dialog closes on both outcomes. failrure
            // closes it before showing the message.
            stopLoadingDialog();
        }

        @Override
        public void failrure(ApiUtil apiUtil) {
            stopLoadingDialog();
            toShortToast(apiUtil.msg);
        }
    };

    /**
     * Result handler for the assist request. On success it opens the assist history rather than
     * the approval history.
     */
    ApiListener companyAssistSaveListener = new ApiListener() {
        @Override
        public void success(ApiUtil apiUtil) {
            if (apiUtil.mStatus) {
                toShortToast("上传成功");
                AssistHistoryActivity.open(context, approveBean.getApproveId(), approveBean.getDeviceType());
                // Broadcasts "approva_assist_status" as "1" for this event, so list screens can
                // reflect the pending assistance.
                ChuLiListByIdBroadcastReceiver.sendBoardcast(context, 2, approveBean.getApproveId(), "approva_assist_status", "1");
                EventCompanySolveActivity.this.finish();
            } else {
                toShortToast(apiUtil.msg);
            }
            stopLoadingDialog();
        }

        @Override
        public void failrure(ApiUtil apiUtil) {
            stopLoadingDialog();
            toShortToast(apiUtil.msg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image results are appended without checking resultCode, using the selector's
        // "select_result" list. Their count was already limited when the selector was opened.
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_PIC:
                if (data != null) {
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    if (images != null && images.size() > 0) {
                        listImage.addAll(images);
                        imageListAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case REQUEST_CODE_CHOOSE_VIDEO://选择的视频
                // A newly picked video replaces any earlier one. The original path drives the
                // upload and thumbnail, and the copy drives playback.
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getStringArrayListExtra("selectItems") != null && data.getStringArrayListExtra("selectItems").size() > 0) {
                        videoPath = data.getStringArrayListExtra("selectItems").get(0);//videoPath 为视频路径
                        showVideoPath = MineFileUtils.copyFile(context, videoPath).toString();//视频拷贝到本地
                        rlVideoPreview.setVisibility(View.VISIBLE);
                        // Loads the thumbnail from the original video path. The same placeholder
                        // image appears while loading and on failure.
                        Glide.with(context).load(videoPath).error(R.mipmap.imag_null_has_bg).placeholder(R.mipmap.imag_null_has_bg).into(ivVideo);
                    }
                }
                break;
        }
    }

    /**
     * Starts both displayed times at the current minute in yyyy-MM-dd HH:mm, the format that
     * upLoadImage extends with seconds. Both pickers use that same moment as their upper bound, so
     * no future time can be chosen.
     */
    private void initTimePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        showPickerEndTime = sdf.format(new Date());
        showPickerChoosedTime = sdf.format(new Date());
        showPickerChoosedEndTime = sdf.format(new Date());
        tvSloveTime.setText(showPickerEndTime);
        tvSloveEndTime.setText(showPickerChoosedEndTime);

        solveTimePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picked time updates both the label read at upload and the value this picker
                // reopens at.
                tvSloveTime.setText(time);
                showPickerChoosedTime = time;
            }
        }, "1900-01-01 00:00", showPickerEndTime);
        solveTimePicker.showSpecificTime(true); // 显示时和分
        solveTimePicker.setIsLoop(false); // 不允许循环滚动

        endTimePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Keeps the label and the reopen value of the end-time picker in step, as the
                // solve-time picker does.
                tvSloveEndTime.setText(time);
                showPickerChoosedEndTime = time;
            }
        }, "1900-01-01 00:00", showPickerEndTime);
        endTimePicker.showSpecificTime(true); // 显示时和分
        endTimePicker.setIsLoop(false); // 不允许循环滚动
    }
}
