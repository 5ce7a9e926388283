/*
 * Lets a company user handle an alarm event handed over by another screen. The form is filled from
 * the event, and the user can edit the type, the times and two opinion texts, attach up to three
 * images and one video, then send the result either upward or to a maintenance company for
 * assistance. The open helper packs the event into the intent, and onCreate builds the time
 * pickers before initData overwrites their texts with the event's own values. A confirmed submit
 * sets upLoadType, compresses any images in luBanImage, and then upLoadImage picks one of two
 * request objects by upLoadType. On success, each request's listener closes the loading dialog,
 * broadcasts a list refresh and finishes the screen.
 */
package com.hb712.huanguantong.activities.company_upload_alarm;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.hb712.huanguantong.activities.VideoActivity;
import com.hb712.huanguantong.adapters.ChoosedImageListAdapter;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.beans.CompanyUploadAlarmListData;
import com.hb712.huanguantong.broadcast.ChuLiListByIdBroadcastReceiver;
import com.hb712.huanguantong.custom.CustomRoundAngleImageView;
import com.hb712.huanguantong.custom.TitleMessageDialog;
import com.hb712.huanguantong.imagepreview.ImagePreviewActivity;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.company_upload_alrem.PostCompanyAssistSaveAlerm;
import com.hb712.huanguantong.network.my_api.post.company_upload_alrem.PostCompanyUploadAlarm;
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

public class EventCompanySolveAlarmActivity extends BaseActivity {

    /**
     * Intent extra key under which open stores the event and initData reads it back; both sides
     * must use this same key.
     */
    public static final String KEY_ALARM_DATA = "alarmData";


    /**
     * Request codes that let onActivityResult tell the image selector's result apart from the
     * video picker's result.
     */
    public static final int REQUEST_CODE_CHOOSE_PIC = 1001;
    public static final int REQUEST_CODE_CHOOSE_VIDEO = 1002;

