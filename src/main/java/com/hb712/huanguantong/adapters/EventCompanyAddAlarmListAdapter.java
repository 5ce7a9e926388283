/*
 * Binds company-uploaded alarm records to rows of the item_event_company_add layout in a
 * RecyclerView, and sends row and button taps back to a caller-supplied Listenner by position. For
 * each row, onBindViewHolder fills in the company, time, event type and opinion text. It then
 * shows the solve, approve or assist-handling button based on the record's status, its assist
 * status and the user type read from SPUtil. Each button is hidden first and shown again case by
 * case, because holders are recycled between records.
 */
package com.hb712.huanguantong.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.beans.CompanyUploadAlarmListData;
import com.hb712.huanguantong.utils.FastDoubleClickUtils;
import com.hb712.huanguantong.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class EventCompanyAddAlarmListAdapter extends RecyclerView.Adapter<EventCompanyAddAlarmListAdapter.ViewHolder> {
    private Context context;
    private List<CompanyUploadAlarmListData> list = new ArrayList<>();
    private Listenner listenner;

    /**
     * Every callback gets the position that was bound, so the receiver must read the record from
     * the same list it passed in. onItemClick comes from the whole row; the other callbacks come
     * from the check-info, solve, approve and assist-handling buttons.
     */
    public interface Listenner{
        void onItemClick(int position);
        void onCheckInfoClick(int position);
        void onSolveClick(int position);
        void onApprove(int position);
        void onThirdSolve(int position);
    }

    /**
     * The caller's list reference is kept, not a copy, so binding reads whatever that list holds
     * at the time. A null list gives zero items.
     */
    public EventCompanyAddAlarmListAdapter(List<CompanyUploadAlarmListData> list, Listenner listenner){
        this.list = list;
        this.listenner = listenner;
    }

    @NonNull
    @Override
    public EventCompanyAddAlarmListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout's own params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_company_add, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventCompanyAddAlarmListAdapter.ViewHolder holder, final int position) {
        // Concatenating with an empty string shows a null company name as the text null instead of
        // throwing.
        holder.tv_factory_name.setText(""+list.get(position).getCompanyName());
        holder.tv_time.setText(list.get(position).getEventTime());
        holder.tv_event_type.setText(list.get(position).getEventTypeName());
        // The else branch must clear the text, or a recycled holder would keep the previous
        // record's opinion.
        if(!TextUtils.isEmpty(list.get(position).getOpinion())){
            holder.tv_event_details.setText(""+list.get(position).getOpinion());
        }else{
            holder.tv_event_details.setText("");
        }
        // Both action buttons are hidden here and the status switch turns at most one back on.
        // Without this reset, a recycled row could keep a button from another record.
        holder.tv_btn_solve.setVisibility(View.GONE);
        holder.tv_btn_approve.setVisibility(View.GONE);

        holder.tv_status.setText(list.get(position).getStatusName());
        // getStatus() must not be null, because a String switch throws NullPointerException on
        // null. Example: status 3 with user type 2 shows solve; status 1 shows approve only for
        // user types 1 or 3; status 2 or an unlisted value shows neither.
        switch (list.get(position).getStatus()){
            case "0":
                //待处理
                if (SPUtil.getUserType().equals("2")) {
                    holder.tv_btn_solve.setVisibility(View.VISIBLE);
                }
                break;
            case "1":
                //待审批
                if (SPUtil.getUserType().equals("1")||SPUtil.getUserType().equals("3")) {
                    holder.tv_btn_approve.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                //已审批
                break;
            case "3":
                //审批未通过
                if (SPUtil.getUserType().equals("2")) {
                    holder.tv_btn_solve.setVisibility(View.VISIBLE);
                }
                break;
        }

        // The assist-handling button starts hidden for the same recycling reason. Only assist
        // status 1 with user type 4 turns it on.
        holder.tv_btn_third_slove.setVisibility(View.GONE);
        // A non-empty assist status name X becomes (X); an empty or null name clears the label.
        if(!TextUtils.isEmpty(list.get(position).getAssistStatusName())){
            holder.tv_third_status.setText("("+list.get(position).getAssistStatusName()+")");
        }else{
            holder.tv_third_status.setText("");
        }
        holder.tv_third_status.setVisibility(View.VISIBLE);
        // getAssistStatus() must also be non-null. The label made visible above stays visible for
        // status 2, and for status 1 even when the user type is not 4. Status 0 and any unlisted
        // value hide it.
        switch (list.get(position).getAssistStatus()){
            case "0":
                //运维公司未协助
                holder.tv_btn_third_slove.setVisibility(View.GONE);
                holder.tv_third_status.setVisibility(View.GONE);
                break;
            case "1":
                //运维公司协助中，用户类型为4时显示处理按钮
                if (SPUtil.getUserType().equals("4")) {
                    holder.tv_btn_third_slove.setVisibility(View.VISIBLE);
                    holder.tv_third_status.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                //运维公司协助完毕
                holder.tv_btn_third_slove.setVisibility(View.GONE);
                holder.tv_third_status.setVisibility(View.VISIBLE);
                break;
            default:
                holder.tv_third_status.setVisibility(View.GONE);
                break;
        }

        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that isFastDoubleClick flags return early. Otherwise the position captured
                // when this row was bound is passed on.
                if (FastDoubleClickUtils.isFastDoubleClick()) { return; }
                if(listenner != null){
                    listenner.onItemClick(position);
                }
            }
        });
        holder.tv_btn_check_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickUtils.isFastDoubleClick()) { return; }
                listenner.onCheckInfoClick(position);
            }
        });
        holder.tv_btn_solve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickUtils.isFastDoubleClick()) { return; }
                listenner.onSolveClick(position);
            }
        });
        holder.tv_btn_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickUtils.isFastDoubleClick()) { return; }
                listenner.onApprove(position);
            }
        });
        holder.tv_btn_third_slove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickUtils.isFastDoubleClick()) { return; }
                listenner.onThirdSolve(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list is reported as empty instead of throwing.
        return list != null ? list.size() : 0;
    }

    /**
     * Looks up the row's child views once per inflated layout, so each bind only sets text,
     * visibility and listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        TextView tv_time;
        TextView tv_status;
        TextView tv_third_status;
        TextView tv_factory_name;
        TextView tv_address_name;
        TextView tv_event_type;
        TextView tv_event_details;
        TextView tv_btn_check_info;
        TextView tv_btn_solve;
        TextView tv_btn_third_slove;
        TextView tv_btn_approve;
        ImageView iv_high_light;

        public ViewHolder(View view) {
            super(view);
            ll_content = view.findViewById(R.id.ll_content);
            tv_time = view.findViewById(R.id.tv_time);
            tv_status = view.findViewById(R.id.tv_status);
            tv_third_status = view.findViewById(R.id.tv_third_status);
            tv_factory_name = view.findViewById(R.id.tv_factory_name);
            tv_address_name = view.findViewById(R.id.tv_address_name);
            tv_event_type = view.findViewById(R.id.tv_event_type);
            tv_event_details = view.findViewById(R.id.tv_event_details);
            tv_btn_check_info = view.findViewById(R.id.tv_btn_check_info);
            tv_btn_solve = view.findViewById(R.id.tv_btn_solve);
            tv_btn_third_slove = view.findViewById(R.id.tv_btn_third_slove);
            tv_btn_approve = view.findViewById(R.id.tv_btn_approve);
            iv_high_light = view.findViewById(R.id.iv_high_light);
        }
    }
}
