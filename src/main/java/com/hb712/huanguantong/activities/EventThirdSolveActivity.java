/*
 * Shows one approval record's assist request and lets the current user answer it with maintenance
 * details, a time, up to three photos and one video. open() puts an EventListData into the Intent.
 * onCreate reads it back, and initData fetches the assist history with PostThirdAssistData to fill
 * the read-only request section. Chosen media come back through onActivityResult into listImage
 * and videoPath. Submitting asks for confirmation, compresses any photos with Luban, then
 * upLoadData posts everything with PostThirdAssist. thirdAssistListener reports the result,
 * broadcasts the new status and closes the screen.
 */
package com.hb712.huanguantong.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import com.hb712.huanguantong.adapters.ChoosedImageListAdapter;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.beans.AssistHistoryData;
import com.hb712.huanguantong.beans.EventListData;
import com.hb712.huanguantong.broadcast.ChuLiListByIdBroadcastReceiver;
import com.hb712.huanguantong.custom.CustomRoundAngleImageView;
import com.hb712.huanguantong.imagepreview.ImagePreviewActivity;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostThirdAssist;
import com.hb712.huanguantong.network.my_api.post.PostThirdAssistData;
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

public class EventThirdSolveActivity extends BaseActivity {

    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;
    @BindView(R.id.tv_address_point_name)
    TextView tvAddressPointName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_up_user)
    TextView tvUpUser;
    @BindView(R.id.tv_up_time)
    TextView tvUpTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.rv_image_company)
    RecyclerView rvImageCompany;
    @BindView(R.id.tv_slove_user)
    TextView tvSloveUser;
    @BindView(R.id.edt_slove_details)
    EditText edtSloveDetails;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.iv_video)
    CustomRoundAngleImageView ivVideo;
    @BindView(R.id.tv_delete_video)
    TextView tvDeleteVideo;
    @BindView(R.id.rl_video_preview)
    RelativeLayout rlVideoPreview;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;
    @BindView(R.id.tv_btn_sure)
    TextView tvBtnSure;
    @BindView(R.id.iv_video_company)
    CustomRoundAngleImageView ivVideoCompany;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.rl_video_company)
    RelativeLayout rlVideoCompany;
    @BindView(R.id.ll_choose_solve_time)
    LinearLayout llChooseSolveTime;
    @BindView(R.id.tv_slove_time)
    TextView tvSloveTime;
    @BindView(R.id.edt_date_last)
    TextView edtDateLast;
    /**
     * Local paths of photos picked for upload. The add button and the selector limit keep it at
     * MAX_COUNT_IMAGE (3) entries at most.
     */
    private List<String> listImage = new ArrayList<>();
    /**
     * Full URLs of the photos attached to the assist request, filled once the history response
     * arrives; the user can only preview them.
     */
    private List<String> listImageCompany = new ArrayList<>();
    /**
     * The two request codes let onActivityResult tell photo-selector results from video-picker
     * results.
     */
    public static final int REQUEST_CODE_CHOOSE_PIC = 1001;
    public static final int REQUEST_CODE_CHOOSE_VIDEO = 1002;
    /**
     * videoPath is the picked video's own path and is what gets uploaded; showVideoPath is the
     * path returned by MineFileUtils.copyFile and is used only for the local preview. Both are
     * empty when no video is chosen.
     */
    private String videoPath = "";
    private String showVideoPath = "";
    private ChoosedImageListAdapter imageListAdapter;
    private ChoosedImageListAdapter companyImageAdapter;
    private final int MAX_COUNT_IMAGE = 3;
    /**
     * showPickerChoosedTime is passed to the picker each time it opens, so it reopens on the last
     * choice; showPickerEndTime is the latest selectable time, fixed when the picker is built.
     */
    private String showPickerChoosedTime;
    private String showPickerEndTime;
    /**
     * Stays null until the history request succeeds; upLoadData and the company-video click read
     * it, so submit refuses while it is null.
     */
    private AssistHistoryData assistHistoryData;
    CustomDatePicker solveTimePicker;
    public static final String KEY_APPROVE_BEAN = "key_approve_bean";
    private EventListData approveBean;//审核数据源

    PostThirdAssist postThirdAssist;

    private PostThirdAssistData postThirdAssistData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_third_solve);
        ButterKnife.bind(this);
        setTitleName("运维协助上传详情");
        // Both request objects are built before initData, because initData sends the history
        // request at once.
        postThirdAssist = new PostThirdAssist();
        postThirdAssistData = new PostThirdAssistData();
        Intent intent = getIntent();
        //获取intent保存的审核数据源
        approveBean = (EventListData) intent.getSerializableExtra(KEY_APPROVE_BEAN);
        // With no record in the Intent, nothing is fetched, and assistHistoryData stays null,
        // which blocks submit.
        if (null != approveBean) {
            initData();
        }
        edtSloveDetails.setOnTouchListener(new SolveEditTextScrollClash(edtSloveDetails));
        initTimePicker();
        initRv();
    }

    private void initData() {
        tvFactoryName.setText(approveBean.getCompanyName());
        // Appends a bold red tag naming the device type after the device name; an unrecognised
        // type leaves the point name blank.
        switch (approveBean.getDeviceType()) {
            case "kwh"://电量
                tvAddressPointName.setText(Html.fromHtml(approveBean.getDeviceName() + "<b><font color=\"#F81C1E\">(电量设备)</font></b>"));
                break;
            case "cems"://cems
                tvAddressPointName.setText(Html.fromHtml(approveBean.getDeviceName() + "<b><font color=\"#F81C1E\">(cems设备)</font></b>"));
                break;
            case "door"://门磁
                tvAddressPointName.setText(Html.fromHtml(approveBean.getDeviceName() + "<b><font color=\"#F81C1E\">(门磁设备)</font></b>"));
                break;
            case "vocs"://VOCS
                tvAddressPointName.setText(Html.fromHtml(approveBean.getDeviceName() + "<b><font color=\"#F81C1E\">(VOC设备)</font></b>"));
                break;
            case "bound"://空气站
                tvAddressPointName.setText(Html.fromHtml(approveBean.getDeviceName() + "<b><font color=\"#F81C1E\">(空气站)</font></b>"));
                break;
            default:
                tvAddressPointName.setText(Html.fromHtml(""));
                break;
        }
        tvTime.setText(approveBean.getDataTime());
        // The solver shown is the logged-in user's name from shared preferences, or an empty
        // string if none is stored.
        tvSloveUser.setText(SPUtil.get(context, "key_login_user_name", "").toString());
        // The history lookup is keyed by the record's approval id together with its device type.
        postThirdAssistData.setParams(approveBean.getApproveId(), approveBean.getDeviceType());
        postThirdAssistData.post(new ApiListener() {
            @Override
            public void success(ApiUtil apiUtil) {
                // The response object is kept, because upLoadData later takes assistId, approvalId
                // and approvalType from it rather than from approveBean.
                assistHistoryData = ((PostThirdAssistData) apiUtil).mResponse;
                if (assistHistoryData != null) {
                    tvUpTime.setText(assistHistoryData.getOpinionTime());
                    tvUpUser.setText(assistHistoryData.getOpinionUserName());
                    tvReason.setText(assistHistoryData.getOpinion());
                    // Each of the three image fields is added only when non-empty, in field order,
                    // with BASE_IMAGE_URL in front. For example, if only fields 1 and 3 are set,
                    // the list holds two URLs and the preview shows two items.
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

                    // The company video row is shown only when the first video URL is present. Its
                    // thumbnail is a frame grabbed from the remote video.
                    if (TextUtils.isEmpty(assistHistoryData.getVideoUrl1())) {
                        llVideo.setVisibility(View.GONE);
                    } else {
                        llVideo.setVisibility(View.VISIBLE);
                        // 请求选项
                        RequestOptions options = new RequestOptions();
                        // frame() takes microseconds, so 1000000L picks the frame one second in.
                        // The memory cache is skipped but the disk cache is kept, so the thumbnail
                        // is reloaded from disk.
                        options.skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .frame(1000000L)
                                .centerCrop();
                        Glide.with(EventThirdSolveActivity.this.context)
                                .load(NetConfig.BASE_IMAGE_URL + assistHistoryData.getVideoUrl1())
                                .apply(options)
                                .placeholder(R.mipmap.imag_null_has_bg)
                                .error(R.mipmap.imag_null_has_bg)
                                .into(ivVideoCompany);
                    }

                }
            }

            @Override
            public void failrure(ApiUtil apiUtil) {
                // On failure the record details stay on screen, but the history fields stay blank
                // and submitting remains blocked.
                toShortToast(apiUtil.msg);
            }
        });
    }

    public static void open(Context context, EventListData approveBean) {
        Intent intent = new Intent();
        intent.setClass(context, EventThirdSolveActivity.class);
        intent.putExtra(KEY_APPROVE_BEAN, approveBean);
        context.startActivity(intent);
    }

    private void initRv() {
        // Both lists scroll horizontally. Each adapter is built over the same list object that the
        // other code changes, so a notifyDataSetChanged after a change is enough to refresh it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(linearLayoutManager);
        imageListAdapter = new ChoosedImageListAdapter(listImage, true, new ChoosedImageListAdapter.Listenner() {
            @Override
            public void onItemClick(int postion) {
                ImagePreviewActivity.open(context, listImage, postion);
            }

            @Override
            public void onItemDelete(int postion) {
                // Deleting a photo drops it from the upload list, which also frees a slot for the
                // add button.
                listImage.remove(postion);
                imageListAdapter.notifyDataSetChanged();
            }
        });
        rvImage.setAdapter(imageListAdapter);

        LinearLayoutManager companyLayoutManager = new LinearLayoutManager(context);
        companyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImageCompany.setLayoutManager(companyLayoutManager);
        // Delete is left empty for the request's photos, so they cannot be removed here.
        companyImageAdapter = new ChoosedImageListAdapter(listImageCompany, false, new ChoosedImageListAdapter.Listenner() {
            @Override
            public void onItemClick(int postion) {
                ImagePreviewActivity.open(context, listImageCompany, postion);
            }

            @Override
            public void onItemDelete(int postion) {

            }
        });
        rvImageCompany.setAdapter(companyImageAdapter);
    }


    /**
     * @Description 上传时间
     */
    private void initTimePicker() {

        // The picker's upper bound is the time this runs, so later times cannot be chosen. The
        // label starts showing that same time, which is what gets submitted if the user never
        // opens the picker.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        showPickerEndTime = sdf.format(date);
        showPickerChoosedTime = sdf.format(date);
        tvSloveTime.setText(showPickerEndTime);
        solveTimePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tvSloveTime.setText(time);
                showPickerChoosedTime = time;
            }
        }, "1900-01-01 00:00", showPickerEndTime); // 初始化日期格式请用：yyyy-MM-dd HH:mm
        // Hours and minutes are shown, matching the yyyy-MM-dd HH:mm strings that handle()
        // receives and upLoadData extends with seconds.
        solveTimePicker.showSpecificTime(true); // 显示时和分
        solveTimePicker.setIsLoop(false); // 不允许循环滚动
    }

    @OnClick({R.id.rl_btn_left, R.id.ll_add_image, R.id.ll_add_video, R.id.tv_delete_video, R.id.rl_video_preview, R.id.tv_btn_sure, R.id.rl_video_company, R.id.ll_choose_solve_time})
    public void onClick(View view) {
        // Any click that FastDoubleClickUtils counts as too quick is dropped for every button
        // here, which also stops a double tap from opening two pickers or two confirm dialogs.
        if (FastDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_add_image://图片	图片可传三张
                // The selector is allowed only the free slots. For example, with one photo already
                // picked, setMaxSelectCount gets 3 - 1 = 2, so the total cannot pass three.
                if (listImage.size() == MAX_COUNT_IMAGE) {
                    toShortToast("最多选择" + MAX_COUNT_IMAGE + "张图片");
                } else {
                    ImageSelector.builder()
                            //是否使用摄像头
                            .useCamera(true)
                            //是否单选
                            .setSingle(false)
                            //最大可选择数量
                            .setMaxSelectCount(MAX_COUNT_IMAGE - listImage.size())
                            //是否可预览
                            .canPreview(true)
                            .start(this, REQUEST_CODE_CHOOSE_PIC);
                }
                break;
            case R.id.ll_add_video://视频	视频可传一个视频
                // Only videos are offered, one at most; the result arrives under
                // REQUEST_CODE_CHOOSE_VIDEO.
                ImagePicker.getInstance()
                        //标题
                        .setTitle("选择视频")
                        //是否开启相机功能
                        .showCamera(false)
                        //是否开启图片功能
                        .showImage(false)
                        //是否开启视频功能
                        .showVideo(true)
                        //是否过滤gif图片
                        .filterGif(false)
                        //最大选择数量
                        .setMaxCount(1)
                        //是否开启单类型选择
                        .setSingleType(true)
                        //设置图片加载器
                        .setImageLoader(new GlideLoader())
                        //单独启动Activity，返回选择结果
                        .start(context, REQUEST_CODE_CHOOSE_VIDEO);
                break;
            case R.id.tv_delete_video:
                // Clearing both paths means upLoadData sends no video and the preview cannot play
                // a stale file.
                videoPath = "";
                showVideoPath = "";
                rlVideoPreview.setVisibility(View.GONE);
                break;
            case R.id.rl_btn_left:
                finish();
                break;
            case R.id.rl_video_preview:
                VideoActivity.open(context, showVideoPath);
                break;
            case R.id.rl_video_company:
                // The request's video is played from the same base URL that was used for its
                // thumbnail.
                VideoActivity.open(context, NetConfig.BASE_IMAGE_URL + assistHistoryData.getVideoUrl1());
                break;
            case R.id.tv_btn_sure:
                // Details text is the only required field, and the assist record must have
                // loaded. Images are optional.
                if (TextUtils.isEmpty(edtSloveDetails.getText().toString())) {
                    toShortToast("请填写运维详情");
                    return;
                }
                if (null == assistHistoryData) {
                    toShortToast("未获取到协助信息");
                    return;
                }
                // The loading dialog opened on confirm is closed by the compression error handler
                // or by thirdAssistListener, not here.
                new AlertDialog.Builder(context).setTitle("提示")
                        .setMessage("确定提交?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoadingDialog("正在提交...");
                                // With photos, the upload starts from the compression callback
                                // once every file is done; without photos, it starts straight away
                                // with an empty image list.
                                if (listImage.size() > 0)
                                    luBanImage(listImage);
                                else
                                    upLoadData(new ArrayList<>());
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.ll_choose_solve_time:
                // The picker opens at the last chosen time rather than at the current time.
                solveTimePicker.show(showPickerChoosedTime);
                break;
        }
    }

    /**
     * 压缩图片
     *
     * @param datas 图片路径
     */
    private void luBanImage(List<String> datas) {
        // Collects compressed files as Luban reports them; the upload starts only when the count
        // equals the input count. For example, with three paths, the third onSuccess triggers
        // upLoadData.
        List<File> listFile = new ArrayList<>();
        Luban.with(context)
                .load(datas)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression.
                        return !(StringUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        listFile.add(file);
                        if (listFile.size() == datas.size()) {
                            upLoadData(listFile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // One failed file ends the submit: the collected count can no longer reach
                        // datas.size(), so nothing is uploaded.
                        stopLoadingDialog();
                        toShortToast("图片压缩失败");
                    }
                }).launch();
    }

    /**
     * On success, the status broadcast carries the approval id and status "2" for other screens to
     * refresh, and then the screen closes; a rejected response shows the server's message and
     * leaves the form as it was for another try.
     */
    ApiListener thirdAssistListener = new ApiListener() {
        @Override
        public void success(ApiUtil apiUtil) {
            if (apiUtil.mStatus) {
                ChuLiListByIdBroadcastReceiver.sendBoardcast(context, 2, approveBean.getApproveId(), "approva_assist_status", "2");
                finish();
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

    /**
     * assistHistoryData comes from the assist-history response in initData, so submitting relies
     * on that request having succeeded; the submit button refuses without it.
     */
    private void upLoadData(List<File> list) {
        // The video list holds the chosen file, or is empty when no video was picked, so one
        // upload call covers both cases.
        List<File> listVideo = new ArrayList<>();
        if (!TextUtils.isEmpty(videoPath)) {
            listVideo.add(new File(videoPath));
        }
        // The ids and approval type come from the fetched history record, which is why this must
        // not run before initData's request succeeds.
        postThirdAssist.addParams("assistId", assistHistoryData.getId());
        postThirdAssist.addParams("approvalId", assistHistoryData.getApprovalId());//审核id
        postThirdAssist.addParams("approvalType", assistHistoryData.getApprovalType());//审核类型
        postThirdAssist.addParams("userId", SPUtil.getUserId());//当前登录用户的Id
        postThirdAssist.addParams("assist", edtSloveDetails.getText().toString());//运维详情
        // The picker gives minutes only, so ":00" supplies the seconds; a value shaped yyyy-MM-dd
        // HH:mm becomes yyyy-MM-dd HH:mm:ss.
        postThirdAssist.addParams("assistTime", tvSloveTime.getText().toString() + ":00");//运维时间
        // Images go under the "uploadImage" field and the chosen video under "uploadVideo". An
        // empty list is passed when none was chosen. The result is handled by thirdAssistListener.
        postThirdAssist.postImageAndVideo(thirdAssistListener, list, listVideo);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_PIC: //本地图片
                // Photo results are appended without checking resultCode; a cancelled selection
                // returns no list and changes nothing.
                if (null != data && null != data.getStringArrayListExtra("select_result")
                        && data.getStringArrayListExtra("select_result").size() > 0) {
                    ArrayList<String> list = data.getStringArrayListExtra("select_result");
                    listImage.addAll(list);
                    imageListAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_CODE_CHOOSE_VIDEO:
                // Only the first returned path is used, since the picker allows a single video.
                if (resultCode == RESULT_OK && data != null) {
                    // 得到视频的全路径
                    if (null != data.getStringArrayListExtra("selectItems")
                            && data.getStringArrayListExtra("selectItems").size() > 0) {
                        List<String> images = data.getStringArrayListExtra("selectItems");
                        Log.d("asass", images.get(0));
                        videoPath = images.get(0);
                        // The copied path is kept for playback, while the thumbnail and the upload
                        // use the original videoPath.
                        showVideoPath = MineFileUtils.copyFile(context, videoPath).toString();
                        rlVideoPreview.setVisibility(View.VISIBLE);
                        Glide.with(context).load(videoPath).error(R.mipmap.imag_null_has_bg).placeholder(R.mipmap.imag_null_has_bg).into(ivVideo);
                    }
                }
                break;
        }
    }


}
