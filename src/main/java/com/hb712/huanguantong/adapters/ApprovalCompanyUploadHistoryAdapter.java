/*
 * Shows company-upload approval records in a RecyclerView, one card per record. Each card renders
 * up to three images, an optional video thumbnail, the submission step and, once a decision
 * exists, the approval step. The adapter keeps the same list reference the caller passed in, so
 * later changes to that list are seen on the next bind. The Activity used for Glide loads and for
 * opening the preview screens comes from the parent view when a holder is created. Tapping an
 * image opens a single-image preview, tapping the video opens playback, and tapping the card
 * reports its position through the Listenner callback.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.activities.VideoActivity;
import com.hb712.huanguantong.beans.AppovalCompanyUploadHistoryData;
import com.hb712.huanguantong.imagepreview.ImagePreviewActivity;
import com.hb712.huanguantong.network.NetConfig;

import java.util.ArrayList;
import java.util.List;

public class ApprovalCompanyUploadHistoryAdapter extends RecyclerView.Adapter<ApprovalCompanyUploadHistoryAdapter.ViewHolder> {

    /**
     * The empty initial list is replaced by the constructor argument. A null argument is allowed
     * as far as getItemCount is concerned, which then reports zero items.
     */
    private List<AppovalCompanyUploadHistoryData> list = new ArrayList<>();
    /**
     * Assigned in onCreateViewHolder, so it stays null until the first holder is created. The
     * parent's context must be an Activity, or the cast there throws ClassCastException.
     */
    private Activity context;
    /**
     * Receives card taps. It is used without a null check, so it must be non-null if cards can be
     * tapped.
     */
    private ApprovalCompanyUploadHistoryAdapter.Listenner listenner;

    public ApprovalCompanyUploadHistoryAdapter(List<AppovalCompanyUploadHistoryData> datas, ApprovalCompanyUploadHistoryAdapter.Listenner listenner) {
        this.list = datas;
        this.listenner = listenner;
    }

    @Override
    public ApprovalCompanyUploadHistoryAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing parent
        // still lets the layout params from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_company_upload_history, parent, false);
        context = (Activity) parent.getContext();
        return new ApprovalCompanyUploadHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ApprovalCompanyUploadHistoryAdapter.ViewHolder holder, final int position) {
        // The connector line is hidden only when the card is the last one and its operator is
        // still "1". For example, in a list of 3 whose last operator is "2", the line stays
        // visible. getOperator must be non-null here and in the switch below, since calling equals
        // on null, or switching on a null String, throws NullPointerException.
        if (position == list.size() - 1 && list.get(position).getOperator().equals("1")) {
            holder.v_line.setVisibility(View.GONE);
        } else {
            holder.v_line.setVisibility(View.VISIBLE);
        }
        // Holders are recycled, so every image slot is reset to GONE before being shown again.
        // Without this reset, a record with fewer images would show images left over from an
        // earlier row.
        holder.iv1.setVisibility(View.GONE);
        holder.iv2.setVisibility(View.GONE);
        holder.iv3.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(list.get(position).getImageUrl1())){
            holder.iv1.setVisibility(View.VISIBLE);
            // A relative path from the record is prefixed with NetConfig.BASE_IMAGE_URL. The same
            // drawable serves as the placeholder while loading and as the replacement after a
            // failed load.
            Glide.with(context).load(NetConfig.BASE_IMAGE_URL+list.get(position).getImageUrl1()).placeholder(R.mipmap.imag_null_has_bg).error(R.mipmap.imag_null_has_bg).into(holder.iv1);
        }
        if(!TextUtils.isEmpty(list.get(position).getImageUrl2())){
            holder.iv2.setVisibility(View.VISIBLE);
            Glide.with(context).load(NetConfig.BASE_IMAGE_URL+list.get(position).getImageUrl2()).placeholder(R.mipmap.imag_null_has_bg).error(R.mipmap.imag_null_has_bg).into(holder.iv2);
        }
        if(!TextUtils.isEmpty(list.get(position).getImageUrl3())){
            holder.iv3.setVisibility(View.VISIBLE);
            Glide.with(context).load(NetConfig.BASE_IMAGE_URL+list.get(position).getImageUrl3()).placeholder(R.mipmap.imag_null_has_bg).error(R.mipmap.imag_null_has_bg).into(holder.iv3);
        }

        // Reset for the same recycling reason. If the record has no video, rl_video stays GONE and
        // hides any thumbnail left in iv_video.
        holder.rl_video.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(list.get(position).getVideoUrl1())){
            holder.rl_video.setVisibility(View.VISIBLE);
            // Glide decodes the frame at 1,000,000 microseconds, which is one second into the
            // video, and center-crops it. It skips the memory cache but caches fully on disk.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).
                    frame(1000000).centerCrop();

            Glide.with(context).load(NetConfig.BASE_IMAGE_URL+list.get(position).getVideoUrl1()).apply(requestOptions).placeholder(R.mipmap.imag_null_has_bg).error(R.mipmap.imag_null_has_bg).into(holder.iv_video);
        }

        // The approval block is hidden up front and shown again only for "2" or "3". An operator
        // outside "1" to "3" keeps it hidden and leaves the first-step texts as an earlier row set
        // them.
        holder.rl_shenpi.setVisibility(View.GONE);
        switch (list.get(position).getOperator()) {//1：待审批 2：审批通过  3：未通过
            case "1":
                //待审批，只显示第1步
                holder.tv_status.setText("待审批");
                holder.tv_time.setText("(" + list.get(position).getCreateTime() + ")");
                holder.tv_alarm_reason.setText(list.get(position).getOpinion());
                // The submission description appears only when non-empty. Otherwise its view
                // collapses so no blank gap is left.
                if (!TextUtils.isEmpty(list.get(position).getOpinionDescription())) {
                    holder.tv_details.setVisibility(View.VISIBLE);
                    holder.tv_details.setText(list.get(position).getOpinionDescription());
                } else {
                    holder.tv_details.setVisibility(View.GONE);
                }
                holder.tv_opinion_time.setText(list.get(position).getOpinionTime());
                holder.tv_person_name.setText(list.get(position).getOpinionUserName());
                holder.rl_shenpi.setVisibility(View.GONE);
                break;
            case "2":
                //审批通过，显示第2步
                holder.tv_status.setText("待审批");
                holder.tv_time.setText("(" + list.get(position).getCreateTime() + ")");
                holder.tv_alarm_reason.setText(list.get(position).getOpinion());
                if (!TextUtils.isEmpty(list.get(position).getOpinionDescription())) {
                    holder.tv_details.setVisibility(View.VISIBLE);
                    holder.tv_details.setText(list.get(position).getOpinionDescription());
                } else {
                    holder.tv_details.setVisibility(View.GONE);
                }
                holder.tv_opinion_time.setText(list.get(position).getOpinionTime());
                holder.tv_person_name.setText(list.get(position).getOpinionUserName());

                // Step two uses a different header background for an approved result than for one
                // that did not pass. In both cases updateTime is the header timestamp and the
                // approver's name follows a fixed label.
                holder.tv_status2.setText("审批通过");
                holder.ll_top_status2.setBackgroundResource(R.drawable.bg_3edf9d_top_10dp);
                holder.tv_time2.setText("(" + list.get(position).getUpdateTime() + ")");
                holder.tv_approval_details.setText(list.get(position).getApproval());

                holder.tv_approval_time.setText(list.get(position).getApprovalTime());
                holder.tv_person_name2.setText("审批人："+list.get(position).getApprovalUserName());
                holder.rl_shenpi.setVisibility(View.VISIBLE);
                break;
            case "3":
                //未通过，显示第2步
                holder.tv_status.setText("待审批");
                holder.tv_time.setText("(" + list.get(position).getCreateTime() + ")");
                holder.tv_alarm_reason.setText(list.get(position).getOpinion());
                if (!TextUtils.isEmpty(list.get(position).getOpinionDescription())) {
                    holder.tv_details.setVisibility(View.VISIBLE);
                    holder.tv_details.setText(list.get(position).getOpinionDescription());
                } else {
                    holder.tv_details.setVisibility(View.GONE);
                }
                holder.tv_opinion_time.setText(list.get(position).getOpinionTime());
                holder.tv_person_name.setText(list.get(position).getOpinionUserName());

                holder.tv_status2.setText("未通过");
                holder.ll_top_status2.setBackgroundResource(R.drawable.bg_f3bd70_top_10dp);
                holder.tv_time2.setText("(" + list.get(position).getUpdateTime() + ")");
                holder.tv_approval_details.setText(list.get(position).getApproval());

                holder.tv_approval_time.setText(list.get(position).getApprovalTime());
                holder.tv_person_name2.setText("审批人："+list.get(position).getApprovalUserName());
                holder.rl_shenpi.setVisibility(View.VISIBLE);
                break;
        }
        // One list is created per bind and shared by the three image listeners. Each click clears
        // it and adds only its own URL, so the preview always opens with exactly one image at
        // index 0.
        List<String> urlImage = new ArrayList<>();
        // Each listener captures the position from bind time and reads the list when clicked, so
        // it uses whatever record is at that index at click time.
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
        // The listener is set even when there is no video. rl_video is GONE in that case, so it
        // cannot be tapped.
        holder.rl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoActivity.open(context, NetConfig.BASE_IMAGE_URL + list.get(position).getVideoUrl1());
            }
        });
        // A tap anywhere on the card body reports the bind-time position to the callback.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenner.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return list != null ? list.size() : 0;
    }

    /**
     * Holds the view lookups made once per inflated item, so onBindViewHolder does not search the
     * hierarchy on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        TextView tv_status,tv_time,tv_person_name,tv_status2,tv_time2,tv_person_name2,tv_alarm_reason,tv_details,tv_opinion_time,tv_approval_details,tv_approval_time;
        View v_line;
        ImageView iv1,iv2,iv3,iv_video;
        RelativeLayout rl_video,rl_shenpi;
        LinearLayout ll_top_status2;

        public ViewHolder(View itemView) {
            super(itemView);

            ll = itemView.findViewById(R.id.ll);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_person_name = itemView.findViewById(R.id.tv_person_name);
            v_line = itemView.findViewById(R.id.v_line);
            iv1 = itemView.findViewById(R.id.iv1);
            iv2 = itemView.findViewById(R.id.iv2);
            iv3 = itemView.findViewById(R.id.iv3);
            iv_video = itemView.findViewById(R.id.iv_video);
            rl_video = itemView.findViewById(R.id.rl_video);
            rl_shenpi = itemView.findViewById(R.id.rl_shenpi);
            tv_status2 = itemView.findViewById(R.id.tv_status2);
            ll_top_status2 = itemView.findViewById(R.id.ll_top_status2);
            tv_time2 = itemView.findViewById(R.id.tv_time2);
            tv_person_name2 = itemView.findViewById(R.id.tv_person_name2);
            tv_alarm_reason = itemView.findViewById(R.id.tv_alarm_reason);
            tv_details = itemView.findViewById(R.id.tv_details);
            tv_opinion_time = itemView.findViewById(R.id.tv_opinion_time);
            tv_approval_details = itemView.findViewById(R.id.tv_approval_details);
            tv_approval_time = itemView.findViewById(R.id.tv_approval_time);
        }
    }

    /**
     * Callback for card taps. The position is the one the card was bound with.
     */
    public interface Listenner {
        void onItemClick(int position);
    }
}
