/*
 * Binds device alarm events to rows of the item_event layout in a RecyclerView, and sends row and
 * button taps to a caller-supplied Listenner by position. onBindViewHolder builds an HTML device
 * label and an alarm message from the record's device type. It then sets a fixed status label and
 * shows the solve, approve or assist-handling button based on approve status, assist status and
 * the SPUtil user type. A separate status field controls the highlight icon. Views are reset
 * before each case branch because holders are reused across records.
 */
package com.hb712.huanguantong.adapters;

import android.content.Context;
import android.text.Html;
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
import com.hb712.huanguantong.beans.EventListData;
import com.hb712.huanguantong.utils.FastDoubleClickUtils;
import com.hb712.huanguantong.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ViewHolder> {
    private Context context;
    private List<EventListData> list = new ArrayList<>();
    private Listenner listenner;

    /**
     * Callbacks get the bound position: onItemClick from the row, the rest from the check-info,
     * solve, approve and assist-handling buttons.
     */
    public interface Listenner{
        void onItemClick(int position);
        void onCheckInfoClick(int position);
        void onSolveClick(int position);
        void onApprove(int position);
        void onThirdSolve(int position);
    }

    /**
     * The caller's list reference is stored, not copied. A null list makes getItemCount return
     * zero.
     */
    public EventListAdapter(List<EventListData> list, Listenner listenner){
        this.list = list;
        this.listenner = listenner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_factory_name.setText(list.get(position).getCompanyName());
        holder.tv_time.setText(list.get(position).getApproveTime());
        // str builds the device name followed by a bold red tag for the device kind; it is
        // rendered after the switch.
        String str = "";
        // getDeviceType() must be non-null for this String switch. vocs, cems and bound share one
        // message shape: time T, thing S and value V give T VOC检测物"S" 发生报警，报警值：V. door, kwh and
        // unlisted types build their own messages.
        switch (list.get(position).getDeviceType()){
            case "vocs":
                //VOC设备
                str = list.get(position).getDeviceName()+"<b><font color=\"#F81C1E\">(VOC设备)</font></b>";
                holder.tv_info.setText(list.get(position).getDataTime()+" VOC检测物\""+
                        list.get(position).getThingName()+"\" 发生报警，报警值："+
                        list.get(position).getValue());
                break;
            case "cems":
                //cems设备
                str = list.get(position).getDeviceName()+"<b><font color=\"#F81C1E\">(cems设备)</font></b>";
                holder.tv_info.setText(list.get(position).getDataTime()+" VOC检测物\""+
                        list.get(position).getThingName()+"\" 发生报警，报警值："+
                        list.get(position).getValue());
                break;
            case "bound":
                //空气站
                str = list.get(position).getDeviceName()+"<b><font color=\"#F81C1E\">(空气站)</font></b>";
                holder.tv_info.setText(list.get(position).getDataTime()+" VOC检测物\""+
                        list.get(position).getThingName()+"\" 发生报警，报警值："+
                        list.get(position).getValue());
                break;
            case "door":
                //门磁设备
                str = list.get(position).getDeviceName()+"<b><font color=\"#F81C1E\">(门磁设备)</font></b>";
                String value = "";
                // Value 21 maps to 开门 and 22 to 关门. Any other value leaves the word empty, so the
                // text reads T 发生报警.
                switch (list.get(position).getValue()){
                    case "21":
                        value = "开门";
                        break;
                    case "22":
                        value = "关门";
                        break;
                }
                holder.tv_info.setText(list.get(position).getDataTime()+" 发生"+value+"报警");
                break;
            case "kwh":
                //电量设备
                str = list.get(position).getDeviceName()+"<b><font color=\"#F81C1E\">(电量设备)</font></b>";
                // The unit is appended to the raw value, so value 12 shows 报警值：12kwh.
                holder.tv_info.setText(list.get(position).getDataTime()+" 发生电量报警，报警值："+
                        list.get(position).getValue()+"kwh");
                break;
            // Unlisted device types still show the time and value, and are labelled (未知设备).
            default:
                holder.tv_info.setText(list.get(position).getDataTime()+" 发生报警，报警值："+
                        list.get(position).getValue());
                str = list.get(position).getDeviceName()+"<b><font color=\"#F81C1E\">(未知设备)</font></b>";
                break;
        }
        // Html.fromHtml turns the font and b tags into styled spans. Plain setText would show the
        // tags as literal text.
        holder.tv_address_name.setText(Html.fromHtml(str));
        // Both action buttons are hidden because holders are reused; the switch below shows at
        // most one of them again.
        holder.tv_btn_solve.setVisibility(View.GONE);
        holder.tv_btn_approve.setVisibility(View.GONE);
        // The label text is fixed per code, not taken from the record. getApproveStatus() must be
        // non-null, and a value outside 0 to 3 leaves tv_status with its earlier text. Example:
        // status 1 with user type 3 shows 待审批 and the approve button.
        switch (list.get(position).getApproveStatus()){
            case "0":
                //待处理
                holder.tv_status.setText("待处理");
                if (SPUtil.getUserType().equals("2")) {
                    holder.tv_btn_solve.setVisibility(View.VISIBLE);
                }
                break;
            case "1":
                //待审批
                holder.tv_status.setText("待审批");
                if (SPUtil.getUserType().equals("1")||SPUtil.getUserType().equals("3")) {
                    holder.tv_btn_approve.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                //已审批
                holder.tv_status.setText("已审批");
                break;
            case "3":
                //审批未通过
                holder.tv_status.setText("审批未通过");
                if (SPUtil.getUserType().equals("2")) {
                    holder.tv_btn_solve.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Only assist status 1 with user type 4 shows the assist-handling button. Here only the
        // text of tv_third_status changes, never its visibility, and an unlisted assist status
        // keeps the earlier text.
        holder.tv_btn_third_slove.setVisibility(View.GONE);
        switch (list.get(position).getAssistStatus()){
            case "0":
                //运维公司未协助
                holder.tv_btn_third_slove.setVisibility(View.GONE);
                holder.tv_third_status.setText("");
                break;
            case "1":
                //运维公司协助中，用户类型为4时显示处理按钮
                holder.tv_third_status.setText("（运维公司协助中）");
                if (SPUtil.getUserType().equals("4")) {
                    holder.tv_btn_third_slove.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                //运维公司协助完毕
                holder.tv_third_status.setText("（运维公司协助完毕）");
                holder.tv_btn_third_slove.setVisibility(View.GONE);
                break;
        }
        // The highlight icon shows only when status is exactly 1. The isEmpty check handles a null
        // status before it reaches the String switch.
        if(!TextUtils.isEmpty(list.get(position).getStatus())){
            switch (list.get(position).getStatus()){
                case "0":
                    holder.iv_high_light.setVisibility(View.GONE);
                    break;
                case "1":
                    holder.iv_high_light.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.iv_high_light.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.iv_high_light.setVisibility(View.GONE);
        }

        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that isFastDoubleClick flags return early; otherwise the position captured
                // at bind time goes to the listener.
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
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    /**
     * Caches the row's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        TextView tv_time;
        TextView tv_status;
        TextView tv_third_status;
        TextView tv_factory_name;
        TextView tv_address_name;
        TextView tv_info;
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
            tv_info = view.findViewById(R.id.tv_info);
            tv_btn_check_info = view.findViewById(R.id.tv_btn_check_info);
            tv_btn_solve = view.findViewById(R.id.tv_btn_solve);
            tv_btn_third_slove = view.findViewById(R.id.tv_btn_third_slove);
            tv_btn_approve = view.findViewById(R.id.tv_btn_approve);
            iv_high_light = view.findViewById(R.id.iv_high_light);
        }
    }
}
