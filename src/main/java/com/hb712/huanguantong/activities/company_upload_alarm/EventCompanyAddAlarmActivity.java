/*
 * Lets a company user record an event with a type, three times, two text fields, up to three
 * images and one video, then submit it either as a direct report or as a request for third-party
 * operations help. onCreate binds views, creates the two request objects, sets up the three time
 * pickers and the image strip, and fills the company and user labels. onClick handles selection,
 * validation and the confirm dialogs. Confirming sets upLoadType, compresses images through
 * luBanImage when there are any, and upLoadImage then reads the shared form state to fill and post
 * the chosen request. The matching ApiListener closes the loading dialog and, on success,
 * broadcasts a refresh, opens BanGongListActivity and finishes.
 */
package com.hb712.huanguantong.activities.company_upload_alarm;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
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
import com.hb712.huanguantong.activities.BanGongListActivity;
import com.hb712.huanguantong.activities.VideoActivity;
import com.hb712.huanguantong.adapters.ChoosedImageListAdapter;
import com.hb712.huanguantong.base.BaseActivity;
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

/**
 * @功能描述           企业端添加事件
 */

public class EventCompanyAddAlarmActivity extends BaseActivity {

    /**
     * Intent extra key that open writes and initData reads for the company name shown on the form.
     */
    public static final String KEY_COMPANY_NAME = "key_company_name";
    /**
     * Request codes that onActivityResult switches on to tell the image-selector result from the
     * video-picker result.
     */
    public static final int REQUEST_CODE_CHOOSE_PIC = 1001;
    public static final int REQUEST_CODE_CHOOSE_VIDEO = 1002;
    @BindView(R.id.tv_btn_third)
    TextView tvBtnThird;
    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.edt_add_details)
    EditText edtAddDetails;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.edt_slove_details)
    EditText edtSloveDetails;
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;
    @BindView(R.id.tv_alarm_type)
    TextView tvAlarmType;
    @BindView(R.id.iv_check_slove_true)
    ImageView ivCheckSloveTrue;
    @BindView(R.id.tv_check_slove_true)
    TextView tvCheckSloveTrue;
    @BindView(R.id.ll_check_slove_true)
    LinearLayout llCheckSloveTrue;
    @BindView(R.id.iv_check_slove_false)
    ImageView ivCheckSloveFalse;
    @BindView(R.id.tv_check_slove_false)
    TextView tvCheckSloveFalse;
    @BindView(R.id.ll_check_slove_false)
    LinearLayout llCheckSloveFalse;
    @BindView(R.id.ll_choose_solve_time)
    LinearLayout llChooseSolveTime;
    @BindView(R.id.tv_slove_time)
    TextView tvSloveTime;
    @BindView(R.id.ll_slove)
    LinearLayout llSlove;
    @BindView(R.id.rl_btn_right)
    RelativeLayout rlBtnRight;
    @BindView(R.id.tv_slove_user)
    TextView tvSloveUser;
    @BindView(R.id.ll_choose_files)
    LinearLayout llChooseFiles;
    /**
     * Handling-time picker; its choice goes into tvSloveTime, whose text is posted as opinionTime,
     * and into showPickerChoosedTime.
     */
    CustomDatePicker solveTimePicker;      //处理时间
    /**
     * Finish-time and happen-time pickers; their labels are posted as finishTime and eventTime.
     */
    CustomDatePicker endTimePicker, happenTimePicker;    //结束时间、发生时间
    @BindView(R.id.tv_slove_end_time)
    TextView tvSloveEndTime;
    @BindView(R.id.tv_happen_time)
    TextView tvHappenTime;
    @BindView(R.id.ll_choose_hanppen_time)
    LinearLayout llChooseHappenTime;
    @BindView(R.id.iv_video)
    CustomRoundAngleImageView ivVideo;
    @BindView(R.id.tv_delete_video)
    TextView tvDeleteVideo;
    @BindView(R.id.rl_video_preview)
    RelativeLayout rlVideoPreview;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    /**
     * Shows listImage as a horizontal strip; its callbacks open the preview or delete an entry.
     */
    private ChoosedImageListAdapter imageListAdapter;
    /**
     * Local paths of the chosen images, held to MAX_COUNT_IMAGE by the add-image check; each
     * change is followed by notifyDataSetChanged so the strip redraws.
     */
    private List<String> listImage = new ArrayList<>();
    /**
     * Path returned by the video picker; empty means no video, and upLoadImage then sends an empty
     * video list. This is the file that is uploaded and the one Glide loads as the thumbnail.
     */
    private String videoPath = "";
    /**
     * Filled with the copy made by MineFileUtils in onActivityResult and handed to VideoActivity
     * for playback; cleared together with videoPath on delete.
     */
    private String showVideoPath = "";//视频在项目中得路径
    /**
     * Upper bound for all three pickers, fixed at the minute initTimePicker ran.
     */
    private String showPickerEndTime;
    /**
     * Last chosen values, passed back to show() so a reopened picker starts at the previous
     * choice.
     */
    private String showPickerChoosedTime, showPickerChoosedEndTime;//选择时间
    private String showPickerHappenTime;//选择时间
    /**
     * Sent as eventType; it is the 1-based index into alarmTypes, so the default "1" matches
     * alarmTypes[0], which onCreate puts in the label.
     */
    private String chooseAlarmType = "1";
    private String[] alarmTypes = {"仪器故障", "数据超标", "紧急事件"};
    /**
     * Image cap; the add-image branch refuses at this count and asks the selector only for the
     * remaining slots.
     */
    private final int MAX_COUNT_IMAGE = 3;

    /**
     * Each request object is created once in onCreate, and every submit adds its params to that
     * same instance.
     */
    PostCompanyUploadAlarm postCompanyUploadAlarm;//直接上报
    PostCompanyAssistSaveAlerm postCompanyAssistSave;    //协助填报

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_company_add_alarm);
        ButterKnife.bind(this);
        setTitleName("企业添加事件");
        tvAlarmType.setText(alarmTypes[0]);
        edtAddDetails.setOnTouchListener(new SolveEditTextScrollClash(edtAddDetails));
        edtSloveDetails.setOnTouchListener(new SolveEditTextScrollClash(edtSloveDetails));

        postCompanyUploadAlarm = new PostCompanyUploadAlarm();
        postCompanyAssistSave = new PostCompanyAssistSaveAlerm();
        // initTimePicker fills the three time labels with the current minute, so a form sent
        // without touching the pickers still carries times.
        initTimePicker();
        initRv();
        initData();
    }

    private void initData() {
        // The company name comes only from the launching intent; with no extra the label shows
        // nothing.
        tvFactoryName.setText(getIntent().getStringExtra(KEY_COMPANY_NAME));
        // The handler label shows the stored login user name, or an empty string when none is
        // saved.
        tvSloveUser.setText(SPUtil.get(context, "key_login_user_name", "").toString());
    }

    /**
     * @功能描述        打开此页面
     * @param companyName
     */
    public static void open(Context context, String companyName){
        // Static launcher; the caller supplies the company name that initData reads back.
        Intent intent = new Intent();
        intent.setClass(context, EventCompanyAddAlarmActivity.class);
        intent.putExtra(KEY_COMPANY_NAME,companyName);
        context.startActivity(intent);
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Horizontal, so the up to three thumbnails sit in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(layoutManager);
        imageListAdapter = new ChoosedImageListAdapter(listImage, true, new ChoosedImageListAdapter.Listenner() {
            @Override
            public void onItemClick(int position) {
                // The preview opens at the tapped position over the whole current list.
                ImagePreviewActivity.open(context, listImage, position);
            }

            @Override
            public void onItemDelete(int position) {
                // Deleting frees a slot, so the next add-image tap may select one more.
                listImage.remove(position);
                imageListAdapter.notifyDataSetChanged();
            }
        });
        rvImage.setAdapter(imageListAdapter);
    }

    private void initTimePicker() {
        // Minute precision; upLoadImage appends ":00" to these strings so the server gets seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        // All four start at the current minute; showPickerEndTime is also every picker's upper
        // limit, so that limit stays put while the screen is open.
        showPickerEndTime = sdf.format(new Date());
        showPickerChoosedTime = sdf.format(new Date());
        showPickerChoosedEndTime = sdf.format(new Date());
        showPickerHappenTime = sdf.format(new Date());
        tvSloveTime.setText(showPickerEndTime);
        tvSloveEndTime.setText(showPickerChoosedEndTime);
        tvHappenTime.setText(showPickerHappenTime);
        // Each handler updates both the label, which upLoadImage reads, and the stored value,
        // which the next show() starts from.
        solveTimePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvSloveTime.setText(time);
                showPickerChoosedTime = time;
            }
        }, "1900-01-01 00:00", showPickerEndTime);

        // showSpecificTime(true) and setIsLoop(false) are applied the same way to all three
        // pickers.
        solveTimePicker.showSpecificTime(true);

        solveTimePicker.setIsLoop(false);

        endTimePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvSloveEndTime.setText(time);
                showPickerChoosedEndTime = time;
            }
        }, "1900-01-01 00:00", showPickerEndTime);

        endTimePicker.showSpecificTime(true);

        endTimePicker.setIsLoop(false);

        happenTimePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvHappenTime.setText(time);
                showPickerHappenTime = time;
            }
        }, "1900-01-01 00:00", showPickerEndTime);

        happenTimePicker.showSpecificTime(true);

        happenTimePicker.setIsLoop(false);


    }

    @OnClick({R.id.tv_btn_comit, R.id.ll_check_slove_true, R.id.ll_check_slove_false, R.id.ll_add_image, R.id.ll_choose_hanppen_time, R.id.ll_choose_end_time, R.id.ll_choose_solve_time, R.id.rl_btn_left, R.id.tv_btn_third, R.id.ll_choose_alarm_type, R.id.ll_add_video, R.id.rl_video_preview, R.id.tv_delete_video})
    public void onClick(View view) {
        // Taps that come too soon after the previous one are dropped, so a double tap cannot open
        // two selectors or two confirm dialogs.
        if (FastDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_btn_left:
                finish();
                break;
            case R.id.ll_check_slove_true:
                checkSlove(true);
                break;
            case R.id.ll_check_slove_false:
                checkSlove(false);
                break;
            case R.id.ll_add_image:
                // Example: with 3 images chosen the add is refused; with 1 chosen the selector
                // below allows 3 - 1 = 2 more.
                if (listImage.size() == MAX_COUNT_IMAGE) {
                    toShortToast("最多选择" + MAX_COUNT_IMAGE + "张图片");
                    return;
                }
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(false)  //设置是否单选
                        .setMaxSelectCount(MAX_COUNT_IMAGE - listImage.size()) // 图片的最大选择数量，小于等于0时，不限数量。
                        .canPreview(true) //是否可以预览图片，默认为true
                        .start(this, REQUEST_CODE_CHOOSE_PIC); // 打开相册
                break;
            case R.id.ll_choose_alarm_type:
                // The dialog lists alarmTypes in order, and which is the 0-based index of the
                // tapped entry.
                new AlertDialog.Builder(context).setItems(alarmTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Example: tapping the second entry (which = 1) stores "2"; evaluation
                        // runs left to right, so the int sum is formed before it becomes a string.
                        chooseAlarmType = which + 1 + "";
                        tvAlarmType.setText(alarmTypes[which]);
                        dialog.dismiss();
                    }
                }).setTitle("请选择事件类型").show();
                break;
            case R.id.ll_add_video:
                // Only one video may be picked, with images hidden; the result returns under
                // REQUEST_CODE_CHOOSE_VIDEO.
                ImagePicker.getInstance()
                        .setTitle("选择视频")//设置标题
                        .showCamera(false)//设置是否显示拍照按钮
                        .showImage(false)//设置是否显示图片
                        .showVideo(true)//设置是否显示视频
                        .filterGif(false)//设置是否过滤gif图片
                        .setMaxCount(1)//设置最大选择图片数目(默认为1，单选)
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(context, REQUEST_CODE_CHOOSE_VIDEO);//Intent调用的识别码
                break;
            case R.id.rl_video_preview:
                // Plays the app-local copy rather than the picked path.
                VideoActivity.open(context, showVideoPath);
                break;
            case R.id.tv_delete_video:
                // Clearing videoPath is what keeps the video out of the next upload; the preview
                // is only hidden.
                videoPath = "";
                showVideoPath = "";
                rlVideoPreview.setVisibility(View.GONE);
                break;
            case R.id.ll_choose_solve_time:
                // Each picker reopens at its last chosen value.
                solveTimePicker.show(showPickerChoosedTime);
                break;
            case R.id.ll_choose_end_time:
                endTimePicker.show(showPickerChoosedEndTime);
                break;
            case R.id.ll_choose_hanppen_time:
                happenTimePicker.show(showPickerHappenTime);
                break;
            // Assist button, made visible only after the "handled" option is chosen in checkSlove.
            case R.id.tv_btn_third:
                // Both text fields must be filled before either submit branch shows its dialog;
                // the direct-submit branch repeats the same two checks.
                if (TextUtils.isEmpty(edtAddDetails.getText().toString())) {
                    toShortToast("请填写异常原因");
                    return;
                }
                if (TextUtils.isEmpty(edtSloveDetails.getText().toString())) {
                    toShortToast("请填写详情描述");
                    return;
                }
                //提交至三方运维协助
                final TitleMessageDialog thirdConfirmDialog = new TitleMessageDialog(context, "提示", "确定提交至三方运维协助？", "确定", "取消") {
                    @Override
                    public void btn1Click() {
                        showLoadingDialog("正在提交...");
                        // upLoadType has to be set before compression starts, because upLoadImage
                        // reads it when the last compression callback arrives.
                        upLoadType = "1";
                        // With no images compression is skipped and the upload starts at once with
                        // an empty image list.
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
                };
                thirdConfirmDialog.show();

                break;
            // Direct submit: same checks and flow as the assist branch, but with upLoadType "0".
            case R.id.tv_btn_comit:
                if (TextUtils.isEmpty(edtAddDetails.getText().toString())) {
                    toShortToast("请填写异常原因");
                    return;
                }

                if (TextUtils.isEmpty(edtSloveDetails.getText().toString())) {
                    toShortToast("请填写详情描述");
                    return;
                }
                final TitleMessageDialog commitConfirmDialog = new TitleMessageDialog(context, "提示", "确定提交？", "确定", "取消") {
                    @Override
                    public void btn1Click() {
                        showLoadingDialog("正在提交...");
                        dismiss();
                        // Here the dialog closes before the upload begins; the assist branch
                        // closes it after.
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
                };
                commitConfirmDialog.show();

                break;
        }
    }

    /**
     * Toggles the handled yes/no pair: text colours and check icons swap, the handling section
     * animates in or out, and the assist button shows only for yes. Each branch first tests
     * llSlove's visibility, so tapping the option already selected changes nothing.
     */
    private void checkSlove(boolean isTrue) {
        if (isTrue) {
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
     * Compresses the chosen images off the UI path and then hands the results to upLoadImage. On a
     * compression error the loading dialog is closed with a message and nothing is posted.
     */
    private void luBanImage(final List<String> datas) {
        // Results of this one compression run, shared by all its callbacks.
        final List<File> listFile = new ArrayList<>();
        // Images smaller than the ignoreBy threshold of 100 are left as they are.
        Luban.with(context)
                .load(datas)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // The filter keeps empty paths and GIF files out of compression.
                        return !(StringUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The upload fires only once a result has arrived for every input path;
                        // with three images, the third onSuccess starts it.
                        listFile.add(file);
                        if (listFile.size() == datas.size()) {
                            upLoadImage(listFile);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the loading dialog opened by the confirm button; the form stays
                        // filled so the user can try again.
                        stopLoadingDialog();
                        toShortToast("图片压缩失败");
                    }
                }).launch();
    }

    /**
     * 上传图片和视频
     */
    private void upLoadImage(List<File> listFile) {
        // At most one video, taken from videoPath; an empty videoPath gives an empty list.
        List<File> listVideo = new ArrayList<>();
        if (!TextUtils.isEmpty(videoPath)) {
            listVideo.add(new File(videoPath));
        }
        // upLoadType picks the request object and listener; any other value, including the initial
        // "", posts nothing.
        switch (upLoadType) {
            case "0":  //直接上传
                // Both branches send the same fields; only the request object and listener differ.
                postCompanyUploadAlarm.addParams("userId", SPUtil.getUserId());
                postCompanyUploadAlarm.addParams("companyId", SPUtil.getCompanyId());
                postCompanyUploadAlarm.addParams("eventType", chooseAlarmType);
                // Example: a label ending in 14:30 is sent ending in 14:30:00.
                postCompanyUploadAlarm.addParams("eventTime", tvHappenTime.getText().toString() + ":00");
                postCompanyUploadAlarm.addParams("finishTime", tvSloveEndTime.getText().toString() + ":00");
                postCompanyUploadAlarm.addParams("opinion", edtAddDetails.getText().toString());
                postCompanyUploadAlarm.addParams("opinionDescription", edtSloveDetails.getText().toString());
                postCompanyUploadAlarm.addParams("opinionTime", tvSloveTime.getText().toString() + ":00");
                postCompanyUploadAlarm.postImageAndVideo(companyUploadAlarmListener, listFile, listVideo);
                break;
            case "1":  //协助上报
                postCompanyAssistSave.addParams("companyId", SPUtil.getCompanyId());
                postCompanyAssistSave.addParams("eventType", chooseAlarmType);
                postCompanyAssistSave.addParams("eventTime", tvHappenTime.getText().toString() + ":00");
                postCompanyAssistSave.addParams("finishTime", tvSloveEndTime.getText().toString() + ":00");
                postCompanyAssistSave.addParams("userId", SPUtil.getUserId());
                postCompanyAssistSave.addParams("opinion", edtAddDetails.getText().toString());
                postCompanyAssistSave.addParams("opinionDescription", edtSloveDetails.getText().toString());
                postCompanyAssistSave.addParams("opinionTime", tvSloveTime.getText().toString() + ":00");
                postCompanyAssistSave.postImageAndVideo(companyAssistSaveListener, listFile, listVideo);
                break;
        }
    }

    /**
     * Set by the confirm dialogs just before upload: "0" for a direct report, "1" for assist.
     */
    private String upLoadType = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_PIC:
                // Results are appended, so earlier choices stay; the selector was already held to
                // the free slots. Only a non-empty select_result list is used, otherwise the list
                // is unchanged.
                if (data != null && data.getStringArrayListExtra("select_result") != null && data.getStringArrayListExtra("select_result").size() > 0) {
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    listImage.addAll(images);
                    imageListAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_CODE_CHOOSE_VIDEO:
                // Only a confirmed pick with at least one item is used, and only its first path.
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getStringArrayListExtra("selectItems") != null && data.getStringArrayListExtra("selectItems").size() > 0) {
                        //移动文件保证项目可以读到
                        videoPath = data.getStringArrayListExtra("selectItems").get(0);
                        // The copy's path is stored apart for playback; videoPath keeps the picked
                        // path, which is what gets uploaded.
                        showVideoPath = MineFileUtils.copyFile(context, videoPath).toString();
                        rlVideoPreview.setVisibility(View.VISIBLE);
                        // The same image serves as placeholder and as error image, so the preview
                        // is not blank while the frame loads.
                        Glide.with(context)
                                .load((videoPath))
                                .error(R.mipmap.imag_null_has_bg)
                                .placeholder(R.mipmap.imag_null_has_bg)
                                .into(ivVideo);
                    }
                }
                break;
        }

    }

    /**
     * Reply handler for the direct report.
     */
    ApiListener companyUploadAlarmListener = new ApiListener() {
        @Override
        public void success(ApiUtil api) {
            // mStatus separates an accepted report from a reply carrying an error message in msg.
            if (api.mStatus) {
                //上报成功
                toShortToast("上传成功");
                //广播通知事件刷新

                ChuLiListByIdBroadcastReceiver.sendBoardcast(context,1, "", "companyAdd_company_add_alarm");
                // After the refresh broadcast, BanGongListActivity is opened for the stored area
                // and company before this screen finishes.
                BanGongListActivity.open(context, SPUtil.get(context, "key_user_area_id", "").toString(), SPUtil.getCompanyId(), -1, 0);
                finish();
            } else {
                toShortToast(api.msg);
            }
            // The loading dialog is closed on both the accepted and the rejected path.
            stopLoadingDialog();
        }

        @Override
        public void failrure(ApiUtil api) {
            // On failure the screen stays open with its data, so the user can resubmit.
            stopLoadingDialog();
            toShortToast(api.msg);
        }
    };

    /**
     * This handles the assist response in the same way as the direct report.
     */
    ApiListener companyAssistSaveListener = new ApiListener() {
        @Override
        public void success(ApiUtil api) {
            if (api.mStatus) {
                //上报成功
                toShortToast("上传成功");

                //广播通知事件刷新
                ChuLiListByIdBroadcastReceiver.sendBoardcast(context,1,"", "companyAdd_company_add_alarm");

                BanGongListActivity.open(context, SPUtil.get(context, "key_user_area_id", "").toString(), SPUtil.getCompanyId(), -1, 0);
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
     * Slides the handling section up out of view over 300 ms and moves the files section up by the
     * same height. Example: with a 240 px section, llChooseFiles goes from translationY 0 to -240.
     */
    private void hideSloveAnim() {
        // Returns at once if the section is GONE; checkSlove's own test already stops repeat hides
        // while it is INVISIBLE.
        if (llSlove.getVisibility() == View.GONE) return;
        // 平移动画  0-自己  1-控件自己   参数1：fromXDelta 原始x坐标  参数2：toXDelta 移动后的x坐标  参数3：fromYDelta 原始y坐标  参数4：toYDelta 移动后的y坐标
        TranslateAnimation tAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f);
        tAnim.setDuration(300);  // 动画执行时间

        llSlove.setAnimation(tAnim);
        // INVISIBLE keeps the section's space and size in the layout; the translation below moves
        // llChooseFiles over that empty space.
        llSlove.setVisibility(View.INVISIBLE);

        //布局向上移动
        float height = llSlove.getHeight();
        // The height is still the laid-out height here, since an INVISIBLE view keeps its measured
        // size.
        ObjectAnimator animator = ObjectAnimator.ofFloat(llChooseFiles, "translationY", 0, 0 - height);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Reverse of hideSloveAnim: the section slides down from one own-height above, and
     * llChooseFiles returns from -height to 0 over the same 300 ms.
     */
    private void showSloveAnim() {
        // Returns at once if the section is already visible, so the files section is not moved a
        // second time.
        if (llSlove.getVisibility() == View.VISIBLE) return;
        // 平移动画  0-自己  1-控件自己   参数1：fromXDelta 原始x坐标  参数2：toXDelta 移动后的x坐标  参数3：fromYDelta 原始y坐标  参数4：toYDelta 移动后的y坐标
        TranslateAnimation tAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0);
        tAnim.setDuration(300);  // 动画执行时间

        llSlove.setAnimation(tAnim);
        llSlove.setVisibility(View.VISIBLE);

        //布局向下移动
        float height = llSlove.getHeight();
        // Starts at -height, where hideSloveAnim left llChooseFiles, so the section and the files
        // area come back in step.
        ObjectAnimator animator = ObjectAnimator.ofFloat(llChooseFiles, "translationY", 0 - height, 0);
        animator.setDuration(300);
        animator.start();
    }
}
