/*
 * Builds and submits an on-site enforcement record for one company. The company id comes in as an
 * intent extra. It is matched against the city, area, street and company tree in
 * MainActivity.cityDatas to fill the header, and it is also used to fetch the company's devices.
 * The user fills in reason and details, picks two times, and attaches up to three images plus one
 * video taken from a picker, the recorder screen or the live-video screen; results come back
 * through onActivityResult into listImage and videoPath. Submitting asks for confirmation,
 * compresses the images with Luban, then posts the text fields with the image and video files
 * through PostHuanBaoEnforc; on success a broadcast is sent and the activity finishes.
 */
package com.hb712.huanguantong.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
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
import com.donkingliang.imageselector.utils.ImageSelector;
import com.hb712.huanguantong.MainActivity;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.adapters.ChoosedImageListAdapter;
import com.hb712.huanguantong.base.BaseActivity;
import com.hb712.huanguantong.beans.AreaData;
import com.hb712.huanguantong.beans.CityData;
import com.hb712.huanguantong.beans.CompanyData;
import com.hb712.huanguantong.beans.DeviceBean;
import com.hb712.huanguantong.beans.StreetData;
import com.hb712.huanguantong.broadcast.ChuLiListByIdBroadcastReceiver;
import com.hb712.huanguantong.custom.CustomRoundAngleImageView;
import com.hb712.huanguantong.imagepreview.ImagePreviewActivity;
import com.hb712.huanguantong.network.my_api.ApiListener;
import com.hb712.huanguantong.network.my_api.ApiUtil;
import com.hb712.huanguantong.network.my_api.post.PostHuanBaoEnforc;
import com.hb712.huanguantong.network.my_api.post.PostListDeviceByCompanyId;
import com.hb712.huanguantong.utils.FastDoubleClickUtils;
import com.hb712.huanguantong.utils.MineFileUtils;
import com.hb712.huanguantong.utils.SPUtil;
import com.hb712.huanguantong.utils.SolveEditTextScrollClash;
import com.hb712.huanguantong.utils.StringUtils;
import com.hb712.huanguantong.widget.GlideLoader;
import com.hb712.huanguantong.widget.timepicker.CustomDatePicker;
import com.lcw.library.imagepicker.ImagePicker;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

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
 * 新增现场执法单
 */
