/*
 * Shows a company's devices as RecyclerView rows. Each bind fills the name, the type label from
 * typeName, and the time, shows the open-door button only for door devices, and rebuilds the row's
 * list of value lines from the device's value list. Taps on the row, on one value line or on the
 * button go to one Listenner, tagged with the position the row had when it was bound. The device
 * list is the caller's own, held by reference, so the caller changes it and then notifies.
 */
package com.hb712.huanguantong.adapters;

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
import com.hb712.huanguantong.beans.CompanyDeviceData;
import com.hb712.huanguantong.beans.DeviceDetialsDataValue;

import java.util.List;

/**
 * One row per device: its name, type, data time and its values, one line each. A tap on the row,
 * on a value line and on the door button is reported to the Listenner with the row position.
 */
public class FactoryDetailsDataAdapter extends RecyclerView.Adapter<FactoryDetailsDataAdapter.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder; it is null until the first holder is created,
     * and binding uses it to inflate value lines.
     */
    private Context context;
    private List<CompanyDeviceData> list;
    private Listenner listenner;

    public FactoryDetailsDataAdapter(List<CompanyDeviceData> list, Listenner listenner) {
        this.list = list;
        this.listenner = listenner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_factory_details_data, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CompanyDeviceData data = list.get(position);
        holder.tv_device_name.setText(data.getDeviceName());
        holder.tv_device_type.setText(typeName(data.getDeviceType()));
        // A null or empty time shows as a blank label.
        holder.tv_time.setText(TextUtils.isEmpty(data.getDataTime()) ? "" : data.getDataTime());
        // Only a door row has the open-door button.
        holder.tv_btn_open_door.setVisibility("door".equals(data.getDeviceType()) ? View.VISIBLE : View.GONE);
        // Holders are recycled, so the value lines left from the previous bind are removed first;
        // without this, lines would pile up as the user scrolls.
        holder.ll_values.removeAllViews();
        // A null value list leaves the row with no value lines.
        if (data.getListValue() != null) {
            for (DeviceDetialsDataValue value : data.getListValue()) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_factory_details_value, holder.ll_values, false);
                // Each line is the name, a full-width colon, the value or -- when it is null, then
                // a space and the unit when one is given. For example, name PM10 with value 12 and
                // unit mg gives PM10：12 mg, and a null value with no unit gives PM10：--.
                tv.setText(value.getThingName() + "：" + (value.getThingValue() == null ? "--" : value.getThingValue())
                        + (value.getThingUnit() == null ? "" : " " + value.getThingUnit()));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listenner != null) {
                            // position and value are the ones captured when this row was bound.
                            listenner.onChildItemClick(position, value);
                        }
                    }
                });
                holder.ll_values.addView(tv);
            }
        }
        // Listeners are set again on every bind so a recycled holder reports its current row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenner != null) {
                    listenner.onItemClick(position);
                }
            }
        });
        holder.tv_btn_open_door.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenner != null) {
                    listenner.onBtnClick(position);
                }
            }
        });
    }

    /**
     * Turns a device type code into its display label; an unknown code is shown as it is and null
     * becomes blank.
     */
    private String typeName(String deviceType) {
        if (deviceType == null) {
            return "";
        }
        switch (deviceType) {
            case "kwh":
                return "用电监测设备";
            case "door":
                return "门磁";
            case "bound":
                return "空气站";
            case "cems":
                return "cems设备";
            case "vocs":
                return "VOC设备";
            default:
                return deviceType;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_device_name, tv_device_type, tv_time, tv_btn_open_door;
        LinearLayout ll_values;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_device_name = view.findViewById(R.id.tv_device_name);
            tv_device_type = view.findViewById(R.id.tv_device_type);
            tv_time = view.findViewById(R.id.tv_time);
            tv_btn_open_door = view.findViewById(R.id.tv_btn_open_door);
            ll_values = view.findViewById(R.id.ll_values);
        }
    }

    /**
     * onItemClick is for the row, onChildItemClick for one of its values and onBtnClick for the
     * open-door button.
     */
    public interface Listenner {
        void onItemClick(int position);

        void onChildItemClick(int position, DeviceDetialsDataValue value);

        void onBtnClick(int position);
    }
}