    @BindView(R.id.edt_add_details)
    EditText edtAddDetails;
    @BindView(R.id.edt_slove_details)
    EditText edtSloveDetails;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.ll_slove)
    LinearLayout llSlove;
    @BindView(R.id.ll_choose_files)
    LinearLayout llChooseFiles;
    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.iv_video)
    CustomRoundAngleImageView ivVideo;
    @BindView(R.id.tv_delete_video)
    TextView tvDeleteVideo;
    @BindView(R.id.rl_video_preview)
    RelativeLayout rlVideoPreview;
    @BindView(R.id.tv_btn_third)
    TextView tvBtnThird;
    @BindView(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;
    @BindView(R.id.tv_slove_time)
    TextView tvSloveTime;
    @BindView(R.id.tv_slove_end_time)
    TextView tvSloveEndTime;
    @BindView(R.id.ll_choose_solve_time)
    LinearLayout llChooseSolveTime;
    @BindView(R.id.tv_happen_time)
    TextView tvHappenTime;
    @BindView(R.id.ll_check_slove_true)
    LinearLayout llCheckSloveTrue;
    @BindView(R.id.ll_check_slove_false)
    LinearLayout llCheckSloveFalse;
    @BindView(R.id.ll_assist_list)
    LinearLayout llAssistList;
    @BindView(R.id.tv_check_slove_true)
    TextView tvCheckSloveTrue;
    @BindView(R.id.iv_check_slove_true)
    ImageView ivCheckSloveTrue;
    @BindView(R.id.iv_check_slove_false)
    ImageView ivCheckSloveFalse;
    @BindView(R.id.tv_check_slove_false)
    TextView tvCheckSloveFalse;
    @BindView(R.id.tv_slove_user)
    TextView tvSloveUser;
    @BindView(R.id.tv_alarm_type)
    TextView tvAlarmType;
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;
    @BindView(R.id.tv_assist_status)
    TextView tvAssistStatus;
    /**
     * Paths of the chosen images, shared with the adapter, so additions and deletions show after
     * notifyDataSetChanged; the list is kept to MAX_COUNT_IMAGE by offering the selector only the
     * remaining slots.
     */
    private List<String> listImage = new ArrayList<>();

    private ChoosedImageListAdapter imageListAdapter;
    /**
     * Path returned by the video picker, used for the thumbnail and as the upload file; an empty
     * value means no video, so upLoadImage sends an empty video list.
     */
    private String videoPath = "";
    /**
     * Local copy made by MineFileUtils.copyFile, used only to play the video in VideoActivity.
     */
    private String showVideoPath = "";
    /**
     * One picker each for the handling time, the end time and the happen time, all built in
     * initTimePicker.
     */
    CustomDatePicker solveTimePicker, endTimePicker, happenTimePicker;
    /**
     * Last value chosen in each picker, in yyyy-MM-dd HH:mm form, so reopening a picker starts
     * from the previous choice; showPickerEndTime is the upper bound and is set once to the time
     * the screen opened.
     */
    private String showPickerChoosedEndTime;
    private String showPickerChoosedTime;
    private String showPickerEndTime;
    private String showPickerHappenTime;
    /**
     * Event type code sent to the server, "1" to "3", equal to the alarmTypes index plus one;
     * initData replaces it with the event's own type.
     */
    private String chooseAlarmType = "1";
    private String[] alarmTypes = new String[]{"仪器故障", "数据超标", "紧急事件"};

    /**
     * Request objects created once in onCreate and reused by every confirmed submit.
     */
    PostCompanyUploadAlarm postCompanyUploadAlarm;
    PostCompanyAssistSaveAlerm postCompanyAssistSave;
    /**
     * Image limit, used both for the full-list check and for how many more images the selector may
     * pick.
     */
    private final int MAX_COUNT_IMAGE = 3;
    private CompanyUploadAlarmListData alarmListData;

    /**
     * Callback for the upward submission. On success it broadcasts type 1 with an empty id so the
     * list screen reloads, then finishes; when the server reports failure it shows the server
     * message and the screen stays open.
     */
    ApiListener companyUploadAlarmListener = new ApiListener() {
        @Override
        public void success(ApiUtil api) {
            if (api.mStatus) {
                toShortToast("上传成功");
                ChuLiListByIdBroadcastReceiver.sendBoardcast(context, 1, "", "companyAdd_company_add_alarm");
                finish();
            } else {
                toShortToast(api.msg);
            }
            // The loading dialog is closed in both branches, even after finish, because finish
            // only schedules the activity's destruction.
            stopLoadingDialog();
        }

        @Override
        public void failrure(ApiUtil api) {
            stopLoadingDialog();
            toShortToast(api.msg);
        }
    };

    /**
     * Callback for forwarding to the maintenance company. On success it opens the assist history
     * for this event and broadcasts type 2 with the event id and status "1", the same status
     * initData shows as assistance in progress.
     */
    ApiListener companyAssistSaveListener = new ApiListener() {
        @Override
        public void success(ApiUtil api) {
            if (api.mStatus) {
                toShortToast("上传成功");
                CompanyUploadAssistHistoryAlermActivity.open(context, alarmListData.getId());
                ChuLiListByIdBroadcastReceiver.sendBoardcast(context, 2, alarmListData.getId(), "companyAdd_approva_assist_status", "1");
                finish();
            } else {
                toShortToast(api.msg);
            }
            stopLoadingDialog();
        }

        @Override
        public void failrure(ApiUtil api) {
            stopLoadingDialog();
            toShortToast(api.msg);
        }
    };


    /**
     * The pickers are built before initData, so the event's own happen and end times overwrite the
     * current-time defaults that initTimePicker writes into those text views; the reverse order
     * would show the current time instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_company_slove_alarm);
        ButterKnife.bind(this);
        setTitleName("企业处理事件");
        // Placeholder type label, replaced by initData with the event's type name.
        tvAlarmType.setText(alarmTypes[0]);

        edtAddDetails.setOnTouchListener(new SolveEditTextScrollClash(edtAddDetails));
        edtSloveDetails.setOnTouchListener(new SolveEditTextScrollClash(edtSloveDetails));
        postCompanyUploadAlarm = new PostCompanyUploadAlarm();
        postCompanyAssistSave = new PostCompanyAssistSaveAlerm();
        initTimePicker();
        initRv();
        initData();
    }

    /**
     * Reads the event from the intent and copies its company, times, type and opinions into the
     * form; the handler name comes from the stored login name. The assist row is shown only when
     * the assist status is not "0".
     */
    private void initData() {
        alarmListData = (CompanyUploadAlarmListData) getIntent().getSerializableExtra(KEY_ALARM_DATA);
        // The right title button opens the approval history for the whole event object.
        setTitleRightText("审批记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyUploadApprovalHistoryActivity.open(context, alarmListData);
            }
        });
        tvFactoryName.setText(alarmListData.getCompanyName());
        tvHappenTime.setText(alarmListData.getEventTime());
        tvSloveEndTime.setText(alarmListData.getFinishTime());
        tvAlarmType.setText(alarmListData.getEventTypeName());
        chooseAlarmType = alarmListData.getEventType();
        edtAddDetails.setText(alarmListData.getOpinion());
        edtSloveDetails.setText(alarmListData.getOpinionDescription());

        tvSloveUser.setText(SPUtil.get(context, "key_login_user_name", "").toString());
        if (alarmListData != null) {
            if (alarmListData.getAssistStatus().equals("0")) {
                llAssistList.setVisibility(View.GONE);
            } else {
                llAssistList.setVisibility(View.VISIBLE);
            }
            // "1" maps to in progress and "2" to finished; any other value leaves the label
            // unchanged.
            switch (alarmListData.getAssistStatus()) {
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

    }

    /**
     * Entry point for other screens: the event travels as a serializable intent extra under
     * KEY_ALARM_DATA.
     */
    public static void open(Context context, CompanyUploadAlarmListData alarmData) {
        Intent intent = new Intent();
        intent.setClass(context, EventCompanySolveAlarmActivity.class);
        intent.putExtra(KEY_ALARM_DATA, alarmData);
        context.startActivity(intent);
    }

    /**
     * Horizontal list of chosen image thumbnails. Tapping an item opens the preview at that
     * position. Deleting one removes its path from listImage, which also frees a slot for the
     * image selector.
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置横向排列
        rvImage.setLayoutManager(layoutManager);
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

    /**
     * Formats the current time once as yyyy-MM-dd HH:mm and uses it as the initial text, the
     * starting selection and the upper limit of all three pickers, so no time later than the
     * screen's opening can be picked. Each picker's handler writes the chosen time into its text
     * view and remembers it for the next opening.
     */
    private void initTimePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        showPickerEndTime = sdf.format(new Date());
        showPickerChoosedTime = sdf.format(new Date());
        showPickerChoosedEndTime = sdf.format(new Date());
        showPickerHappenTime = sdf.format(new Date());

        tvSloveTime.setText(showPickerEndTime);
        tvSloveEndTime.setText(showPickerChoosedEndTime);
        tvHappenTime.setText(showPickerHappenTime);

        solveTimePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvSloveTime.setText(time);
                showPickerChoosedTime = time;
            }
        }, "1900-01-01 00:00", showPickerEndTime);
        solveTimePicker.showSpecificTime(true);//显示时间
        solveTimePicker.setIsLoop(false);//是否循环滚动

        endTimePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvSloveEndTime.setText(time);
                showPickerChoosedEndTime = time;
            }
        }, "1900-01-01 00:00", showPickerEndTime);
        endTimePicker.showSpecificTime(true);//显示时间
        endTimePicker.setIsLoop(false);//是否循环滚动

        happenTimePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvHappenTime.setText(time);
                showPickerHappenTime = time;
            }
        }, "1900-01-01 00:00", showPickerEndTime);
        happenTimePicker.showSpecificTime(true);//显示时间
        happenTimePicker.setIsLoop(false);//是否循环滚动
    }

    /**
     * Single handler for every view bound by ButterKnife. The FastDoubleClickUtils check drops a
     * click that follows the previous one too closely, so one quick double tap cannot open two
     * dialogs or send twice.
     */
    @OnClick({R.id.rl_btn_left, R.id.ll_choose_solve_time, R.id.ll_choose_end_time, R.id.ll_check_slove_true, R.id.ll_check_slove_false, R.id.ll_assist_list, R.id.ll_add_image, R.id.tv_btn_comit,
            R.id.tv_btn_third, R.id.ll_add_video, R.id.tv_delete_video, R.id.rl_video_preview, R.id.ll_choose_alarm_type})
    public void onClick(View view) {
        // 防止快速重复点击
        if (FastDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_btn_left://返回
                finish();
                break;
            case R.id.ll_add_image://选择图片附件
            {
                // For example, with one image already chosen the selector allows 3 - 1 = 2 more;
                // with three chosen, only a toast appears.
                if (listImage.size() == MAX_COUNT_IMAGE) {
                    toShortToast("最多选择" + MAX_COUNT_IMAGE + "张图片");
                } else {
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount((MAX_COUNT_IMAGE - listImage.size())) // 图片的最大选择数量
                            .canPreview(true) //是否可以预览图片
                            .start(this, REQUEST_CODE_CHOOSE_PIC);
                }
            }
            break;
            case R.id.ll_add_video://选择图视频附件
                ImagePicker.getInstance()
                        .setTitle("选择视频")//设置标题
                        .showCamera(false)//设置是否显示拍照按钮
                        .showImage(false)//设置是否展示图片
                        .showVideo(true)//设置是否展示视频
                        .filterGif(false)//设置是否过滤gif图片
                        .setMaxCount(1)//最大的选择图片数量
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(context, REQUEST_CODE_CHOOSE_VIDEO);
                break;
            // Clears both paths so the next upload carries no video, and hides the preview.
            case R.id.tv_delete_video://删除视频
                videoPath = "";
                showVideoPath = "";
                rlVideoPreview.setVisibility(View.GONE);
                break;
            case R.id.rl_video_preview:
                VideoActivity.open(context, showVideoPath);
                break;
            // Both opinion texts are required; the first empty one is reported and nothing is
            // sent.
            case R.id.tv_btn_comit://确认提交
                if (TextUtils.isEmpty(edtAddDetails.getText().toString())) {
                    toShortToast("请填写异常原因");
                } else if (TextUtils.isEmpty(edtSloveDetails.getText().toString())) {
                    toShortToast("请填写详情描述");
                } else {


                    // On confirm, the loading dialog opens and upLoadType becomes "0" so
                    // upLoadImage takes the upward request. Images go through compression first;
                    // with no images, the upload starts at once with an empty file list.
                    new TitleMessageDialog(context, "提示", "确定提交？", "确定", "取消") {
                        @Override
                        public void btn1Click() {
                            showLoadingDialog("正在提交...");
                            dismiss();
                            upLoadType = "0";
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

                }
                break;
            // Same checks as the plain submit, but upLoadType "1" sends the assist request
            // instead. This button is visible only while the solve section is shown, see
            // checkSlove.
            case R.id.tv_btn_third://转发运维公司

                if (TextUtils.isEmpty(edtAddDetails.getText().toString())) {
                    toShortToast("请填写异常原因");
                } else if (TextUtils.isEmpty(edtSloveDetails.getText().toString())) {
                    toShortToast("请填写详情描述");
                } else {

                    new TitleMessageDialog(context, "提示", "确定提交至三方运维协助？", "确定", "取消") {
                        @Override
                        public void btn1Click() {
                            showLoadingDialog("正在提交...");
                            upLoadType = "1";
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

                }

                break;
            case R.id.ll_choose_hanppen_time:
                happenTimePicker.show(showPickerHappenTime);
                break;
            case R.id.ll_choose_alarm_type:
                new AlertDialog.Builder(context)
                        .setItems(alarmTypes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The chosen list position becomes the type code: picking the
                                // third entry, which is 2, gives "3".
                                chooseAlarmType = which + 1 + "";
                                tvAlarmType.setText(alarmTypes[which]);
                                dialog.dismiss();

                            }
                        })
                        .setTitle("请选择事件类型")
                        .show();
                break;
            case R.id.ll_choose_end_time:
                endTimePicker.show(showPickerChoosedEndTime);
                break;
            case R.id.ll_choose_solve_time:
                solveTimePicker.show(showPickerChoosedTime);
                break;
            case R.id.ll_check_slove_true:
                checkSlove(true);
                break;
            case R.id.ll_check_slove_false:
                checkSlove(false);
                break;
            case R.id.ll_assist_list:
                CompanyUploadAssistHistoryAlermActivity.open(context, alarmListData.getId());
                break;
        }
    }

    /**
     * Switches between the solved and unsolved choice. The visibility of llSlove serves as the
     * current state, so choosing the option already active does nothing and the animation does not
     * replay. Choosing solved highlights that option, slides the solve section in and shows the
     * forward button; unsolved does the reverse and hides the button.
     */
    private void checkSlove(boolean isSlove) {
        if (isSlove) {
            if (llSlove.getVisibility() != View.VISIBLE) {
                tvCheckSloveFalse.setTextColor(getResources().getColor(R.color.color_101010));
                tvCheckSloveTrue.setTextColor(getResources().getColor(R.color.main_color));
                ivCheckSloveFalse.setImageResource(R.mipmap.square_check_false);
                ivCheckSloveTrue.setImageResource(R.mipmap.square_check_true);
                showSloveAnim();
                tvBtnThird.setVisibility(View.VISIBLE);
            }
        } else {
            if (llSlove.getVisibility() == View.VISIBLE) {
                tvCheckSloveTrue.setTextColor(getResources().getColor(R.color.color_101010));
                tvCheckSloveFalse.setTextColor(getResources().getColor(R.color.main_color));
                ivCheckSloveTrue.setImageResource(R.mipmap.square_check_false);
                ivCheckSloveFalse.setImageResource(R.mipmap.square_check_true);
                hideSloveAnim();
                tvBtnThird.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Set by the confirm dialogs just before the upload chain starts and read by upLoadImage to
     * choose the request; empty until a submit is confirmed.
     */
    private String upLoadType = "";//0向上级提交 1转发运维

    /**
     * Compresses the chosen images, then uploads. The upload starts only once every path has
     * produced a compressed file, so a list of 3 paths waits for the third onSuccess. Files under
     * 100 KB are passed through uncompressed. A compression error closes the loading dialog with a
     * message, and nothing is sent.
     */
    private void luBanImage(final List<String> listPath) {

        // Collects the compressed files across the asynchronous callbacks; its size is compared
        // with the input count to know when every image is done.
        final List<File> listFile = new ArrayList<>();
        Luban.with(context)
                .load(listPath)                     //传入要压缩的图片列表
                .ignoreBy(100)                                  //压缩的阈值，单位是K
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files are excluded from compression.
                        return !(StringUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        listFile.add(file);
                        if (listFile.size() == listPath.size()) {
                            upLoadImage(listFile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoadingDialog();
                        toShortToast("图片压缩失败");
                    }
                }).launch();    //启动压缩
    }

    /**
     * Builds and sends the request chosen by upLoadType, with the given image files and at most
     * one video file taken from videoPath. The upward request carries the event, user, company,
     * event type, the three times and both opinions.
     */
    private void upLoadImage(List<File> listImages) {

        List<File> listVideo = new ArrayList<>();
        if (!TextUtils.isEmpty(videoPath)) {
            listVideo.add(new File(videoPath));
        }

        switch (upLoadType) {
            case "0":

                postCompanyUploadAlarm.addParams("approvalId", alarmListData.getId());
                postCompanyUploadAlarm.addParams("userId", SPUtil.getUserId());
                postCompanyUploadAlarm.addParams("companyId", SPUtil.getCompanyId());
                postCompanyUploadAlarm.addParams("eventType", chooseAlarmType);
                // Picker times have minute precision, so ":00" is appended to give a full HH:mm:ss
                // value; for example, 08:30 is sent as 08:30:00.
                postCompanyUploadAlarm.addParams("eventTime", tvHappenTime.getText().toString() + ":00");
                postCompanyUploadAlarm.addParams("finishTime", tvSloveEndTime.getText().toString() + ":00");
                postCompanyUploadAlarm.addParams("opinion", edtAddDetails.getText().toString());
                postCompanyUploadAlarm.addParams("opinionDescription", edtSloveDetails.getText().toString());
                postCompanyUploadAlarm.addParams("opinionTime", tvSloveTime.getText().toString() + ":00");
                postCompanyUploadAlarm.postImageAndVideo(companyUploadAlarmListener, listImages, listVideo);

                Log.d("http", postCompanyUploadAlarm.toString());
                break;
            case "1":

                // The assist request carries the event id, the user, the two opinion texts and the
                // handling time, plus the files. Event type and times are not sent on this path.
                postCompanyAssistSave.addParams("approvalId", alarmListData.getId());
                postCompanyAssistSave.addParams("userId", SPUtil.getUserId());
                postCompanyAssistSave.addParams("opinion", edtAddDetails.getText().toString());
                postCompanyAssistSave.addParams("opinionDescription", edtSloveDetails.getText().toString());
                postCompanyAssistSave.addParams("opinionTime", tvSloveTime.getText().toString() + ":00");
                postCompanyAssistSave.postImageAndVideo(companyAssistSaveListener, listImages, listVideo);
                break;
        }

    }

    /**
     * Image results are appended to listImage, since the selector was already limited to the free
     * slots. A video result needs RESULT_OK and at least one path; only the first path is taken,
     * and it replaces any earlier video.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_PIC:
                if (data != null && data.getStringArrayListExtra("select_result") != null && data.getStringArrayListExtra("select_result").size() > 0) {
                    // 已选择的图片地址
                    final ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    listImage.addAll(images);
                    imageListAdapter.notifyDataSetChanged();

                }
                break;
            case REQUEST_CODE_CHOOSE_VIDEO:
                if (resultCode == RESULT_OK) {
                    if (null != data && null != data.getStringArrayListExtra("selectItems")) {
                        if (null != data.getStringArrayListExtra("selectItems")
                                && data.getStringArrayListExtra("selectItems").size() > 0) {
                            videoPath = data.getStringArrayListExtra("selectItems").get(0);
                            // A local copy is kept for playback in VideoActivity, while the picked
                            // path is used for the thumbnail and the upload.
                            showVideoPath = MineFileUtils.copyFile(context, videoPath).toString();
                            rlVideoPreview.setVisibility(View.VISIBLE);
                            Glide.with(context).load(videoPath).error(R.mipmap.imag_null_has_bg).placeholder(R.mipmap.imag_null_has_bg).into(ivVideo);
                        }
                    }
                }
                break;
        }
    }


    /**
     * Slides the solve section up by its own height over 300 ms and at the same time moves
     * llChooseFiles up by that height, so the attachment area closes the gap. INVISIBLE rather
     * than GONE keeps the section's layout space, so getHeight still returns its real height here
     * and later in showSloveAnim.
     */
    private void hideSloveAnim() {
        if (llSlove.getVisibility() == View.GONE) return;
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        animation.setDuration(300L);//伸缩动画时间
        llSlove.setAnimation(animation);
        llSlove.setVisibility(View.INVISIBLE);
        //设置动画
        float height = llSlove.getHeight();
        ObjectAnimator translation = ObjectAnimator.ofFloat(llChooseFiles, "translationY", 0f, 0f - height);
        translation.setDuration(300L);
        translation.start();
    }

    /**
     * The reverse of hideSloveAnim: the section slides down into place from one height above,
     * while llChooseFiles returns from minus that height to its resting position.
     */
    private void showSloveAnim() {
        if (llSlove.getVisibility() == View.VISIBLE) return;

        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300L);//伸缩动画时间
        llSlove.setAnimation(animation);
        llSlove.setVisibility(View.VISIBLE);

        float height = llSlove.getHeight();
        // For example, with a section height of 200 px, the attachment block moves from -200 to 0
        // while the section slides in.
        ObjectAnimator translation = ObjectAnimator.ofFloat(llChooseFiles, "translationY", 0f - height, 0f);
        translation.setDuration(300L);
        translation.start();
    }


}
