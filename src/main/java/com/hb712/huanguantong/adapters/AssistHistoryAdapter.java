/*
 * Shows a RecyclerView list of assist history entries, each with up to three request images, an
 * optional video thumbnail and the request text, plus a completion block when the assist status is
 * "2". onCreateViewHolder inflates the row and stores the parent's context as an Activity.
 * onBindViewHolder then uses that Activity for Glide loads and for opening ImagePreviewActivity or
 * VideoActivity. Every bind first sets each optional view to GONE and then shows only those that
 * have non-empty data, because recycled holders would otherwise keep the previous row's state.
 * Media paths in the data are relative, so NetConfig.BASE_IMAGE_URL is prepended both when loading
 * them and when opening them.
 */
package com.hb712.huanguantong.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.activities.VideoActivity;
import com.hb712.huanguantong.beans.AssistHistoryData;
import com.hb712.huanguantong.imagepreview.ImagePreviewActivity;
import com.hb712.huanguantong.network.NetConfig;

import java.util.ArrayList;
import java.util.List;

public class AssistHistoryAdapter extends RecyclerView.Adapter<AssistHistoryAdapter.ViewHolder> {
    /**
     * Assigned only in onCreateViewHolder, so it is null until the first holder exists. The cast
     * there throws ClassCastException unless the RecyclerView's context is an Activity.
     */
    private Activity context;
    /**
     * The empty default is replaced by the constructor's argument. The adapter holds the caller's
     * list reference, so the caller's later edits show up after a notify call.
     */
    private List<AssistHistoryData> list = new ArrayList<>();
    private Listenner listenner;

