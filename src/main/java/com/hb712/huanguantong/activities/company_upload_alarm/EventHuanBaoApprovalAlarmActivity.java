/*
 * Shows an approval screen for one company-reported event and submits an approve or reject
 * decision for it. The event bean arrives through the intent extra set by open. onCreate reads it,
 * fills the header fields and requests the earlier handling record. That record's callback fills
 * the opinion text, up to three images and an optional video thumbnail, and when assistance is
 * complete it starts a second request for the assistance details. The approval time starts at the
 * current minute and can be changed through the picker; upLoadData reads it with the typed text
 * when the user confirms a decision, and a successful submit broadcasts the new status for the
 * event id before the screen closes.
 */
package com.hb712.huanguantong.activities.company_upload_alarm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.activities.VideoActivity;
import com.hb712.huanguantong.adapters.ChoosedImageListAdapter;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.beans.AppovalCompanyUploadHistoryData;
import com.hb712.huanguantong.beans.AssistHistoryData;
import com.hb712.huanguantong.beans.CompanyUploadAlarmListData;
import com.hb712.huanguantong.broadcast.ChuLiListByIdBroadcastReceiver;
import com.hb712.huanguantong.custom.CustomRoundAngleImageView;
import com.hb712.huanguantong.imagepreview.ImagePreviewActivity;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostCompanyUploadApprovalData;
import com.hb712.huanguantong.network.my_api.post.PostHuanBaoJuCompanyUploadAlarmApprove;
import com.hb712.huanguantong.network.my_api.post.company_upload_alrem.PostThirdAssistDataAlerm;
import com.hb712.huanguantong.utils.SPUtil;
import com.hb712.huanguantong.utils.SolveEditTextScrollClash;
import com.hb712.huanguantong.widget.timepicker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The view fields below are filled by ButterKnife.bind in onCreate, so none of them can be touched
 * before that call.
 */
public class EventHuanBaoApprovalAlarmActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_disagree)
    TextView tvDisagree;
    @BindView(R.id.ll_choose_approval_time)
    LinearLayout llChooseApprovalTime;
    @BindView(R.id.edt_approvel_details)
    EditText edtApprovelDetails;
    @BindView(R.id.ll_add_file)
    LinearLayout llAddFile;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.iv_video)
    CustomRoundAngleImageView ivVideo;
    @BindView(R.id.rl_video_preview)
    RelativeLayout rlVideoPreview;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_approval_time)
    TextView tvApprovalTime;

    ///////////////////////////////////////////////////////////////////////////
    // 已审批事件
    ///////////////////////////////////////////////////////////////////////////
    @BindView(R.id.tv_approval_user)
    TextView tvApprovalUser;
    @BindView(R.id.tv_slove_user)
    TextView tvSloveUser;
    @BindView(R.id.tv_slove_time)
    TextView tvSloveTime;
    @BindView(R.id.tv_slove_details)
    TextView tvSloveDetails;
    @BindView(R.id.tv_reason)
    TextView tvReason;   //审批意见：通过，不通过。。。



    ///////////////////////////////////////////////////////////////////////////
    // 第三方协助信息
    ///////////////////////////////////////////////////////////////////////////
    @BindView(R.id.tv_assist_status)
    TextView tvAssistStatus;
    @BindView(R.id.ll_assist_info)
    LinearLayout llAssistIndo;
    @BindView(R.id.tv_assist_user)
    TextView tvAssistUser;
    @BindView(R.id.tv_assist_time)
    TextView tvAssistTime;
    @BindView(R.id.tv_assist_info)
    TextView tvAssistInfo;
    @BindView(R.id.rv_assist_image)
    RecyclerView rvAssistImage;

    /**
     * Intent extra key under which open stores the event bean and onCreate reads it back, so both
     * sides must use this same constant.
     */
    public static final String KEY_APPROVE_BEAN = "key_approve_bean";
    /**
     * Created in initTimePicker, whose result handler writes both tvApprovalTime and
     * showPickerChoosedTime.
     */
    CustomDatePicker approvalTimePicker;

    /**
     * The three request objects are created once in onCreate and reused, so every upLoadData call
     * adds its params to the same approval request instance.
     */
    private PostHuanBaoJuCompanyUploadAlarmApprove postHuanBaoJuApprove;
    private PostCompanyUploadApprovalData postCompanyApprovalData;
    private PostThirdAssistDataAlerm postThirdAssistData;
    private ChoosedImageListAdapter imageListAdapter;
    private ChoosedImageListAdapter imageListAdapterAssist;
    /**
     * The image lists are handed to the adapters in initRv and read by them directly, so each add,
     * clear or remove here must be followed by notifyDataSetChanged for the strip to match.
     */
    private List<String> listImage = new ArrayList<>();
    private List<String> listImageAssist = new ArrayList<>();

    /**
     * Filled from the second request, which is only sent when the history record reports completed
     * assistance.
     */
    private AssistHistoryData assistHistoryData;

    private CompanyUploadAlarmListData approveBean;   ///上个页面传递过来的数据
    private AppovalCompanyUploadHistoryData appovalHistoryData;   //审批历史回显的数据

    /**
     * 时间选择器可选的最晚时间（当前时间）
     */
    private String showPickerEndTime;
    /**
     * 审批选择的时间
     */
    private String showPickerChoosedTime;

    /**
     * 是否通过审核
     */
    private boolean agree = true;

    /**
     * The order matters: bind the views first, then read the bean and start loading, then set up
     * the picker and image strips.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_huanbao_approval);
        ButterKnife.bind(this);

        setTitleName("事件审批(企业上报事件)");
        postHuanBaoJuApprove = new PostHuanBaoJuCompanyUploadAlarmApprove();
        postCompanyApprovalData = new PostCompanyUploadApprovalData();
        postThirdAssistData = new PostThirdAssistDataAlerm();


        // getSerializableExtra returns null when the extra was never put, and that case takes the
        // else branch below.
        approveBean = (CompanyUploadAlarmListData) getIntent().getSerializableExtra(KEY_APPROVE_BEAN);
        // Without the bean, no data is loaded and there is no history button. The screen then
        // shows only the picker and empty fields, and the two decision buttons are disabled.
        if (approveBean != null) {
            initData();
            // The right title action opens the approval history list for the same bean.
            setTitleRightText("审批记录", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompanyUploadApprovalHistoryActivity.open(EventHuanBaoApprovalAlarmActivity.this.context, approveBean);
                }
            });
        } else {
            tvAgree.setEnabled(false);
            tvDisagree.setEnabled(false);
        }


        //解决edit的滑动冲突
        edtApprovelDetails.setOnTouchListener(new SolveEditTextScrollClash(edtApprovelDetails));
        // initTimePicker puts the current minute into tvApprovalTime, and upLoadData submits that
        // value unless the user picks another time.
        initTimePicker();
        initRv();
    }


    /**
     * Shared result handler for the approval submit. On a positive status it shows success,
     * broadcasts the status code and label that match the decision stored in agree, and closes the
     * screen. On a negative status it only shows the server message and keeps the screen open.
     */
    private ApiListener huanbaoApproveListener = new ApiListener() {
        @Override
        public void success(ApiUtil api) {
            if (api.mStatus) {
                toShortToast("审批成功");
                // The broadcast carries 2, the event id, a field name, a status code and a label.
                // upLoadData set agree before posting, so these values match the submitted
                // approvalStatus; for example, a rejection sends 3 with its rejection label.
                ChuLiListByIdBroadcastReceiver.sendBoardcast(context, 2,
                        approveBean.getId(),
                        "companyAdd_approva_operator_status",
                        agree?"2":"3",
                        agree?"已审批":"未通过");
                finish();
            } else {
                toShortToast(api.msg);
            }
        }

        @Override
        public void failrure(ApiUtil api) {
            // Stops the loading dialog before the failure message is shown.
            stopLoadingDialog();
            toShortToast(api.msg);
        }
    };

    /**
     * Stores the decision in the agree field so the shared listener can build its broadcast later,
     * then fills and posts the request. approvalStatus is 2 for approval and 3 for rejection.
     */
    private void upLoadData(boolean agree) {
        this.agree = agree;
        postHuanBaoJuApprove.addParams("approvalId", approveBean.getId());
        postHuanBaoJuApprove.addParams("userId", SPUtil.getUserId());
        // The detail text is sent exactly as typed, and an empty field sends an empty string.
        postHuanBaoJuApprove.addParams("approvalText", edtApprovelDetails.getText().toString());
        // tvApprovalTime holds yyyy-MM-dd HH:mm, whether it came from initTimePicker or the
        // picker. Appending :00 sends a value with seconds; for example, 08:30 becomes 08:30:00.
        postHuanBaoJuApprove.addParams("approvalTime", tvApprovalTime.getText() + ":00");
        postHuanBaoJuApprove.addParams("approvalStatus", agree?"2":"3");
        postHuanBaoJuApprove.post(huanbaoApproveListener);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both the approver label and the handler label start as the logged-in user name, read
        // with an empty default. tvSloveUser is replaced once the history record arrives.
        tvApprovalUser.setText(SPUtil.get(context, "key_login_user_name", "").toString());
        tvFactoryName.setText(approveBean.getCompanyName());
        tvTime.setText(approveBean.getEventTime());
        tvSloveUser.setText(SPUtil.get(context, "key_login_user_name", "").toString());

        // Asks for the earlier handling record of this event id, and the callback fills the
        // remaining fields.
        postCompanyApprovalData.setParams(approveBean.getId());
        postCompanyApprovalData.post(new ApiListener() {
            @Override
            public void success(ApiUtil api) {
                // A null response leaves every field as initData first set it.
                appovalHistoryData = ((PostCompanyUploadApprovalData) api).mResponse;
                if (appovalHistoryData != null) {
                    tvSloveUser.setText(appovalHistoryData.getOpinionUserName());
                    tvSloveTime.setText(appovalHistoryData.getOpinionTime());
                    tvSloveDetails.setText(appovalHistoryData.getOpinionDescription());
                    tvReason.setText(appovalHistoryData.getOpinion());
                    // The list is cleared before it is refilled so that a repeated response does
                    // not duplicate thumbnails. Each non-empty relative path of the three slots
                    // gets the image base URL prepended, so 0 to 3 images show.
                    listImage.clear();
                    //图片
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
                    //视频
                    if (TextUtils.isEmpty(appovalHistoryData.getVideoUrl1())) {
                        llVideo.setVisibility(View.GONE);
                    } else {
                        llVideo.setVisibility(View.VISIBLE);
                        // Glide decodes a single frame of the remote video to use as the
                        // thumbnail. frame takes microseconds, so 1000000 picks the frame one
                        // second in. The memory cache is skipped, while results are still kept on
                        // disk.
                        RequestOptions requestOptions = new RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .frame(1000000);
                        requestOptions = requestOptions.centerCrop();

                        Glide.with(EventHuanBaoApprovalAlarmActivity.this.context)
                                .load(NetConfig.BASE_IMAGE_URL + appovalHistoryData.getVideoUrl1())
                                .apply(requestOptions)
                                .placeholder(R.mipmap.imag_null_has_bg)//占位图，默认显示一张图片
                                .error(R.mipmap.imag_null_has_bg)//error时的显示图片
                                .into(ivVideo);
                    }


                    ////第三方协助
                    llAssistIndo.setVisibility(View.GONE);
                    //是否协助完成: 0：无需协助,1:待协助,2协助完成
                    if (!TextUtils.isEmpty(appovalHistoryData.getAssistStatus())) {

                        // Status values map to a label and the panel visibility. A value other
                        // than 0, 1 or 2 matches no case, which leaves tvAssistStatus unchanged.
                        switch (appovalHistoryData.getAssistStatus()) {
                            case "0":   //0：无需协助
                                tvAssistStatus.setText("无需运维协助");
                                llAssistIndo.setVisibility(View.GONE);
                                break;
                            case "1":   //1：待协助
                                tvAssistStatus.setText("运维协助中");
                                llAssistIndo.setVisibility(View.GONE);
                                break;
                            case "2":   //2：协助完成
                                tvAssistStatus.setText("运维协助完成");
                                llAssistIndo.setVisibility(View.VISIBLE);
                                //第三方协助历史态数据
                                postThirdAssistData.setParams(appovalHistoryData.getApprovalId());
                                // Only completed assistance triggers this request. It is keyed by
                                // the approval id from the history record, not by the event bean
                                // id.
                                postThirdAssistData.post(new ApiListener() {
                                    @Override
                                    public void success(ApiUtil api) {
                                        assistHistoryData = ((PostThirdAssistDataAlerm) api).mResponse;
                                        if (assistHistoryData != null) {

                                            // A null response skips all assistance fields, and the
                                            // panel then stays visible with whatever it already
                                            // showed.
                                            tvAssistTime.setText(assistHistoryData.getAssistTime());
                                            tvAssistUser.setText(assistHistoryData.getAssistUserName());
                                            tvAssistInfo.setText(assistHistoryData.getAssist());
                                            //图片
                                            if (!TextUtils.isEmpty(assistHistoryData.getAssistImage1())) {
                                                // Images are appended to listImageAssist in slot
                                                // order, and empty slots are skipped.
                                                listImageAssist.add(NetConfig.BASE_IMAGE_URL + assistHistoryData.getAssistImage1());
                                            }
                                            if (!TextUtils.isEmpty(assistHistoryData.getAssistImage2())) {
                                                listImageAssist.add(NetConfig.BASE_IMAGE_URL + assistHistoryData.getAssistImage2());
                                            }
                                            if (!TextUtils.isEmpty(assistHistoryData.getAssistImage3())) {
                                                listImageAssist.add(NetConfig.BASE_IMAGE_URL + assistHistoryData.getAssistImage3());
                                            }
                                            // Refreshes the assistance strip because its adapter
                                            // reads listImageAssist directly.
                                            imageListAdapterAssist.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void failrure(ApiUtil api) {
                                    }
                                });
                                break;
                        }
                    }
                }
            }

            @Override
            public void failrure(ApiUtil api) {
            }
        });
    }

    /**
     * Starts this screen with the bean as a Serializable extra, which onCreate reads back under
     * KEY_APPROVE_BEAN. No new-task flag is set, so the given context has to be one that can start
     * an activity without it, such as an Activity.
     */
    public static void open(Context context, CompanyUploadAlarmListData approveBean) {
        Intent openIntent = new Intent();
        openIntent.setClass(context, EventHuanBaoApprovalAlarmActivity.class);
        openIntent.putExtra(KEY_APPROVE_BEAN, approveBean);
        context.startActivity(openIntent);
    }


    /**
     * ButterKnife routes clicks on these five views here, and the switch dispatches on the view
     * id.
     */
    @OnClick({R.id.rl_btn_left, R.id.ll_choose_approval_time, R.id.tv_agree, R.id.tv_disagree, R.id.rl_video_preview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_btn_left:
                finish();
                break;
            case R.id.ll_choose_approval_time:
                // Opens the picker at the last chosen time, so reopening it keeps the previous
                // selection.
                approvalTimePicker.show(showPickerChoosedTime);
                break;
            case R.id.rl_video_preview:
                // The preview needs the history record because the video URL comes from it. Before
                // that response arrives, a tap does nothing.
                if (appovalHistoryData != null) {
                    VideoActivity.open(EventHuanBaoApprovalAlarmActivity.this.context, NetConfig.BASE_IMAGE_URL + appovalHistoryData.getVideoUrl1());
                }
                break;

            case R.id.tv_agree:
                // Both decision buttons ask for confirmation first. Only the positive button calls
                // upLoadData, with true here and with false for the reject button.
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("确定审批通过?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // upLoadData only posts the request, and its result arrives later
                                // in huanbaoApproveListener, so dismissing right after it is fine.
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
                // Mirrors the approve dialog, but its positive button submits a rejection.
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
        }
    }

    private void initTimePicker() {
        // The pattern must match the yyyy-MM-dd HH:mm form that the picker accepts and returns,
        // and that upLoadData extends with seconds. Locale.CHINA keeps the output independent of
        // the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Both values are formatted from the moment the screen is created. The latest selectable
        // time therefore stays fixed and does not advance while the screen is open.
        showPickerEndTime = sdf.format(new Date());
        showPickerChoosedTime = sdf.format(new Date());
        tvApprovalTime.setText(showPickerEndTime);


        // 通过日期字符串初始化日期，格式：yyyy-MM-dd HH:mm
        approvalTimePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Updates both the label that upLoadData reads and the value passed to the next
                // show call.
                tvApprovalTime.setText(time);
                showPickerChoosedTime = time;
            }
        }, "1900-01-01 00:00", showPickerEndTime);
        approvalTimePicker.showSpecificTime(true); // 显示时和分
        approvalTimePicker.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * Both image strips are horizontal lists backed by the field lists, and each has its own
     * layout manager because a manager serves only one RecyclerView.
     */
    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvImage.setLayoutManager(linearLayoutManager);
        imageListAdapter = new ChoosedImageListAdapter(listImage, false, new ChoosedImageListAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                // The preview gets the whole list and the tapped index, so it can page through
                // every image.
                ImagePreviewActivity.open(context, listImage, position);
            }

            @Override
            public void onItemDelete(int position) {
                // The item is removed from the same list the adapter reads, so the refresh is
                // needed for the strip to drop it.
                listImage.remove(position);
                imageListAdapter.notifyDataSetChanged();
            }
        });
        rvImage.setAdapter(imageListAdapter);


        LinearLayoutManager assistLayoutManager = new LinearLayoutManager(context);
        assistLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvAssistImage.setLayoutManager(assistLayoutManager);
        // The assistance strip supports preview only, and its delete callback leaves the list
        // untouched.
        imageListAdapterAssist = new ChoosedImageListAdapter(listImageAssist, false, new ChoosedImageListAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                ImagePreviewActivity.open(context, listImageAssist, position);
            }

            @Override
            public void onItemDelete(int position) {
            }
        });
        rvAssistImage.setAdapter(imageListAdapterAssist);

    }
}
