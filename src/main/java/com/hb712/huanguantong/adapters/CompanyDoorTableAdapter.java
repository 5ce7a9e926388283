/*
 * Binds door-opening records into item_company_door_table rows, each with the open time, a status
 * name, a company:door label, the person, and a picture loaded with Glide. onCreateViewHolder
 * saves the parent's Context, which onBindViewHolder reuses for the Glide request. A row tap
 * passes the bound position to the Listenner once FastDoubleClickUtils lets the tap through.
 */
package com.hb712.huanguantong.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hb712.huanguantong.R;
import com.hb712.huanguantong.beans.CompanyDoorTableListBean;
import com.hb712.huanguantong.network.NetConfig;
import com.hb712.huanguantong.utils.FastDoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyDoorTableAdapter extends RecyclerView.Adapter<CompanyDoorTableAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list. A null list is allowed and
     * gives zero rows.
     */
    private List<CompanyDoorTableListBean> list = new ArrayList<>();

    private Listenner listenner;
    /**
     * Stored when a holder is created and used later in onBindViewHolder. Each holder is created
     * before it is bound, so the value is set by then.
     */
    private Context context;

    public CompanyDoorTableAdapter(List<CompanyDoorTableListBean> list, Listenner listenner) {
        this.list = list;
        this.listenner = listenner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_door_table, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The open time is shown after a fixed label. The data name and the person are each shown
        // after their own label too.
        holder.tv_time.setText("开门时间：" + list.get(position).getDataTime());
        // Concatenating with the empty string makes a String from getDataName, whatever type that
        // getter returns.
        holder.tv_status.setText("" + list.get(position).getDataName());
        // Company and door are joined with a colon; company "A" and door "East" show as "A:East".
        holder.tv_door_name.setText(list.get(position).getCompanyName() + ":" + list.get(position).getDoorName());
        holder.tv_info.setText("开门人员：" + list.get(position).getPersonName());


        // The image is requested with the record's svrIndexCode and encoded picUri as query
        // parameters. It uses the context saved in onCreateViewHolder. The same drawable shows
        // while loading and on error, so a failed load looks like no picture.
        Glide.with(context)
                .load(NetConfig.DOOR_IMAGE_HOST + "/api/data/queryHikDoorUserImage?svrIndexCode=" + list.get(position).getSvrIndexCode() + "&picUri=" + Uri.encode(list.get(position).getExtEventPictureURL()))
                .error(R.mipmap.imag_null_has_bg)
                .placeholder(R.mipmap.imag_null_has_bg)
                .into(holder.iv);


        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps inside the fast-double-click window are ignored, so a quick double tap
                // calls onItemClick once.
                if (FastDoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (listenner != null) {
                    listenner.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        TextView tv_time, tv_status, tv_door_name, tv_info;
        ImageView iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_door_name = itemView.findViewById(R.id.tv_door_name);
            tv_info = itemView.findViewById(R.id.tv_info);
            iv = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * The single callback gets the position captured when the row was bound.
     */
    public interface Listenner {
        void onItemClick(int index);
    }

}