    /**
     * A null list is tolerated by getItemCount, which returns 0. The row-click handler calls
     * listenner without a null check, so a listener must be supplied if rows can be tapped.
     */
    public AssistHistoryAdapter(List<AssistHistoryData> list, Listenner listenner) {
        this.list = list;
        this.listenner = listenner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assist_history, parent, false);
        context = (Activity) parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The divider is hidden only when the row is the last one and its operator is "1". A last
        // row with any other operator still shows the line.
        if (position == list.size() - 1 && list.get(position).getOperator().equals("1")) {
            holder.v_line.setVisibility(View.GONE);
        } else {
            holder.v_line.setVisibility(View.VISIBLE);
        }
        // Reset before the checks below, so a recycled holder hides image slots that the new item
        // leaves empty.
        holder.iv1.setVisibility(View.GONE);
        holder.iv2.setVisibility(View.GONE);
        holder.iv3.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(list.get(position).getImageUrl1())) {
            holder.iv1.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(NetConfig.BASE_IMAGE_URL + list.get(position).getImageUrl1())
                    .placeholder(R.mipmap.imag_null_has_bg)
                    .error(R.mipmap.imag_null_has_bg)
                    .into(holder.iv1);
        }
        if (!TextUtils.isEmpty(list.get(position).getImageUrl2())) {
            holder.iv2.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(NetConfig.BASE_IMAGE_URL + list.get(position).getImageUrl2())
                    .placeholder(R.mipmap.imag_null_has_bg)
                    .error(R.mipmap.imag_null_has_bg)
                    .into(holder.iv2);
        }
        if (!TextUtils.isEmpty(list.get(position).getImageUrl3())) {
            holder.iv3.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(NetConfig.BASE_IMAGE_URL + list.get(position).getImageUrl3())
                    .placeholder(R.mipmap.imag_null_has_bg)
                    .error(R.mipmap.imag_null_has_bg)
                    .into(holder.iv3);
        }
        // Same reset for the video slot: it becomes visible only when getVideoUrl1 is non-empty.
        holder.rl_video.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(list.get(position).getVideoUrl1())) {
            holder.rl_video.setVisibility(View.VISIBLE);
            // The memory cache is skipped and the disk cache is kept. The options are applied
            // through apply() before placeholder and error, so those two drawables still take
            // effect.
            RequestOptions requestOptions = new RequestOptions();
            // Thumbnail taken from the video frame at 1 second (value in microseconds)
            requestOptions.skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .frame(1000000)
                    .centerCrop();
            Glide.with(context)
                    .load(NetConfig.BASE_IMAGE_URL + list.get(position).getVideoUrl1())
                    .apply(requestOptions)
                    .placeholder(R.mipmap.imag_null_has_bg)
                    .error(R.mipmap.imag_null_has_bg)
                    .into(holder.iv_video);
        }
        // The request section's status label is fixed text, not taken from the item.
        holder.tv_status.setText("请求协助");
        // The time is wrapped in parentheses, so an opinion time of "10:30" is shown as "(10:30)".
        holder.tv_time.setText("(" + list.get(position).getOpinionTime() + ")");
        holder.tv_alarm_reason.setText(list.get(position).getOpinion());
        // Falls back to an empty string so a recycled holder does not keep the previous item's
        // description.
        if (!TextUtils.isEmpty(list.get(position).getOpinionDescription())) {
            holder.tv_details.setText(list.get(position).getOpinionDescription());
        } else {
            holder.tv_details.setText("");
        }
        holder.tv_person_name.setText(list.get(position).getOpinionUserName());
        // The completion block is hidden by default. Cases "0" and "1" and any unmatched status
        // leave it hidden; only "2" fills its texts and shows it.
        holder.rl_xiezhu.setVisibility(View.GONE);
        switch (list.get(position).getAssistStatus()) {
            case "0":
                break;
            case "1":
                holder.rl_xiezhu.setVisibility(View.GONE);
                break;
            case "2":
                holder.tv_status2.setText("运维协助完成");
                holder.tv_time2.setText("(" + list.get(position).getAssistTime() + ")");
                holder.tv_assist_details.setText(list.get(position).getAssist());
                holder.tv_person_name2.setText(list.get(position).getAssistUserName());
                holder.rl_xiezhu.setVisibility(View.VISIBLE);
                break;
        }
        // The three assist image slots are reset and filled on their own, independent of the
        // status switch above, using the same BASE_IMAGE_URL prefix.
        holder.iv11.setVisibility(View.GONE);
        holder.iv22.setVisibility(View.GONE);
        holder.iv33.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(list.get(position).getAssistImage1())) {
            holder.iv11.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(NetConfig.BASE_IMAGE_URL + list.get(position).getAssistImage1())
                    .placeholder(R.mipmap.imag_null_has_bg)
                    .error(R.mipmap.imag_null_has_bg)
                    .into(holder.iv11);
        }
        if (!TextUtils.isEmpty(list.get(position).getAssistImage2())) {
            holder.iv22.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(NetConfig.BASE_IMAGE_URL + list.get(position).getAssistImage2())
                    .placeholder(R.mipmap.imag_null_has_bg)
                    .error(R.mipmap.imag_null_has_bg)
                    .into(holder.iv22);
        }
        if (!TextUtils.isEmpty(list.get(position).getAssistImage3())) {
            holder.iv33.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(NetConfig.BASE_IMAGE_URL + list.get(position).getAssistImage3())
                    .placeholder(R.mipmap.imag_null_has_bg)
                    .error(R.mipmap.imag_null_has_bg)
                    .into(holder.iv33);
        }
        // One list per bind is shared by the three request-image click handlers. Each click clears
        // it and adds a single URL, so the preview always opens with exactly one image at index 0.
        List<String> urlImage = new ArrayList<>();
        // The handler uses the position captured at bind time and reads the list when the tap
        // happens, not when binding.
        holder.iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlImage.clear();
                urlImage.add(NetConfig.BASE_IMAGE_URL + list.get(position).getImageUrl1());
                ImagePreviewActivity.open(context, urlImage, 0);
            }
        });
        holder.iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlImage.clear();
                urlImage.add(NetConfig.BASE_IMAGE_URL + list.get(position).getImageUrl2());
                ImagePreviewActivity.open(context, urlImage, 0);
            }
        });
        holder.iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlImage.clear();
                urlImage.add(NetConfig.BASE_IMAGE_URL + list.get(position).getImageUrl3());
                ImagePreviewActivity.open(context, urlImage, 0);
            }
        });
        // A separate list serves the assist images in the same clear-add-open way, so the request
        // and assist previews never mix URLs.
        List<String> urlImageAssist = new ArrayList<>();
        holder.iv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlImageAssist.clear();
                urlImageAssist.add(NetConfig.BASE_IMAGE_URL + list.get(position).getAssistImage1());
                ImagePreviewActivity.open(context, urlImageAssist, 0);
            }
        });
        holder.iv22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlImageAssist.clear();
                urlImageAssist.add(NetConfig.BASE_IMAGE_URL + list.get(position).getAssistImage2());
                ImagePreviewActivity.open(context, urlImageAssist, 0);
            }
        });
        holder.iv33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlImageAssist.clear();
                urlImageAssist.add(NetConfig.BASE_IMAGE_URL + list.get(position).getAssistImage3());
                ImagePreviewActivity.open(context, urlImageAssist, 0);
            }
        });
        // The listener is attached even when rl_video is GONE. A hidden view receives no taps, so
        // the video opens only when a video URL exists.
        holder.rl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoActivity.open(context, NetConfig.BASE_IMAGE_URL + list.get(position).getVideoUrl1());
            }
        });
        // Taps on the row body are passed to the caller with the bind-time position, and the
        // adapter does nothing else with them.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenner.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    /**
     * Looks up every child view once per inflated row, so binding does not repeat findViewById
     * calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        TextView tv_status, tv_time, tv_person_name, tv_alarm_reason, tv_details, tv_status2, tv_time2, tv_person_name2, tv_assist_details;
        ImageView iv1, iv2, iv3, iv11, iv22, iv33, iv_video;
        RelativeLayout rl_xiezhu, rl_video;
        View v_line;

        public ViewHolder(@NonNull View view) {
            super(view);
            ll = view.findViewById(R.id.ll);
            tv_status = view.findViewById(R.id.tv_status);
            tv_time = view.findViewById(R.id.tv_time);
            tv_person_name = view.findViewById(R.id.tv_person_name);
            v_line = view.findViewById(R.id.v_line);
            iv1 = view.findViewById(R.id.iv1);
            iv2 = view.findViewById(R.id.iv2);
            iv3 = view.findViewById(R.id.iv3);
            iv11 = view.findViewById(R.id.iv11);
            iv22 = view.findViewById(R.id.iv22);
            iv33 = view.findViewById(R.id.iv33);
            iv_video = view.findViewById(R.id.iv_video);
            rl_video = view.findViewById(R.id.rl_video);
            rl_xiezhu = view.findViewById(R.id.rl_xiezhu);
            tv_status2 = view.findViewById(R.id.tv_status2);
            tv_time2 = view.findViewById(R.id.tv_time2);
            tv_person_name2 = view.findViewById(R.id.tv_person_name2);
            tv_alarm_reason = view.findViewById(R.id.tv_alarm_reason);
            tv_details = view.findViewById(R.id.tv_details);
            tv_assist_details = view.findViewById(R.id.tv_assist_details);
        }
    }

    /**
     * Callback through which the host screen receives row taps.
     */
    public interface Listenner {
        void onItemClick(int position);
    }
}
