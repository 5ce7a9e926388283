/*
 * Binds a list of approval history records to rows of a RecyclerView. Each row shows up to three
 * images, an optional video thumbnail, a submission section and, depending on the record's
 * operator code, an approval result section. onCreateViewHolder inflates a row and records its
 * Activity context. onBindViewHolder uses that context for Glide loads and for opening the image
 * preview and video screens. Clicking a row's main layout passes its position to the Listenner
 * supplied to the constructor.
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
import com.hb712.huanguantong.beans.AppovalHistoryData;
import com.hb712.huanguantong.imagepreview.ImagePreviewActivity;
import com.hb712.huanguantong.network.NetConfig;

import java.util.ArrayList;
import java.util.List;

public class ApprovalHistoryAdapter extends RecyclerView.Adapter<ApprovalHistoryAdapter.ViewHolder> {
    /**
     * Stored by reference as passed in, so the caller's later changes to this list show up once
     * the adapter is notified and rows are rebound.
     */
    private List<AppovalHistoryData> list;
    /**
     * Set only in onCreateViewHolder, so it is null until the first row is created. Glide and both
     * preview screens depend on it.
     */
    private Activity context;
    private Listenner listenner;

    /**
     * Receives the bind-time position of a row whose main layout was clicked.
     */
    public interface Listenner{
        void onItemClick(int position);
    }

    /**
     * The listener is used without a null check when a row is clicked, so it must be non-null if
     * rows are clickable.
     */
    public ApprovalHistoryAdapter(List<AppovalHistoryData> list,Listenner listenner){
        this.list = list;
        this.listenner = listenner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but attachToRoot false lets the layout params come from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_approval_history,viewGroup,false);
        // The cast requires the RecyclerView to sit in an Activity context; a wrapped or
        // application context would throw ClassCastException here.
        context = (Activity) viewGroup.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The divider is hidden only for the final row, and only when its operator is "1".
        // getOperator() must be non-null, because equals is called on it and it is switched on
        // below.
        if(position == list.size()-1 && list.get(position).getOperator().equals("1")){
            holder.v_line.setVisibility(View.GONE);
        }else{
            holder.v_line.setVisibility(View.VISIBLE);
        }
        // Holders are recycled, so all three image slots are reset to GONE first. Without this,
        // images from a previously bound record would stay visible on a row with fewer images.
        holder.iv1.setVisibility(View.GONE);
        holder.iv2.setVisibility(View.GONE);
        holder.iv3.setVisibility(View.GONE);
        // An image URL is the base image URL plus the record's stored path. The placeholder shows
        // while loading and again if the load fails.
        if(!TextUtils.isEmpty(list.get(position).getImageUrl1())){
            holder.iv1.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(NetConfig.BASE_IMAGE_URL+list.get(position).getImageUrl1())
                    .placeholder(R.mipmap.imag_null_has_bg)
                    .error(R.mipmap.imag_null_has_bg)
                    .into(holder.iv1);
        }
        if(!TextUtils.isEmpty(list.get(position).getImageUrl2())){
            holder.iv2.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(NetConfig.BASE_IMAGE_URL+list.get(position).getImageUrl2())
                    .placeholder(R.mipmap.imag_null_has_bg)
                    .error(R.mipmap.imag_null_has_bg)
                    .into(holder.iv2);
        }
        if(!TextUtils.isEmpty(list.get(position).getImageUrl3())){
            holder.iv3.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(NetConfig.BASE_IMAGE_URL+list.get(position).getImageUrl3())
                    .placeholder(R.mipmap.imag_null_has_bg)
                    .error(R.mipmap.imag_null_has_bg)
                    .into(holder.iv3);
        }

        // Reset for the same recycling reason as the image slots. The thumbnail area appears only
        // when the record has a video path.
        holder.rl_video.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(list.get(position).getVideoUrl1())){
            holder.rl_video.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            // Glide's frame option takes microseconds, so 1000000 picks the frame one second into
            // the video. The thumbnail skips the memory cache but may be kept in the disk cache.
            options.skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .frame(1000000)
                    .centerCrop();
            // The options apply to this thumbnail alone, not to later loads made through
            // Glide.with(context) on that Activity.
            Glide.with(context)
                    .load(NetConfig.BASE_IMAGE_URL+list.get(position).getVideoUrl1())
                    .apply(options)
                    .placeholder(R.mipmap.imag_null_has_bg)
                    .error(R.mipmap.imag_null_has_bg)
                    .into(holder.iv_video);
        }

        // The approval section starts hidden. Only operators "2" and "3" show it. An operator
        // outside "1" to "3" matches no case, so the status texts keep whatever the recycled
        // holder last displayed.
        holder.rl_shenpi.setVisibility(View.GONE);
        switch (list.get(position).getOperator()){
            // Operator "1" fills only the submission section: creation time in parentheses,
            // opinion, optional description, opinion time and handler name.
            case "1":
                holder.tv_status.setText("待审批");
                holder.tv_time.setText("("+list.get(position).getCreateTime()+")");
                holder.tv_alarm_reason.setText(list.get(position).getOpinion());

                // An empty description collapses the details view instead of leaving a blank line.
                if(!TextUtils.isEmpty(list.get(position).getOpinionDescription())){
                    holder.tv_details.setVisibility(View.VISIBLE);
                    holder.tv_details.setText(list.get(position).getOpinionDescription());
                }else{
                    holder.tv_details.setVisibility(View.GONE);
                }

                holder.tv_opinion_time.setText(list.get(position).getOpinionTime());
                holder.tv_person_name.setText(list.get(position).getOpinionName());
                // The assist strip shows for status "1" or "2", each with its own text, and hides
                // for "0". Any other value leaves its previous visibility. A null status throws,
                // as with any Java string switch.
                switch (list.get(position).getAssistStatus()){
                    case "0":
                        holder.ll_assist.setVisibility(View.GONE);
                        break;
                    case "1":
                        holder.ll_assist.setVisibility(View.VISIBLE);
                        holder.tv_assist_status.setText("运维协助中");
                        break;
                    case "2":
                        holder.ll_assist.setVisibility(View.VISIBLE);
                        holder.tv_assist_status.setText("运维协助完成");
                        break;
                }
                // Replaces the bare name set a few lines up with the prefixed form; this prefixed
                // text is what the row finally shows.
                holder.tv_person_name.setText("处理人："+list.get(position).getOpinionName());

                // Repeats the hidden state set before the switch, so a "1" row never shows the
                // approval section.
                holder.rl_shenpi.setVisibility(View.GONE);
                break;
            // Operator "2" fills the same submission section as "1". It then fills the approval
            // section with the pass text, its own top background, the update time, the approval
            // text and time, and the approver name.
            case "2":
                holder.tv_status.setText("待审批");
                holder.tv_time.setText("("+list.get(position).getCreateTime()+")");
                holder.tv_alarm_reason.setText(list.get(position).getOpinion());

                if(!TextUtils.isEmpty(list.get(position).getOpinionDescription())){
                    holder.tv_details.setVisibility(View.VISIBLE);
                    holder.tv_details.setText(list.get(position).getOpinionDescription());
                }else{
                    holder.tv_details.setVisibility(View.GONE);
                }

                holder.tv_opinion_time.setText(list.get(position).getOpinionTime());
                holder.tv_person_name.setText(list.get(position).getOpinionName());
                switch (list.get(position).getAssistStatus()){
                    case "0":
                        holder.ll_assist.setVisibility(View.GONE);
                        break;
                    case "1":
                        holder.ll_assist.setVisibility(View.VISIBLE);
                        holder.tv_assist_status.setText("运维协助中");
                        break;
                    case "2":
                        holder.ll_assist.setVisibility(View.VISIBLE);
                        holder.tv_assist_status.setText("运维协助完成");
                        break;
                }
                holder.tv_person_name.setText("处理人："+list.get(position).getOpinionName());

                // The approval section header and background differ between "2" and "3"; the
                // remaining approval fields are filled the same way in both cases.
                holder.tv_status2.setText("审批通过");
                holder.ll_top_status2.setBackgroundResource(R.drawable.bg_3edf9d_top_10dp);
                holder.tv_time2.setText("("+list.get(position).getUpdateTime()+")");
                holder.tv_approval_details.setText(list.get(position).getApproval());
                holder.tv_approval_time.setText(list.get(position).getApprovalTime());
                holder.tv_person_name2.setText("审批人："+list.get(position).getApprovalName());

                holder.rl_shenpi.setVisibility(View.VISIBLE);
                break;
            // Operator "3" matches "2" except for the header text and background drawable. Here
            // the handler name is set once, already prefixed.
            case "3":
                holder.tv_status.setText("待审批");
                holder.tv_time.setText("("+list.get(position).getCreateTime()+")");
                holder.tv_alarm_reason.setText(list.get(position).getOpinion());

                if(!TextUtils.isEmpty(list.get(position).getOpinionDescription())){
                    holder.tv_details.setVisibility(View.VISIBLE);
                    holder.tv_details.setText(list.get(position).getOpinionDescription());
                }else{
                    holder.tv_details.setVisibility(View.GONE);
                }

                holder.tv_opinion_time.setText(list.get(position).getOpinionTime());
                holder.tv_person_name.setText("处理人："+list.get(position).getOpinionName());
                switch (list.get(position).getAssistStatus()){
                    case "0":
                        holder.ll_assist.setVisibility(View.GONE);
                        break;
                    case "1":
                        holder.ll_assist.setVisibility(View.VISIBLE);
                        holder.tv_assist_status.setText("运维协助中");
                        break;
                    case "2":
                        holder.ll_assist.setVisibility(View.VISIBLE);
                        holder.tv_assist_status.setText("运维协助完成");
                        break;
                }

                holder.tv_status2.setText("未通过");
                holder.ll_top_status2.setBackgroundResource(R.drawable.bg_f3bd70_top_10dp);
                holder.tv_time2.setText("("+list.get(position).getUpdateTime()+")");
                holder.tv_approval_details.setText(list.get(position).getApproval());
                holder.tv_approval_time.setText(list.get(position).getApprovalTime());
                holder.tv_person_name2.setText("审批人："+list.get(position).getApprovalName());

                holder.rl_shenpi.setVisibility(View.VISIBLE);
                break;
        }
        // One list is shared by the three image listeners of this row. Each click clears it and
        // adds a single full URL, so the preview always opens a one-image list at index 0.
        List<String> urlImage = new ArrayList<>();
        // Every listener captures the bind-time position, so the list must not change without the
        // rows being rebound; otherwise a click reads a different record or goes out of range. A
        // GONE image cannot be clicked, so setting a listener on it is harmless.
        holder.iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                urlImage.clear();
                urlImage.add(NetConfig.BASE_IMAGE_URL + list.get(position).getImageUrl1());
                ImagePreviewActivity.open(context, urlImage, 0);
            }
        });

        holder.iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                urlImage.clear();
                urlImage.add(NetConfig.BASE_IMAGE_URL + list.get(position).getImageUrl2());
                ImagePreviewActivity.open(context, urlImage, 0);
            }
        });

        holder.iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                urlImage.clear();
                urlImage.add(NetConfig.BASE_IMAGE_URL + list.get(position).getImageUrl3());
                ImagePreviewActivity.open(context, urlImage, 0);
            }
        });

        // Opens the video screen with the same base URL plus path that the thumbnail was loaded
        // from.
        holder.rl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoActivity.open(context,NetConfig.BASE_IMAGE_URL+list.get(position).getVideoUrl1());
            }
        });

        // Clicks on the row's main layout go to the owner through the Listenner instead of being
        // handled here.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listenner.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are bound and onBindViewHolder never touches
        // it.
        return list!=null?list.size():0;
    }

    /**
     * Looks up every child view once per inflated row, so that binding a recycled row only updates
     * the views it already holds.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_status;
        TextView tv_time;
        TextView tv_person_name;
        ImageView iv1;
        ImageView iv2;
        ImageView iv3;
        TextView tv_status2;
        TextView tv_time2;
        TextView tv_person_name2;
        TextView tv_alarm_reason;
        TextView tv_details;
        TextView tv_opinion_time;
        TextView tv_approval_details;
        TextView tv_approval_time;
        LinearLayout ll_top_status2;
        LinearLayout ll;
        ImageView iv_video;
        LinearLayout ll_assist;
        TextView tv_assist_status;
        View v_line;

        /**
         * Video thumbnail container: it is the click target, while iv_video inside it receives the
         * frame.
         */
        RelativeLayout rl_video;
        /**
         * Container for the approval result section, shown only for operators "2" and "3".
         */
        RelativeLayout rl_shenpi;

        /**
         * Each lookup expects the id to exist in item_approval_history. A missing id would leave
         * its field null and make binding throw.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            ll_top_status2 = itemView.findViewById(R.id.ll_top_status2);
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
            tv_time2 = itemView.findViewById(R.id.tv_time2);
            tv_person_name2 = itemView.findViewById(R.id.tv_person_name2);

            ll_assist = itemView.findViewById(R.id.ll_assist);
            tv_alarm_reason = itemView.findViewById(R.id.tv_alarm_reason);
            tv_details = itemView.findViewById(R.id.tv_details);
            tv_opinion_time = itemView.findViewById(R.id.tv_opinion_time);
            tv_approval_details = itemView.findViewById(R.id.tv_approval_details);
            tv_approval_time = itemView.findViewById(R.id.tv_approval_time);

            tv_assist_status = itemView.findViewById(R.id.tv_assist_status);
        }
    }
}
