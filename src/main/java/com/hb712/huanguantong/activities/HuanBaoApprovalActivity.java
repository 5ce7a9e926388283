/*
 * Shows one event for an approval decision and sends that decision to the server. onCreate reads
 * the EventListData passed in by open() and fills the fixed fields. initData then requests the
 * company's handling record, and when that record reports a completed assist it chains a second
 * request for the assist details. The photo lists are shared between those response callbacks and
 * the RecyclerView adapters built in initRv. The agree and disagree buttons confirm through a
 * dialog, then upLoadData posts the choice with the picked time; a successful reply opens the
 * approval history, broadcasts the new status and closes the screen.
 */
package com.hb712.huanguantong.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.adapters.ChoosedImageListAdapter;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.beans.AppovalHistoryData;
import com.hb712.huanguantong.beans.AssistHistoryData;
import com.hb712.huanguantong.beans.EventListData;
import com.hb712.huanguantong.broadcast.ChuLiListByIdBroadcastReceiver;
import com.hb712.huanguantong.custom.CustomRoundAngleImageView;
import com.hb712.huanguantong.imagepreview.ImagePreviewActivity;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostCompanyApprovalData;
import com.hb712.huanguantong.network.my_api.post.PostHuanBaoJuApprove;
import com.hb712.huanguantong.network.my_api.post.PostThirdAssistData;
import com.hb712.huanguantong.utils.SPUtil;
import com.hb712.huanguantong.utils.SolveEditTextScrollClash;
import com.hb712.huanguantong.widget.timepicker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 *   desc   : 环保局审批页面
 */
