/*
 * Lists CompanyStationData names with a selected state and a v_choose marker taken from each
 * item's isSelected flag. Each row has two tap targets, the name text and the ll_video area,
 * reported as onItemClick and onVideoClick respectively. The adapter only reflects flags; the
 * caller updates them and refreshes the list.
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
import com.hb712.huanguantong.beans.CompanyStationData;

import java.util.ArrayList;
import java.util.List;

public class ChooseStationAdapter extends RecyclerView.Adapter<ChooseStationAdapter.ViewHolder> {
    private Context context;
    private List<CompanyStationData> list = new ArrayList<>();
    private Listenner listenner;

    public ChooseStationAdapter(List<CompanyStationData> list, Listenner listenner) {
        this.list = list;
        this.listenner = listenner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_choose_station, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv.setText(list.get(position).getName());
        holder.tv.setSelected(list.get(position).isSelected());
        // The marker is set in both branches so a recycled holder cannot keep the previous row's
        // marker.
        if (list.get(position).isSelected()) {
            holder.v_choose.setVisibility(View.VISIBLE);
        } else {
            holder.v_choose.setVisibility(View.GONE);
        }
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name tap checks for a null listener, so a null listener only silences these
                // taps.
                if (listenner != null) {
                    listenner.onItemClick(position);
                }
            }
        });
        // The video tap calls the listener without a null check, so a non-null listener is
        // required whenever the video area can be tapped.
        holder.ll_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenner.onVideoClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll, ll_video;
        TextView tv;
        View v_choose;

        /**
         * ll is never looked up, so only tv, v_choose and ll_video are usable.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
            v_choose = view.findViewById(R.id.v_choose);
            ll_video = view.findViewById(R.id.ll_video);
        }
    }

    /**
     * onItemClick is for selecting a station and onVideoClick for its video entry; both receive
     * the bind-time position.
     */
    public interface Listenner {
        void onItemClick(int position);

        void onVideoClick(int position);
    }
}