public class EnforcActivity extends BaseActivity {

    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;
    @BindView(R.id.tv_enforc_time)
    TextView tvEnforcTime;
    @BindView(R.id.tv_enforc_user)
    TextView tvEnforcUser;
    @BindView(R.id.edt_point_name)
    EditText edtPointName;
    @BindView(R.id.tv_happen_time)
    TextView tvHappenTime;
    @BindView(R.id.edt_reason)
    EditText edtReason;
    @BindView(R.id.edt_details)
    EditText edtDetails;
    @BindView(R.id.tv_btn_sure)
    TextView tvBtnSure;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.iv_video)
    CustomRoundAngleImageView ivVideo;
    @BindView(R.id.rl_video_preview)
    RelativeLayout rlVideoPreview;
    @BindView(R.id.tv_delete_video)
    TextView tvDeleteVideo;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;


    /**
     * Built on the same listImage instance, so adding or deleting entries in listImage followed by
     * a notify call is enough to refresh the strip.
     */
    private ChoosedImageListAdapter imageListAdapter;

    /**
     * One picker per time field; each remembers its own last choice through the matching
     * showPickerChoosedTime field.
     */
    CustomDatePicker customDatePickerEnforc;
    CustomDatePicker customDatePickerHanppen;

    /**
     * Current time when the screen opened, in yyyy-MM-dd HH:mm form; it is the upper bound of both
     * pickers, so a later time cannot be chosen.
     */
    private String showPickerEndTime;

    /**
     * Minute-precision values; upLoadImage appends ":00", so a value in yyyy-MM-dd HH:mm form is
     * sent as yyyy-MM-dd HH:mm:ss with zero seconds.
     */
    private String showPickerChoosedTimeEnforce;
    private String showPickerChoosedTimeHappen;

    /**
     * Stays null when no company in the tree has the requested id; initData is then skipped and
     * the header fields stay empty.
     */
    private CompanyData companyData;

    /**
     * One request object for the activity's lifetime; addParams is called on it at every submit.
     */
    PostHuanBaoEnforc postHuanBaoEnforc;
    /**
     * Local paths of picked images; the picker limit keeps the count at most MAX_COUNT_IMAGE.
     */
    private List<String> listImage = new ArrayList<>();
    /**
     * videoPath is the file that is uploaded and shown as a thumbnail, showVideoPath is the
     * MineFileUtils copy handed to VideoActivity for playback; an empty videoPath means no video
     * is attached.
     */
    private String videoPath = "";
    private String showVideoPath = "";

    PostListDeviceByCompanyId postListDevice;
    /**
     * Id from the launching intent, reused for the company lookup, the device query, the
     * live-video screen and the post's companyId parameter.
     */
    private String chooseCompanyId;

    /**
     * Filled by postListDeviceListener; the device dialog lists names in this order, so a dialog
     * index is also an index here.
     */
    private List<DeviceBean> listDevice = new ArrayList<>();
    /**
     * Set to the first device's id when the device list loads.
     */
    private String chooseDeviceId;

    public static final String KEY_COMPANY_ID = "key_company_id";

    /**
     * Launch helper that puts the company id under KEY_COMPANY_ID, the key onCreate reads back.
     */
    public static void open(Context context, String companyId) {
        Intent intent = new Intent();
        intent.setClass(context, EnforcActivity.class);
        intent.putExtra(KEY_COMPANY_ID, companyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enforc);
        ButterKnife.bind(this);
        setTitleName("新增现场执法");

        chooseCompanyId = getIntent().getStringExtra(KEY_COMPANY_ID);

        // Walks every city, area, street and company with no early exit, so if ids repeat the last
        // matching company is the one kept.
        for (CityData city : MainActivity.cityDatas) {
            for (AreaData area : city.getListArea()) {
                for (StreetData street : area.getListStreet()) {
                    for (CompanyData company : street.getCompanyList()) {
                        if (chooseCompanyId.equals(company.getCompanyId())) {
                            companyData = company;
                        }
                    }
                }
            }
        }

        if (companyData != null) {
            initData();
        }
        edtReason.setOnTouchListener(new SolveEditTextScrollClash(edtReason));
        edtDetails.setOnTouchListener(new SolveEditTextScrollClash(edtDetails));
        postHuanBaoEnforc = new PostHuanBaoEnforc();
        postListDevice = new PostListDeviceByCompanyId();
        // The device query runs asynchronously; its result arrives later in
        // postListDeviceListener, so listDevice is empty until then.
        postListDevice.setParam(chooseCompanyId);
        postListDevice.post(postListDeviceListener);

        initTimePicker();

        initRv();

    }

    private void initData() {
        tvFactoryName.setText(companyData.getCompanyName());
        // Shows the stored login user name, or an empty string when none is stored.
        tvEnforcUser.setText(SPUtil.get(context, "key_login_user_name", "").toString());
        // The device label starts blank and is filled once the device list arrives.
        tvDeviceName.setText(Html.fromHtml(""));

    }

    private void initRv() {
        // Horizontal strip of thumbnails for the chosen images.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(layoutManager);

        imageListAdapter = new ChoosedImageListAdapter(listImage, true, new ChoosedImageListAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                // Preview opens on the tapped image within the whole current list.
                ImagePreviewActivity.open(context, listImage, position);
            }

            @Override
            public void onItemDelete(int position) {
                // Removing an entry frees a slot, so the add-image button accepts more images
                // again.
                listImage.remove(position);
                imageListAdapter.notifyDataSetChanged();
            }
        });
        rvImage.setAdapter(imageListAdapter);

    }


    private void initTimePicker() {
        // Minute-precision format with a fixed locale; every time string in this screen uses this
        // pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        showPickerEndTime = sdf.format(new Date());

        showPickerChoosedTimeEnforce = sdf.format(new Date());
        showPickerChoosedTimeHappen = sdf.format(new Date());

        // Both time labels start at the opening time, matching the remembered values set just
        // above.
        tvEnforcTime.setText(showPickerEndTime);
        tvHappenTime.setText(showPickerEndTime);
        // The handler updates both the label and the remembered value, so reopening the picker
        // starts at the last choice.
        customDatePickerEnforc = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvEnforcTime.setText(time);
                showPickerChoosedTimeEnforce = time;
            }
        }, "1900-01-01 00:00", showPickerEndTime); // 初始化时间
        customDatePickerEnforc.showSpecificTime(true); // 是否显示时分
        customDatePickerEnforc.setIsLoop(false); // 不允许循环滚动

        customDatePickerHanppen = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvHappenTime.setText(time);
                showPickerChoosedTimeHappen = time;
            }
        }, "1900-01-01 00:00", showPickerEndTime); // 初始化时间
        customDatePickerHanppen.showSpecificTime(true); // 是否显示时分
        customDatePickerHanppen.setIsLoop(false); // 不允许循环滚动
    }

    @OnClick({R.id.rl_btn_left, R.id.tv_btn_sure, R.id.rl_video_preview, R.id.tv_delete_video, R.id.ll_choose_enforc_time, R.id.ll_choose_happen_time, R.id.ll_take_video, R.id.ll_add_video, R.id.ll_add_image, R.id.ll_choose_device, R.id.ll_take_live_video})
    public void onClick(View view) {
        // Debounce covers every button handled here, so a quick second tap on any of them is
        // dropped.
        if (FastDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_btn_left:
                finish();
                break;
            case R.id.tv_btn_sure:
                // Only reason and details are required; the point name may be sent empty.
                if (TextUtils.isEmpty(edtReason.getText().toString())) {
                    toShortToast("请填写报警原因");
                } else if (TextUtils.isEmpty(edtDetails.getText().toString())) {
                    toShortToast("请填写执法内容");
                } else {
                    new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("确定提交?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showLoadingDialog("正在提交...");
                                    // With images, compression ends by calling upLoadImage;
                                    // without images the upload starts at once with an empty file
                                    // list.
                                    if (listImage.size() > 0) {

                                        luBanImage(listImage);

                                    } else {
                                        upLoadImage(new ArrayList<File>());
                                    }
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
                }
                break;
            case R.id.ll_add_image:
                // The picker's maximum is the remaining room, e.g. with 1 image already chosen it
                // allows 2 more, so the list never exceeds the cap.
                if (listImage.size() == MAX_COUNT_IMAGE) {
                    toShortToast("最多选择" + MAX_COUNT_IMAGE + "张图片");
                } else {
                    ImageSelector.builder()
                            .useCamera(true)
                            .setSingle(false)
                            .setMaxSelectCount(MAX_COUNT_IMAGE - listImage.size())
                            .canPreview(true)
                            .start(this, REQUEST_CODE_CHOOSE_PIC);
                }
                break;
            case R.id.ll_add_video:
                // Single-video selection; the chosen path comes back under
                // REQUEST_CODE_CHOOSE_VIDEO.
                ImagePicker.getInstance().setTitle("选择视频")
                        .showCamera(false)
                        .showImage(false)
                        .showVideo(true)
                        .filterGif(false)
                        .setMaxCount(1)
                        .setSingleType(true)
                        .setImageLoader(new GlideLoader())
                        .start(context, REQUEST_CODE_CHOOSE_VIDEO);

                break;
            case R.id.ll_take_video:
                // Runtime permissions are requested from SDK 23 on. On older versions the
                // recorder starts directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    // RxPermissions emits one Boolean for the combined request, true only when all
                    // four permissions are granted.
                    RxPermissions rxPermissions = new RxPermissions(this);
                    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        startCamera();
                                    } else {
                                        toShortToast("请开启相关权限，以便使用录像功能");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    startCamera();
                }


                break;
            case R.id.ll_take_live_video:
                // The live-video screen returns a url extra handled under REQUEST_CODE_LIVE_VIDEO.
                FactoryLiveActivity_HK.openResult(context, REQUEST_CODE_LIVE_VIDEO, chooseCompanyId);
                break;
            case R.id.rl_video_preview:
                // Plays the copied file rather than the upload path.
                VideoActivity.open(context, showVideoPath);
                break;
            case R.id.ll_choose_enforc_time:
                customDatePickerEnforc.show(showPickerChoosedTimeEnforce);
                break;
            case R.id.ll_choose_happen_time:
                customDatePickerHanppen.show(showPickerChoosedTimeHappen);
                break;
            case R.id.tv_delete_video:
                // Clearing both paths means upLoadImage attaches no video file.
                videoPath = "";
                showVideoPath = "";
                rlVideoPreview.setVisibility(View.GONE);
                break;
            case R.id.ll_choose_device:
                // Names are rebuilt from listDevice on each tap; before the device list loads, the
                // dialog has no items.
                final String[] names = new String[listDevice.size()];
                for (int i = 0; i < listDevice.size(); i++) {
                    names[i] = listDevice.get(i).getDeviceName();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("请选择设备");
                builder.setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the label changes here; index i matches listDevice because names
                        // were built in the same order.
                        tvDeviceName.setText(listDevice.get(i).getDeviceName());
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
                break;
            default:
                break;
        }
    }

    public void startCamera() {
        startActivityForResult(new Intent(context, TakeVideoActivity.class), REQUEST_CODE_TAKE_VIDEO);
    }

    /**
     * Compresses the picked images and starts the upload only once every path has produced a file.
     * For example, with 3 images the third onSuccess triggers upLoadImage. A single compression
     * error closes the loading dialog and tells the user, so nothing is posted and the user must
     * submit again.
     */
    private void luBanImage(final List<String> datas) {

        // Collects compressed outputs; its size is compared with the input count to detect when
        // every image is done.
        final List<File> listFile = new ArrayList<>();
        Luban.with(context)
                .load(datas)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and gif files are excluded from compression.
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
                            upLoadImage(listFile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closing the loading dialog here lets the user retry submitting.
                        stopLoadingDialog();
                        toShortToast("图片压缩失败，请重新提交");
                    }
                }).launch();

    }

    /**
     * Gathers all form fields into the shared request and posts them with the compressed images
     * and at most one video file.
     */
    private void upLoadImage(List<File> files) {
        //上传视频
        List<File> listFileVideo = new ArrayList<>();
        // The video list holds zero or one file, depending on whether a video is attached.
        if (!TextUtils.isEmpty(videoPath)) {
            listFileVideo.add(new File(videoPath));
        }
        postHuanBaoEnforc.addParams("companyId", chooseCompanyId);
        postHuanBaoEnforc.addParams("stationName", edtPointName.getText().toString());
        // Seconds are appended because the pickers only work in minutes.
        postHuanBaoEnforc.addParams("alarmTime", showPickerChoosedTimeHappen + ":00");
        postHuanBaoEnforc.addParams("alarmReason", edtReason.getText().toString());
        postHuanBaoEnforc.addParams("leaUser", SPUtil.getUserId());
        postHuanBaoEnforc.addParams("leaTime", showPickerChoosedTimeEnforce + ":00");
        postHuanBaoEnforc.addParams("leaDescribe", edtDetails.getText().toString());
        Log.d("http", postHuanBaoEnforc.toString());

        // The outcome arrives in apiListener.
        postHuanBaoEnforc.postImageAndVideo(apiListener, files, listFileVideo);
    }

    ApiListener apiListener = new ApiListener() {
        @Override
        public void success(ApiUtil apiUtil) {
            // mStatus separates a server-accepted submission from a rejected one; on rejection the
            // message is shown and the form stays open for another try.
            if (apiUtil.mStatus) {

                toShortToast("上传成功");
                // Notifies receivers of ChuLiListByIdBroadcastReceiver so screens listing
                // enforcement records can refresh.
                ChuLiListByIdBroadcastReceiver.sendBoardcast(context, 2, "", "enforc_refresh");
                finish();

            } else {
                toShortToast(apiUtil.msg);
            }
            // The loading dialog is closed in both branches.
            stopLoadingDialog();
        }

        @Override
        public void failrure(ApiUtil apiUtil) {
            // Network or request failure keeps the form and its attachments so the user can
            // resubmit.
            stopLoadingDialog();
            toShortToast(apiUtil.msg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("live", requestCode + "///");
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_PIC:
                // Results are appended to the images already chosen; only a non-empty selection is
                // accepted, and resultCode is not checked.
                if (data != null && data.getStringArrayListExtra("select_result") != null && data.getStringArrayListExtra("select_result").size() > 0) {
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    listImage.addAll(images);
                    imageListAdapter.notifyDataSetChanged();

                }
                break;
            case REQUEST_CODE_CHOOSE_VIDEO:
                // Requires RESULT_OK and uses only the first returned item, since a single video
                // is allowed.
                if (resultCode == Activity.RESULT_OK && data != null && data.getStringArrayListExtra("selectItems") != null && data.getStringArrayListExtra("selectItems").size() > 0) {
                    List<String> listVideo = data.getStringArrayListExtra("selectItems");
                    Log.d("返回", listVideo.get(0));

                    videoPath = listVideo.get(0);
                    // The copy's path is kept for playback in VideoActivity.
                    showVideoPath = MineFileUtils.copyFile(context, videoPath).toString();
                    rlVideoPreview.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(videoPath)
                            .error(R.mipmap.imag_null_has_bg)
                            .placeholder(R.mipmap.imag_null_has_bg)
                            .into(ivVideo);
                }
                break;
            case REQUEST_CODE_TAKE_VIDEO:
                // A recorded video replaces any earlier attachment, since there is one video slot.
                if (data != null && data.getStringExtra("url") != null) {
                    Log.d("返回：", data.getStringExtra("url"));

                    videoPath = data.getStringExtra("url");
                    showVideoPath = MineFileUtils.copyFile(context, videoPath).toString();
                    rlVideoPreview.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(videoPath)
                            .error(R.mipmap.imag_null_has_bg)
                            .placeholder(R.mipmap.imag_null_has_bg)
                            .into(ivVideo);
                }
                break;

            case REQUEST_CODE_LIVE_VIDEO:
                // Same handling as the recorder result: the returned url becomes the single
                // attached video.
                if (data != null && data.getStringExtra("url") != null) {
                    Log.d("live返回：", data.getStringExtra("url"));

                    videoPath = data.getStringExtra("url");
                    showVideoPath = MineFileUtils.copyFile(context, videoPath).toString();
                    rlVideoPreview.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(videoPath)
                            .error(R.mipmap.imag_null_has_bg)
                            .placeholder(R.mipmap.imag_null_has_bg)
                            .into(ivVideo);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Request codes tell onActivityResult which of the four result sources is answering.
     */
    public static final int REQUEST_CODE_CHOOSE_PIC = 1001;
    public static final int REQUEST_CODE_CHOOSE_VIDEO = 1002;

    /**
     * Cap used both by the add-image check and by the picker's remaining count.
     */
    private final int MAX_COUNT_IMAGE = 3;

    public static final int REQUEST_CODE_TAKE_VIDEO = 1003;
    public static final int REQUEST_CODE_LIVE_VIDEO = 1004;


    ApiListener postListDeviceListener = new ApiListener() {
        @Override
        public void success(ApiUtil apiUtil) {
            // Clear then add replaces any earlier list; the cast is needed because the callback
            // receives the request object itself.
            listDevice.clear();
            listDevice.addAll(((PostListDeviceByCompanyId) apiUtil).listDeviceBean);

            // Preselects the first device; an empty list leaves the label blank and chooseDeviceId
            // unset.
            if (listDevice.size() > 0) {
                tvDeviceName.setText(listDevice.get(0).getDeviceName());
                chooseDeviceId = listDevice.get(0).getDeviceId();
            }
        }

        @Override
        public void failrure(ApiUtil apiUtil) {

        }
    };

}
