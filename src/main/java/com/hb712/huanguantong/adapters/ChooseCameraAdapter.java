/*
 * Lists camera names and marks the selected one with a bold typeface and a visible v_choose
 * indicator. Both are driven by each VideoInfoBean's isSelected flag. Taps on the name text report
 * the position to the Listenner. The caller changes the flags and refreshes the list, because the
 * adapter keeps no selection state of its own.
 */
package com.hb712.huanguantong.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.beans.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseCameraAdapter extends RecyclerView.Adapter<ChooseCameraAdapter.ViewHolder> {
    private Context context;
    private List<VideoInfoBean> list = new ArrayList<>();
    private Listenner listenner;

    public ChooseCameraAdapter(List<VideoInfoBean> list, Listenner listenner) {
        this.list = list;
        this.listenner = listenner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_choose_camera, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv.setText(list.get(position).getName());
        // Both branches set the typeface and the indicator visibility. A recycled holder from a
        // selected row would otherwise stay bold or keep its marker.
        if (list.get(position).isSelected()) {
            holder.tv.setTypeface(Typeface.DEFAULT_BOLD);
            holder.v_choose.setVisibility(View.VISIBLE);
        } else {
            holder.tv.setTypeface(Typeface.DEFAULT);
            holder.v_choose.setVisibility(View.GONE);
        }
        // Only the name TextView is clickable; the indicator and the rest of the row get no
        // listener here.
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the adapter run without a listener, in which case taps do
                // nothing.
                if (listenner != null) {
                    listenner.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list != null ? list.size() : 0;
    }

    /**
     * Only tv and v_choose are looked up, so ll stays null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        TextView tv;
        View v_choose;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
            v_choose = view.findViewById(R.id.v_choose);
        }
    }

    public interface Listenner {
        void onItemClick(int position);
    }
}