public class HuanBaoApprovalActivity extends BaseActivity {
    /**
     * Intent extra key: open() stores the EventListData under it and onCreate reads it back with
     * getSerializableExtra.
     */
    public static final String KEY_APPROVE_BEAN = "key_approve_bean";
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_approval_user)
    TextView tvApprovalUser;
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;
    @BindView(R.id.tv_address_point_name)
    TextView tvAddressPointName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_slove_user)
    TextView tvSloveUser;
    @BindView(R.id.tv_slove_time)
    TextView tvSloveTime;
    @BindView(R.id.tv_slove_details)
    TextView tvSloveDetails;
    @BindView(R.id.tv_assist_status)
    TextView tvAssistStatus;
    @BindView(R.id.edt_approvel_details)
    EditText edtApprovelDetails;
    @BindView(R.id.tv_approval_time)
    TextView tvApprovalTime;
    @BindView(R.id.ll_choose_approval_time)
    LinearLayout llChooseApprovalTime;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_disagree)
    TextView tvDisagree;
    @BindView(R.id.iv_video)
    CustomRoundAngleImageView ivVideo;
    @BindView(R.id.rl_video_preview)
    RelativeLayout rlVideoPreview;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rv_assist_image)
    RecyclerView rvAssistImage;
    @BindView(R.id.ll_assist_info)
    LinearLayout llAssistIndo;
    @BindView(R.id.tv_assist_time)
    TextView tvAssistTime;
    @BindView(R.id.tv_assist_user)
    TextView tvAssistUser;
    @BindView(R.id.tv_assist_info)
    TextView tvAssistInfo;
    @BindView(R.id.ll_add_file)
    LinearLayout llAddFile;
    /**
     * Adapter over listImage, the company's handling photos; created in initRv and refreshed from
     * the company-record callback in initData.
     */
    private ChoosedImageListAdapter imageListAdapter;
    /**
     * Adapter over listImageAssist, the assist photos, which are fetched only when the record's
     * assist status is "2".
     */
    private ChoosedImageListAdapter imageListAdapterAssist;

    /**
     * Event under review; the approval post, both record requests and the history screen all take
     * its approve id and device type.
     */
    private EventListData approveBean;
    /**
     * These request objects are created once in onCreate and reused, so every call to upLoadData
     * adds its params to the same postHuanBaoJuApprove.
     */
    private PostHuanBaoJuApprove postHuanBaoJuApprove;
    /**
     * Both lists are passed to their adapters as the backing data, so callbacks change them in
     * place and then call notifyDataSetChanged.
     */
    private List<String> listImage = new ArrayList<>();
    private List<String> listImageAssist = new ArrayList<>();
    /**
     * Set by the company-record reply and null until it arrives; the video preview click does
     * nothing while it is null.
     */
    private AppovalHistoryData appovalHistoryData;
    private AssistHistoryData assistHistoryData;
    private PostCompanyApprovalData postCompanyApprovalData;
    private PostThirdAssistData postThirdAssistData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_jing_solve_approval);
        ButterKnife.bind(this);
        setTitleName("事件审批");
        // Right title button opens the approval history for the same event; it reads approveBean,
        // which is assigned further down in onCreate.
        setTitleRightText("审批记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String deviceStr = "";
                switch (approveBean.getDeviceType()) {
                    case "vocs":
                        deviceStr = "设备类型：VOC设备\r\n报警项目：" + approveBean.getThingName() + "\r\n报警数值：" + approveBean.getValue();
                        break;
                    case "kwh":
                        deviceStr = "设备类型：电量设备\r\n报警数值：" + approveBean.getValue() + "kwh";
                        break;
                    case "bound":
                        deviceStr = "设备类型：空气站\r\n报警项目：" + approveBean.getThingName() + "\r\n报警数值：" + approveBean.getValue();
                        break;
                    case "cems":
                        deviceStr = "设备类型：cems\r\n报警项目：" + approveBean.getThingName() + "\r\n报警数值：" + approveBean.getValue();
                        break;
                    case "door":
                        deviceStr = "设备类型：门磁设备\r\n报警类型：" + (approveBean.getValue().equals("21") ? "开门" : (approveBean.getValue().equals("22") ? "关门" : "")) + "报警";
                        break;
                    default:
                }
                ApprovalHistoryActivity.open(context, approveBean);
            }
        });
        // The requests are built before initData runs, because initData posts through
        // postCompanyApprovalData and its reply may post through postThirdAssistData.
        postHuanBaoJuApprove = new PostHuanBaoJuApprove();
        postCompanyApprovalData = new PostCompanyApprovalData();
        postThirdAssistData = new PostThirdAssistData();
        // Null when the screen starts without the extra; in that case initData is skipped, the
        // record fields stay empty and no request is sent.
        approveBean = (EventListData) getIntent().getSerializableExtra(KEY_APPROVE_BEAN);
        if (approveBean != null) {
            initData();

        }

        edtApprovelDetails.setOnTouchListener(new SolveEditTextScrollClash(edtApprovelDetails));

        // initTimePicker must run before the time row can be tapped, since that click calls
        // approvalTimePicker.show; initRv creates the adapters that the initData replies notify.
        initTimePicker();
        initRv();
    }

    /**
     * Approval time picker, built in initTimePicker.
     */
    CustomDatePicker approvalTimePicker;
    /**
     * Upper bound passed to the picker: the current minute at the time the screen opened.
     */
    private String showPickerEndTime;
    /**
     * Time the picker opens on. It starts at the current minute and follows each pick, so
     * reopening the picker shows the last choice.
     */
    private String showPickerChoosedTime;

    @OnClick({R.id.tv_agree, R.id.rl_btn_left, R.id.rl_video_preview, R.id.tv_disagree, R.id.ll_choose_approval_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_approval_time:
                approvalTimePicker.show(showPickerChoosedTime);
                break;
            case R.id.rl_btn_left:
                finish();
                break;
            case R.id.rl_video_preview:
                // The video path is known only after the company record has loaded; initData also
                // shows the video row only when that record has a video URL.
                if (appovalHistoryData != null) {
                    // The record holds a relative path, so BASE_IMAGE_URL is prefixed here, the
                    // same way as for the thumbnail in initData.
                    VideoActivity.open(context, NetConfig.BASE_IMAGE_URL + appovalHistoryData.getVideoUrl1());
                }

                break;
            case R.id.tv_agree:
                // The decision is posted only from the positive button; cancel just closes the
                // dialog.
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("确定审批通过?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                upLoadData(true);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.tv_disagree:
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("确定审批不通过?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                upLoadData(false);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

                break;
            default:
        }
    }

    /**
     * Last choice sent, read by the shared response listener when it builds the broadcast.
     */
    private boolean agree = true;

    /**
     * Stores the choice in the field first, so the shared listener broadcasts the same status once
     * the reply arrives.
     */
    private void upLoadData(boolean agree) {
        this.agree = agree;
        postHuanBaoJuApprove.addParams("taskId", approveBean.getApproveId());
        postHuanBaoJuApprove.addParams("deviceType", approveBean.getDeviceType());
        postHuanBaoJuApprove.addParams("userId", SPUtil.getUserId());
        postHuanBaoJuApprove.addParams("approveText", edtApprovelDetails.getText().toString());
        // The picker text has minute precision (yyyy-MM-dd HH:mm), and ":00" adds the seconds, so
        // a picked 14:30 is sent as 14:30:00.
        postHuanBaoJuApprove.addParams("approveTime", tvApprovalTime.getText().toString() + ":00");
        // Status codes: agree sends "2" and disagree sends "3"; the broadcast on success repeats
        // the same code.
        postHuanBaoJuApprove.addParams("approveStatus", agree ? "2" : "3");
        postHuanBaoJuApprove.post(huanbaoApproveListener);
    }

    /**
     * One listener is shared by every approval post; it reads the agree field instead of taking
     * the choice as a parameter.
     */
    private ApiListener huanbaoApproveListener = new ApiListener() {
        @Override
        public void success(ApiUtil util) {
            // mStatus false means the server answered but refused; its message is shown and the
            // screen stays open, so the user can submit again.
            if (util.mStatus) {
                toShortToast("审批成功");
                switch (approveBean.getDeviceType()) {
                    case "vocs":
                        String msg1 = "设备类型：VOC设备\r\n报警项目：" + approveBean.getThingName() + "\r\n报警数值：" + approveBean.getValue();
                        break;
                    case "kwh":
                        String msg2 = "设备类型：电量设备\r\n报警数值：" + approveBean.getValue() + "kwh";
                        break;
                    case "bound":
                        String msg3 = "设备类型：空气站\r\n报警项目：" + approveBean.getThingName() + "\r\n报警数值：" + approveBean.getValue();
                        break;
                    case "cems":
                        String msg4 = "设备类型：cems\r\n报警项目：" + approveBean.getThingName() + "\r\n报警数值：" + approveBean.getValue();
                        break;
                    case "door":
                        String msg5 = "设备类型：门磁设备\r\n报警类型：" + (approveBean.getValue().equals("21") ? "开门" : (approveBean.getValue().equals("22") ? "关门" : "")) + "报警";
                        break;
                    default:
                }

                // On success the steps run in this order: open the history for this event,
                // broadcast the new status, then close this screen.
                ApprovalHistoryActivity.open(context, approveBean);
                // Broadcast payload: type 2, the approve id, the key "approva_operator_status" and
                // the status code that was posted.
                ChuLiListByIdBroadcastReceiver.sendBoardcast(context, 2, approveBean.getApproveId(), "approva_operator_status", agree ? "2" : "3");
                finish();
            } else {
                toShortToast(util.msg);
            }
        }

        @Override
        public void failrure(ApiUtil util) {
            // Transport failure: the loading dialog is stopped and the error message shown, and
            // the screen stays open.
            stopLoadingDialog();
            toShortToast(util.msg);
        }
    };

    /**
     * Fills the fields known from the event bean, then asks for the company's handling record and
     * lets its reply fill the rest.
     */
    private void initData() {
        // Approver and handler both start with the logged-in user name from SPUtil; the handler is
        // replaced by getOpinionName once the record arrives.
        tvApprovalUser.setText(SPUtil.get(context, "key_login_user_name", "").toString());
        tvFactoryName.setText(approveBean.getCompanyName());
        String addressPoint = "";
        // The device type selects a bold red label appended to the device name; an unlisted type
        // leaves addressPoint empty, so the row shows nothing.
        switch (approveBean.getDeviceType()) {
            case "vocs":
                addressPoint = approveBean.getDeviceName() + "<b><font color=\"#F81C1E\">(VOC设备)</font></b>";
                break;
            case "kwh":
                addressPoint = approveBean.getDeviceName() + "<b><font color=\"#F81C1E\">(电量设备)</font></b>";
                break;
            case "bound":
                addressPoint = approveBean.getDeviceName() + "<b><font color=\"#F81C1E\">(空气站)</font></b>";
                break;
            case "cems":
                addressPoint = approveBean.getDeviceName() + "<b><font color=\"#F81C1E\">(cems设备)</font></b>";
                break;
            case "door":
                addressPoint = approveBean.getDeviceName() + "<b><font color=\"#F81C1E\">(门磁设备)</font></b>";
                break;
            default:
        }
        // Html.fromHtml turns the b/font markup into styled text rather than showing the tags.
        tvAddressPointName.setText(Html.fromHtml(addressPoint));
        tvTime.setText(approveBean.getDataTime());

        //请求信息
        tvSloveUser.setText(SPUtil.get(context, "key_login_user_name", "").toString());

        // The company record is looked up by the event's approve id and device type.
        postCompanyApprovalData.setParams(approveBean.getApproveId(), approveBean.getDeviceType());
        postCompanyApprovalData.post(new ApiListener() {
            @Override
            public void success(ApiUtil util) {
                appovalHistoryData = ((PostCompanyApprovalData) util).mResponse;
                // A reply with no record leaves every field as set above.
                if (appovalHistoryData != null) {
                    tvSloveUser.setText(appovalHistoryData.getOpinionName());
                    tvSloveTime.setText(appovalHistoryData.getOpinionTime());
                    tvSloveDetails.setText(appovalHistoryData.getOpinionDescription());
                    tvReason.setText(appovalHistoryData.getOpinion());
                    // Cleared before refilling so a repeated reply cannot duplicate photos; each
                    // of the three URLs is added only if non-empty, so the list holds 0 to 3
                    // entries.
                    listImage.clear();
                    if (!TextUtils.isEmpty(appovalHistoryData.getImageUrl1())) {
                        listImage.add(NetConfig.BASE_IMAGE_URL + appovalHistoryData.getImageUrl1());
                    }
                    if (!TextUtils.isEmpty(appovalHistoryData.getImageUrl2())) {
                        listImage.add(NetConfig.BASE_IMAGE_URL + appovalHistoryData.getImageUrl2());
                    }
                    if (!TextUtils.isEmpty(appovalHistoryData.getImageUrl3())) {
                        listImage.add(NetConfig.BASE_IMAGE_URL + appovalHistoryData.getImageUrl3());
                    }
                    imageListAdapter.notifyDataSetChanged();
                    if (!TextUtils.isEmpty(appovalHistoryData.getVideoUrl1())) {
                        llVideo.setVisibility(View.VISIBLE);
                        RequestOptions options = new RequestOptions();
                        // frame(1000000) asks Glide for the video frame at 1,000,000 microseconds,
                        // that is one second in; the memory cache is skipped while all results are
                        // kept in the disk cache.
                        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).frame(1000000).centerCrop();
                        Glide.with(context).load(NetConfig.BASE_IMAGE_URL + appovalHistoryData.getVideoUrl1()).apply(options).placeholder(R.mipmap.imag_null_has_bg).error(R.mipmap.imag_null_has_bg).into(ivVideo);
                    } else {
                        llVideo.setVisibility(View.GONE);
                    }

                    // Hidden by default. Only status "2" shows it; an empty or unlisted status
                    // leaves it hidden and tvAssistStatus unchanged.
                    llAssistIndo.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(appovalHistoryData.getAssistStatus())) {
                        switch (appovalHistoryData.getAssistStatus()) {
                            case "0":
                                tvAssistStatus.setText("无需运维协助");
                                llAssistIndo.setVisibility(View.GONE);
                                break;
                            case "1":
                                tvAssistStatus.setText("运维协助中");
                                llAssistIndo.setVisibility(View.GONE);
                                break;
                            case "2":
                                tvAssistStatus.setText("运维协助完成");
                                llAssistIndo.setVisibility(View.VISIBLE);
                                // The second request uses the approval id from the company record,
                                // not the event bean's id, and runs only when the assist is
                                // complete.
                                postThirdAssistData.setParams(appovalHistoryData.getApprovalId(), approveBean.getDeviceType());
                                postThirdAssistData.post(new ApiListener() {
                                    @Override
                                    public void success(ApiUtil util) {
                                        assistHistoryData = ((PostThirdAssistData) util).mResponse;
                                        if (assistHistoryData != null) {
                                            tvAssistTime.setText(assistHistoryData.getAssistTime());
                                            tvAssistUser.setText(assistHistoryData.getAssistUserName());
                                            tvAssistInfo.setText(assistHistoryData.getAssist());

                                            // Same 0 to 3 rule as the company photos: an empty URL
                                            // is skipped and each present one gets the
                                            // BASE_IMAGE_URL prefix.
                                            if (!TextUtils.isEmpty(assistHistoryData.getAssistImage1())) {
                                                listImageAssist.add(NetConfig.BASE_IMAGE_URL + assistHistoryData.getAssistImage1());
                                            }
                                            if (!TextUtils.isEmpty(assistHistoryData.getAssistImage2())) {
                                                listImageAssist.add(NetConfig.BASE_IMAGE_URL + assistHistoryData.getAssistImage2());
                                            }
                                            if (!TextUtils.isEmpty(assistHistoryData.getAssistImage3())) {
                                                listImageAssist.add(NetConfig.BASE_IMAGE_URL + assistHistoryData.getAssistImage3());
                                            }
                                            imageListAdapterAssist.notifyDataSetChanged();
                                        }

                                    }

                                    @Override
                                    public void failrure(ApiUtil util) {

                                    }
                                });
                                break;
                        }

                    }


                }


            }

            @Override
            public void failrure(ApiUtil util) {

            }
        });


    }


    /**
     * Entry point for other screens: the event goes in as a Serializable extra under
     * KEY_APPROVE_BEAN, and onCreate reads it back.
     */
    public static void open(Context context, EventListData bean) {
        Intent intent = new Intent();
        intent.setClass(context, HuanBaoApprovalActivity.class);
        intent.putExtra(KEY_APPROVE_BEAN, bean);
        context.startActivity(intent);
    }


    /**
     * 时间选择
     */
    private void initTimePicker() {

        // The same minute-precision pattern formats the end bound, the start value and the label,
        // so the label matches what the picker returns; Locale.CHINA keeps the format fixed
        // whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        showPickerEndTime = sdf.format(new Date());
        showPickerChoosedTime = sdf.format(new Date());
        tvApprovalTime.setText(showPickerEndTime);
        // Each pick updates both the visible label, which upLoadData reads, and
        // showPickerChoosedTime, which the next show call opens on.
        approvalTimePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvApprovalTime.setText(time);

                showPickerChoosedTime = time;

            }
        }, "1900-01-01 00:00", showPickerEndTime);

        approvalTimePicker.showSpecificTime(true);
        approvalTimePicker.setIsLoop(false);
    }

    private void initRv() {
        // Both photo rows use their own horizontal LinearLayoutManager; a layout manager cannot be
        // shared between two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(layoutManager);
        imageListAdapter = new ChoosedImageListAdapter(listImage, false, new ChoosedImageListAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                // Tapping a photo opens the preview over the whole list, starting at the tapped
                // position.
                ImagePreviewActivity.open(context, listImage, position);
            }

            @Override
            public void onItemDelete(int position) {
                // Deleting removes the photo only from the local list and redraws the row; nothing
                // is sent to the server.
                listImage.remove(position);
                imageListAdapter.notifyDataSetChanged();
            }
        });
        rvImage.setAdapter(imageListAdapter);


        LinearLayoutManager layoutManagerAssist = new LinearLayoutManager(context);
        layoutManagerAssist.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAssistImage.setLayoutManager(layoutManagerAssist);
        imageListAdapterAssist = new ChoosedImageListAdapter(listImageAssist, false, new ChoosedImageListAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                // Assist photos open in the same preview, starting at the tapped position.
                ImagePreviewActivity.open(context, listImageAssist, position);
            }

            @Override
            public void onItemDelete(int position) {

            }
        });
        rvAssistImage.setAdapter(imageListAdapterAssist);
    }

}
