/*
 * Lets a user submit the third-party assist handling for a company-reported alarm. onCreate reads
 * the alarm bean from the intent, then requests the assist record and shows the company's opinion,
 * up to three images and an optional video. The user then enters details, picks a handling time,
 * adds up to three images and one video. Confirming compresses the chosen images with Luban and
 * hands them to upLoadData, which posts the form with the files. On success it broadcasts the new
 * status and closes. Submission needs the assist record, because its ids key the upload.
 */
package com.hb712.huanguantong.activities.company_upload_alarm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.donkingliang.imageselector.utils.ImageSelector;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.activities.VideoActivity;
import com.hb712.huanguantong.adapters.ChoosedImageListAdapter;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.beans.AssistHistoryData;
import com.hb712.huanguantong.beans.CompanyUploadAlarmListData;
import com.hb712.huanguantong.broadcast.ChuLiListByIdBroadcastReceiver;
import com.hb712.huanguantong.custom.CustomRoundAngleImageView;
import com.hb712.huanguantong.imagepreview.ImagePreviewActivity;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.company_upload_alrem.PostThirdAssistAlerm;
import com.hb712.huanguantong.network.my_api.post.company_upload_alrem.PostThirdAssistDataAlerm;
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
 * 企业上报告警-第三方协助处理
 */
public class EventThirdSolveAlarmActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.edt_slove_details)
    EditText edtSloveDetails;
    @BindView(R.id.tv_slove_time)
    TextView tvSloveTime;
    @BindView(R.id.ll_choose_solve_time)
    LinearLayout llChooseSolveTime;
    @BindView(R.id.tv_slove_user)
    TextView tvSloveUser;
    @BindView(R.id.tv_btn_sure)
    TextView tvBtnSure;
    @BindView(R.id.edt_date_last)
    TextView edtDateLast;
    @BindView(R.id.tv_up_time)
    TextView tvUpTime;//上传时间
    @BindView(R.id.tv_up_user)
    TextView tvUpUser;//上传人员
    @BindView(R.id.tv_reason)
    TextView tvReason;//原因
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.rv_image_company)
    RecyclerView rvImageCompany;
    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;
    @BindView(R.id.iv_video_company)
    CustomRoundAngleImageView ivVideoCompany;
    @BindView(R.id.rl_video_company)
    RelativeLayout rlVideoCompany;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.iv_video)
    CustomRoundAngleImageView ivVideo;
    @BindView(R.id.tv_delete_video)
    TextView tvDeleteVideo;
    @BindView(R.id.rl_video_preview)
    RelativeLayout rlVideoPreview;

    /**
     * Intent extra key: open() stores the alarm bean under it and onCreate reads the bean back as
     * a Serializable.
     */
    public final static String KEY_APPROVE_BEAN = "key_approve_bean";
    /**
     * Its id keys the assist-record request, the approval history screen and the status broadcast
     * sent after a successful submission.
     */
    private CompanyUploadAlarmListData approveBean;
    /**
     * Local paths of images the user picked, shown in rvImage and compressed before upload; the
     * picker limit set in onClick keeps it at MAX_COUNT_IMAGE entries or fewer.
     */
    private List<String> listImage = new ArrayList<>();
    /**
     * Full URLs of the company's images from the assist record, each built as BASE_IMAGE_URL plus
     * the stored path; shown read-only.
     */
    private List<String> listImageCompany = new ArrayList<>();
    private ChoosedImageListAdapter imageListAdapter;
    private ChoosedImageListAdapter companyImageAdapter;

    /**
     * Request codes that onActivityResult uses to tell the image selector's result from the video
     * picker's.
     */
    public final static int REQUEST_CODE_CHOOSE_PIC = 1001;
    public final static int REQUEST_CODE_CHOOSE_VIDEO = 1002;

    /**
     * Filled by the asynchronous request in initData and null until it succeeds; upLoadData reads
     * assistId and approvalId from it, so tv_btn_sure refuses to submit while it is null.
     */
    private AssistHistoryData assistHistoryData;

    /**
     * Created in initTimePicker and shown from onClick; its callback updates tvSloveTime, whose
     * text is what upLoadData sends.
     */
    CustomDatePicker solveTimePicker;
    /**
     * Last chosen time in "yyyy-MM-dd HH:mm" form, passed back to the picker so it reopens on the
     * previous choice.
     */
    private String showPickerChoosedTime;
    /**
     * Upper bound of the picker, fixed to the moment the screen opened, so later times cannot be
     * chosen.
     */
    private String showPickerEndTime;

    /**
     * Path of the picked video that is attached on submit; empty means no video is sent.
     */
    private String videoPath = "";
    /**
     * Path of the copy made by MineFileUtils.copyFile, used only for playback in VideoActivity.
     */
    private String showVideoPath = "";

    @OnClick({R.id.rl_btn_left, R.id.ll_choose_solve_time, R.id.ll_add_image, R.id.tv_btn_sure, R.id.rl_video_company, R.id.ll_add_video, R.id.tv_delete_video, R.id.rl_video_preview})
    public void onClick(View view) {
        // Ignores taps that come too quickly after the last one, so a double tap does not open the
        // confirm dialog or a picker twice.
        if (FastDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_btn_left:
                finish();
                break;
            case R.id.rl_video_preview:
                // Plays the local copy rather than the original picked path.
                VideoActivity.open(context, showVideoPath);
                break;
            case R.id.tv_delete_video:
                // Clearing videoPath is what stops upLoadData from attaching the video; hiding the
                // preview alone would not.
                videoPath = "";
                showVideoPath = "";
                rlVideoPreview.setVisibility(View.GONE);
                break;
            case R.id.ll_add_video:
                // Single-video picker with camera and images off; the result returns to
                // onActivityResult as the "selectItems" list.
                ImagePicker.getInstance()
                        .setTitle("选择视频")
                        .showCamera(false)
                        .showImage(false)
                        .showVideo(true)
                        .filterGif(false)
                        .setMaxCount(1)
                        .setSingleType(true)
                        .setImageLoader(new GlideLoader())
                        .start(context, REQUEST_CODE_CHOOSE_VIDEO);
                break;
            case R.id.ll_choose_solve_time:
                // Opens on the last chosen time rather than on the upper bound.
                solveTimePicker.show(showPickerChoosedTime);
                break;
            case R.id.rl_video_company:
                // Streams the company's video using the same BASE_IMAGE_URL prefix as its
                // thumbnail.
                VideoActivity.open(context, NetConfig.BASE_IMAGE_URL + assistHistoryData.getVideoUrl1());
                break;
            case R.id.tv_btn_sure:
                // Submission is blocked when the text has zero length, or when the assist record
                // has not loaded. Text made only of spaces still passes.
                if (TextUtils.isEmpty(edtSloveDetails.getText().toString())) {
                    toShortToast("请填写异常原因");
                    return;
                }
                if (null == assistHistoryData) {
                    toShortToast("未获取到协助信息");
                    return;
                }
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("确定提交?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                showLoadingDialog("正在提交...");
                                // With images, the upload is started from luBanImage once
                                // compression finishes; with none, it starts at once with an empty
                                // file list. The loading dialog is closed by thirdAssistListener
                                // or by a compression error.
                                if (listImage.size() > 0) {
                                    luBanImage(listImage);
                                } else {
                                    upLoadData(new ArrayList<File>());
                                }
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                        .show();

                break;
            case R.id.ll_add_image:
                // The picker is given only the remaining slots, e.g. with 2 images already picked
                // it allows 1 more, so the list can reach 3 but not pass it, and at 3 the picker
                // is not opened.
                if (listImage.size() == MAX_COUNT_IMAGE) {
                    toShortToast("最多选择" + MAX_COUNT_IMAGE + "张图片");
                    return;
                }
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(false)  //设置是否单选
                        .setMaxSelectCount(MAX_COUNT_IMAGE - listImage.size()) // 图片的最大选择数量
                        .canPreview(true) //是否可以预览图片
                        .start(this, REQUEST_CODE_CHOOSE_PIC); // 打开相册
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_third_solve_alarm);
        ButterKnife.bind(this);
        setTitleName("运维协助上传详情(企业上报事件)");
        // The title's right button opens the approval history for the same alarm bean.
        setTitleRightText("审批记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CompanyUploadApprovalHistoryActivity.open(context, approveBean);
            }
        });
        // Both request objects are created before initData, which uses postThirdAssistData
        // straight away.
        postThirdAssist = new PostThirdAssistAlerm();
        postThirdAssistData = new PostThirdAssistDataAlerm();
        approveBean = (CompanyUploadAlarmListData) getIntent().getSerializableExtra(KEY_APPROVE_BEAN);
        // Without the bean, the header fields and assist record are never loaded, so
        // assistHistoryData stays null and submission stays blocked.
        if (null != approveBean) {
            initData();
        }
        edtSloveDetails.setOnTouchListener(new SolveEditTextScrollClash(edtSloveDetails));
        initTimePicker();
        // Creates companyImageAdapter, which the success callback in initData notifies after
        // adding company image URLs.
        initRv();

    }

    /**
     * 数据初始化
     */
    private void initData() {
        tvFactoryName.setText(approveBean.getCompanyName());
        tvTime.setText(approveBean.getEventTime());
        // The handling user shown is the logged-in user's name from preferences, or empty if none
        // is stored.
        tvSloveUser.setText(SPUtil.get(context, "key_login_user_name", "").toString());
        // Requests the assist record for this alarm by its id.
        postThirdAssistData.setParams(approveBean.getId());
        postThirdAssistData.post(new ApiListener() {
            @Override
            public void success(ApiUtil apiUtil) {
                assistHistoryData = ((PostThirdAssistDataAlerm) apiUtil).mResponse;
                if (null != assistHistoryData) {
                    tvUpTime.setText(assistHistoryData.getOpinionTime());
                    tvUpUser.setText(assistHistoryData.getOpinionUserName());
                    tvReason.setText(assistHistoryData.getOpinion());
                    tvDetails.setText(assistHistoryData.getOpinionDescription());
                    // Each of the three image slots is added only when non-empty, so the list
                    // holds 0 to 3 URLs in slot order.
                    if (!TextUtils.isEmpty(assistHistoryData.getImageUrl1())) {
                        listImageCompany.add(NetConfig.BASE_IMAGE_URL + assistHistoryData.getImageUrl1());
                    }
                    if (!TextUtils.isEmpty(assistHistoryData.getImageUrl2())) {
                        listImageCompany.add(NetConfig.BASE_IMAGE_URL + assistHistoryData.getImageUrl2());
                    }
                    if (!TextUtils.isEmpty(assistHistoryData.getImageUrl3())) {
                        listImageCompany.add(NetConfig.BASE_IMAGE_URL + assistHistoryData.getImageUrl3());
                    }
                    companyImageAdapter.notifyDataSetChanged();

                    // With no video URL the whole company video block is hidden.
                    if (TextUtils.isEmpty(assistHistoryData.getVideoUrl1())) {
                        llVideo.setVisibility(View.GONE);
                    } else {
                        llVideo.setVisibility(View.VISIBLE);
                        RequestOptions options = new RequestOptions();
                        // Glide's frame() takes microseconds, so the thumbnail is the frame
                        // 1,000,000 µs, one second, into the video.
                        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .frame(1000000).centerCrop();
                        Glide.with(context)
                                .load(NetConfig.BASE_IMAGE_URL + assistHistoryData.getVideoUrl1()).apply(options).placeholder(R.mipmap.imag_null_has_bg).error(R.mipmap.imag_null_has_bg).into(ivVideoCompany);
                    }
                }
            }

            @Override
            public void failrure(ApiUtil apiUtil) {
                // A failed load only shows the message; assistHistoryData stays null, so
                // submission remains blocked.
                toShortToast(apiUtil.msg);
            }
        });
    }

    /**
     * Starts this screen with the alarm bean as a Serializable extra under KEY_APPROVE_BEAN.
     */
    public static void open(Context context, CompanyUploadAlarmListData bean) {
        Intent intent = new Intent();
        intent.setClass(context, EventThirdSolveAlarmActivity.class);
        intent.putExtra(KEY_APPROVE_BEAN, bean);
        context.startActivity(intent);
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(layoutManager);
        // The user's images use flag true here and the company images false; only this adapter's
        // delete callback changes its list.
        imageListAdapter = new ChoosedImageListAdapter(listImage, true, new ChoosedImageListAdapter.Listenner() {
            @Override
            public void onItemClick(int pos) {
                ImagePreviewActivity.open(context, listImage, pos);
            }

            @Override
            public void onItemDelete(int pos) {
                // Removing an entry also frees a slot, raising the limit given to the picker next
                // time.
                listImage.remove(pos);
                imageListAdapter.notifyDataSetChanged();
            }
        });
        rvImage.setAdapter(imageListAdapter);

        LinearLayoutManager companyLayoutManager = new LinearLayoutManager(context);
        companyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImageCompany.setLayoutManager(companyLayoutManager);
        companyImageAdapter = new ChoosedImageListAdapter(listImageCompany, false, new ChoosedImageListAdapter.Listenner() {
            @Override
            public void onItemClick(int pos) {
                ImagePreviewActivity.open(context, listImageCompany, pos);
            }

            @Override
            public void onItemDelete(int pos) {
            }
        });
        rvImageCompany.setAdapter(companyImageAdapter);
    }

    private void initTimePicker() {
        // Fixed "yyyy-MM-dd HH:mm" pattern; upLoadData appends ":00", so a shown time such as
        // 09:30 is sent as 09:30:00.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        showPickerEndTime = sdf.format(date);
        // Both the default choice and the upper bound start at the current minute, so an untouched
        // form submits the time the screen was opened.
        showPickerChoosedTime = sdf.format(date);
        tvSloveTime.setText(showPickerEndTime);
        solveTimePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tvSloveTime.setText(time);
                showPickerChoosedTime = time;
            }
        }, "1900-01-01 00:00", showPickerEndTime);
        solveTimePicker.showSpecificTime(true); // 显示时和分
        solveTimePicker.setIsLoop(false); // 不允许循环滚动
    }

    //鲁班压缩 批量压缩
    private void luBanImage(final List<String> listPath) {
        // The compression callbacks share this list. The upload starts only once the number of
        // compressed files equals the number of input paths. If one compression fails, onError
        // closes the loading dialog and says so, the count never reaches the total, and nothing
        // is uploaded.
        final List<File> listFile = new ArrayList<>();
        Luban.with(context)
                .load(listPath) // 传人要压缩的图片列表
                .ignoreBy(100)  // 忽略不压缩图片的大小
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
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
                        // With 3 picked paths, the upload starts on the third onSuccess; files are
                        // listed in callback order.
                        if (listFile.size() == listPath.size()) {
                            upLoadData(listFile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoadingDialog();
                        toShortToast("图片压缩失败");
                    }
                }).launch();

    }

    PostThirdAssistAlerm postThirdAssist;
    private PostThirdAssistDataAlerm postThirdAssistData;

    //提交协助处理数据
    private void upLoadData(List<File> files) {
        // At most one video is attached, taken from videoPath.
        List<File> listVideo = new ArrayList<>();
        if (!TextUtils.isEmpty(videoPath)) {
            listVideo.add(new File(videoPath));
        }
        // Both ids come from the assist record, which tv_btn_sure has checked is loaded.
        postThirdAssist.addParams("assistId", assistHistoryData.getId());
        postThirdAssist.addParams("approvalId", assistHistoryData.getApprovalId());
        postThirdAssist.addParams("userId", SPUtil.getUserId());
        postThirdAssist.addParams("assist", edtSloveDetails.getText().toString());
        // The picker shows minutes only, so seconds are appended before sending.
        postThirdAssist.addParams("assistTime", tvSloveTime.getText().toString() + ":00");
        // The compressed images are sent under the "uploadImage" field and the chosen video under
        // "uploadVideo", together with the parameters above.
        postThirdAssist.postImageAndVideo(thirdAssistListener, files, listVideo);
    }

    ApiListener thirdAssistListener = new ApiListener() {
        @Override
        public void success(ApiUtil apiUtil) {
            // mStatus separates an accepted submission from a rejected one. Only an accepted one
            // broadcasts status "2" for this alarm id and closes the screen; the loading dialog is
            // stopped either way.
            if (apiUtil.mStatus) {
                ChuLiListByIdBroadcastReceiver.sendBoardcast(context, 2, approveBean.getId(), "companyAdd_approva_assist_status", "2");
                finish();
            } else {
                toShortToast(apiUtil.msg);
            }
            stopLoadingDialog();
        }

        @Override
        public void failrure(ApiUtil apiUtil) {
            stopLoadingDialog();
            // Network or server failures close the dialog and show the message, leaving the form
            // as it was so the user can retry.
            toShortToast(apiUtil.msg);
        }
    };

    /**
     * Upper limit on user-picked images, used for the picker's remaining count and the full-list
     * toast.
     */
    private final int MAX_COUNT_IMAGE = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_PIC:
                // New paths are appended to the current selection rather than replacing it; unlike
                // the video case, resultCode is not checked.
                if (data != null && data.getStringArrayListExtra("select_result") != null && data.getStringArrayListExtra("select_result").size() > 0) {
                    ArrayList<String> tempList = data.getStringArrayListExtra("select_result");
                    listImage.addAll(tempList);
                    imageListAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_CODE_CHOOSE_VIDEO:
                if (resultCode == RESULT_OK && data != null && data.getStringArrayListExtra("selectItems") != null && data.getStringArrayListExtra("selectItems").size() > 0) {
                    ArrayList<String> videos = data.getStringArrayListExtra("selectItems");
                    Log.d("asass", videos.get(0));
                    // The original path is kept for upload and the thumbnail.
                    videoPath = videos.get(0);
                    // The copy's path is used only for preview playback.
                    showVideoPath = MineFileUtils.copyFile(context, videoPath).toString();
                    rlVideoPreview.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(videoPath)
                            .error(R.mipmap.imag_null_has_bg)
                            .placeholder(R.mipmap.imag_null_has_bg)
                            .into(ivVideo);
                }
            default:
                break;
        }

    }
}
