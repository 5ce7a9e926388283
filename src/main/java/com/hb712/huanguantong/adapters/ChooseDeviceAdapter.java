/*
 * Shows DeviceBean names in a single-text row and mirrors each bean's isSelected flag into the
 * TextView's selected state. Taps are reported by position to the optional Listenner. Selection
 * changes come from the caller updating the beans and refreshing the list.
 */
package com.hb712.huanguantong.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.beans.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseDeviceAdapter extends RecyclerView.Adapter<ChooseDeviceAdapter.ViewHolder> {
    private Context context;
    private List<DeviceBean> list = new ArrayList<>();
    private Listenner listenner;

    public ChooseDeviceAdapter(List<DeviceBean> list, Listenner listenner) {
        this.list = list;
        this.listenner = listenner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_choose_address, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv.setText(list.get(position).getDeviceName());
        // Writing both true and false keeps recycled rows from showing an old selection; the
        // visual effect depends on state-list resources in the layout.
        holder.tv.setSelected(list.get(position).isSelected());
        // The listener is on the text view only, and the position is the one captured at bind
        // time.
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listenner != null) {
                    listenner.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Only tv is looked up, so ll stays null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        TextView tv;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
        }
    }

    public interface Listenner {
        void onItemClick(int position);
    }
}
