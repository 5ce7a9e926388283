/*
 * Shows one enforcement record read-only. open() puts an EnforceData into the intent as a
 * Serializable extra; onCreate binds the views and initData reads the record back and fills the
 * text views, the status label, a horizontal image strip and a video thumbnail. Image and video
 * paths are stored relative and prefixed with NetConfig.BASE_IMAGE_URL. Tapping an image opens the
 * image preview, and tapping the video area opens VideoActivity on the same URL.
 */
package com.hb712.huanguantong.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.hb712.huanguantong.beans.EnforceData;
import com.hb712.huanguantong.custom.CustomRoundAngleImageView;
import com.hb712.huanguantong.imagepreview.ImagePreviewActivity;
import com.hb712.huanguantong.network.NetConfig;

import java.util.ArrayList;
import java.util.List;

public class EnforcDetailsActivity extends BaseActivity {

    /**
     * Intent extra key shared by open(), which writes the record, and initData(), which reads it.
     */
    public static final String KEY_DATA = "key_data";
    @BindView(R.id.rl_btn_left)
    RelativeLayout rlBtnLeft;
    @BindView(R.id.ll_custom_title)
    LinearLayout llCustomTitle;
    @BindView(R.id.tv_factory_name)
    TextView tvFactoryName;
    @BindView(R.id.tv_happen_time)
    TextView tvHappenTime;
    @BindView(R.id.ll_choose_happen_time)
    LinearLayout llChooseHappenTime;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.ll_choose_device)
    LinearLayout llChooseDevice;
    @BindView(R.id.tv_point_name)
    TextView tvPointName;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_enforc_user)
    TextView tvEnforcUser;
    @BindView(R.id.tv_enforc_time)
    TextView tvEnforcTime;
    @BindView(R.id.ll_choose_enforc_time)
    LinearLayout llChooseEnforcTime;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.iv_video)
    CustomRoundAngleImageView ivVideo;
    @BindView(R.id.rl_video_preview)
    RelativeLayout rlVideoPreview;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.tv_enforc_status)
    TextView tvEnforcStatus;

    private List<String> listImage = new ArrayList<>();
    private ChoosedImageListAdapter imageListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enforc_details);
        ButterKnife.bind(this);
        setTitleName("执法详情");
        initData();
    }

    /**
     * The record travels inside the intent, so it is read back by getSerializableExtra under
     * KEY_DATA.
     */
    public static void open(Context context, EnforceData data) {
        Intent intent = new Intent();
        intent.putExtra(KEY_DATA, data);
        intent.setClass(context, EnforcDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Set in initData and read again in onClick for the video URL, so onClick relies on initData
     * having run from onCreate.
     */
    EnforceData data;

    private void initData() {
        // Reads back what open() stored; started without that extra, data is null and the next
        // line throws.
        data = (EnforceData) getIntent().getSerializableExtra(KEY_DATA);
        tvFactoryName.setText(data.getCompanyName());
        tvHappenTime.setText(data.getAlarmTime());
        tvPointName.setText(data.getStationName());
        tvReason.setText(data.getAlarmReason());
        tvEnforcUser.setText(data.getLeaUserName());
        tvEnforcTime.setText(data.getLeaTime());
        tvDetails.setText(data.getLeaDescribe());
        // Status code to label: "0" pending ruling, "1" ruled, "2" ruling reserved; any other code
        // leaves the label as the layout has it.
        switch (data.getLeaStatus()) {
            case "0":
                tvEnforcStatus.setText("待裁决");
                break;
            case "1":
                tvEnforcStatus.setText("已裁决");
                break;
            case "2":
                tvEnforcStatus.setText("保留裁决");
                break;
        }

        // Up to three image paths, each skipped when null or empty; for example image1 "a.jpg",
        // image2 "" and image3 "c.jpg" give a two-entry list, so tapping the second thumbnail
        // previews position 1.
        if (!TextUtils.isEmpty(data.getLeaImage1())) {
            listImage.add(NetConfig.BASE_IMAGE_URL + data.getLeaImage1());
        }
        if (!TextUtils.isEmpty(data.getLeaImage2())) {
            listImage.add(NetConfig.BASE_IMAGE_URL + data.getLeaImage2());
        }
        if (!TextUtils.isEmpty(data.getLeaImage3())) {
            listImage.add(NetConfig.BASE_IMAGE_URL + data.getLeaImage3());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(linearLayoutManager);
        // A tap hands the full URL list and the tapped position to the preview screen, so it opens
        // at that image; the delete callback does nothing on this screen.
        imageListAdapter = new ChoosedImageListAdapter(listImage, false, new ChoosedImageListAdapter.Listenner() {
            @Override
            public void onItemClick(int pos) {
                ImagePreviewActivity.open(context, listImage, pos);
            }

            @Override
            public void onItemDelete(int pos) {

            }
        });
        rvImage.setAdapter(imageListAdapter);

        // The video area is shown only when a video path exists; frame(1000000) asks Glide for the
        // frame one second (1,000,000 microseconds) into the video as the thumbnail, and the same
        // drawable stands in while loading and on failure.
        if (!TextUtils.isEmpty(data.getLeaVideo1())) {
            ll_video.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).frame(1000000).centerCrop();
            Glide.with(context).load(NetConfig.BASE_IMAGE_URL +
                    data.getLeaVideo1()).apply(requestOptions)
                    .placeholder(R.mipmap.imag_null_has_bg).error(R.mipmap.imag_null_has_bg)
                    .into(ivVideo);
        } else {
            ll_video.setVisibility(View.GONE);
        }
    }

    /**
     * Back goes through onBackPressed; the video area opens VideoActivity with the URL built the
     * same way as the thumbnail's.
     */
    @OnClick({R.id.rl_btn_left, R.id.rl_video_preview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_btn_left:
                onBackPressed();
                break;
            case R.id.rl_video_preview:
                VideoActivity.open(context, NetConfig.BASE_IMAGE_URL + data.getLeaVideo1());
                break;
        }
    }
}
