/*
 * Binds enforcement records into item_enforce rows. Each row shows the company, time, station and
 * a status label, plus alarm-reason, enforcement-content and ruling-opinion sections shown only
 * when non-empty. tv_info gets these values joined into one multi-line text. Taps on the row, the
 * check-info button and the solve button send the bound position to the Listenner once
 * FastDoubleClickUtils lets the tap through.
 */
package com.hb712.huanguantong.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.beans.EnforceData;
import com.hb712.huanguantong.utils.FastDoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds enforcement records into item_enforce. It is like the home list but has no top spacer.
 */
public class EnforceListAdapter extends RecyclerView.Adapter<EnforceListAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list; a null list yields zero
     * rows.
     */
    private List<EnforceData> list = new ArrayList<>();

    private Listenner listenner;
    /**
     * Assigned in onCreateViewHolder; nothing in onBindViewHolder reads it.
     */
    private Context context;

    public EnforceListAdapter(List<EnforceData> list, Listenner listenner) {
        this.list = list;
        this.listenner = listenner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enforce, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_factory_name.setText("公司名称：" + list.get(position).getCompanyName());
        holder.tv_time.setText(list.get(position).getLeaTime());
        holder.tv_address_name.setText(list.get(position).getStationName());
        // The solve button is hidden on each bind, but its click listener is still set below.
        holder.tv_btn_solve.setVisibility(View.GONE);
        String info;
        // For each optional section, a non-empty value sets its labelled text and shows its
        // container. An empty value hides the container and leaves the old text in the hidden
        // TextView.
        if (!TextUtils.isEmpty(list.get(position).getAlarmReason())) {
            holder.tv_alarm_reason.setText("报警原因：" + list.get(position).getAlarmReason());
            holder.ll_alarm_reason.setVisibility(View.VISIBLE);
        } else {
            holder.ll_alarm_reason.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(list.get(position).getLeaDescribe())) {
            holder.ll_lea_describe.setVisibility(View.VISIBLE);
            holder.tv_lea_describe.setText("执法内容：" + list.get(position).getLeaDescribe());
        } else {
            holder.ll_lea_describe.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(list.get(position).getRuleOpinion())) {
            holder.ll_rule_opinion.setVisibility(View.VISIBLE);
            holder.tv_rule_opinion.setText("裁定意见：" + list.get(position).getRuleOpinion());
        } else {
            holder.ll_rule_opinion.setVisibility(View.GONE);
        }
        // info starts with the alarm-reason label even when the reason is empty, then appends
        // content and opinion on CRLF lines only when non-empty. Example: reason "X", content "Z",
        // empty opinion gives "报警原因：X\r\n执法内容：Z".
        info = "报警原因：" + list.get(position).getAlarmReason();
        if (!TextUtils.isEmpty(list.get(position).getLeaDescribe())) {
            info += "\r\n执法内容：" + list.get(position).getLeaDescribe();
        }
        if (!TextUtils.isEmpty(list.get(position).getRuleOpinion())) {
            info += "\r\n裁定意见：" + list.get(position).getRuleOpinion();
        }
        // "0" means awaiting ruling, "1" ruled and "2" ruling reserved; other codes set no text. A
        // null status would make this String switch throw NullPointerException.
        switch (list.get(position).getLeaStatus()) {
            case "0":
                holder.tv_status.setText("待裁决");
                break;
            case "1":
                holder.tv_status.setText("已裁决");
                break;
            case "2":
                holder.tv_status.setText("保留裁决");
                break;
        }


        holder.tv_info.setText(info);

        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The row click is the only handler here that guards against a null listenner.
                if (listenner != null) {
                    listenner.onItemClick(position);
                }
            }
        });

        holder.tv_btn_check_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The check-info and solve handlers call listenner without a null check, so they
                // rely on a non-null Listenner.
                listenner.onCheckInfoClick(position);
            }
        });

        holder.tv_btn_solve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                listenner.onSolveClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns zero when the list is null.
        return list != null ? list.size() : 0;
    }

    /**
     * The holder finds all views once when it is created, so each bind only sets values and
     * visibility.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        LinearLayout ll_alarm_reason, ll_lea_describe, ll_rule_opinion;
        TextView tv_time, tv_status, tv_factory_name, tv_alarm_reason, tv_lea_describe, tv_rule_opinion, tv_address_name, tv_info, tv_btn_check_info, tv_btn_solve;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            ll_alarm_reason = itemView.findViewById(R.id.ll_alarm_reason);
            ll_lea_describe = itemView.findViewById(R.id.ll_lea_describe);
            ll_rule_opinion = itemView.findViewById(R.id.ll_rule_opinion);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_factory_name = itemView.findViewById(R.id.tv_factory_name);
            tv_alarm_reason = itemView.findViewById(R.id.tv_alarm_reason);
            tv_lea_describe = itemView.findViewById(R.id.tv_lea_describe);
            tv_rule_opinion = itemView.findViewById(R.id.tv_rule_opinion);
            tv_address_name = itemView.findViewById(R.id.tv_address_name);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_btn_check_info = itemView.findViewById(R.id.tv_btn_check_info);
            tv_btn_solve = itemView.findViewById(R.id.tv_btn_solve);
        }
    }

    /**
     * Callbacks receive the position captured at bind time: onItemClick for the row,
     * onCheckInfoClick and onSolveClick for the two buttons.
     */
    public interface Listenner {
        void onItemClick(int index);

        void onCheckInfoClick(int index);

        void onSolveClick(int index);
    }

}
