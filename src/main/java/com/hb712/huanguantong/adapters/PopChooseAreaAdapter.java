package com.hb712.huanguantong.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.beans.AreaData;

import java.util.List;

/**
 * The area column of the area picker. The bean's selected flag drives the text's selected state.
 */
public class PopChooseAreaAdapter extends RecyclerView.Adapter<PopChooseAreaAdapter.ViewHolder> {
    private List<AreaData> list;
    private Listenner listenner;

    public PopChooseAreaAdapter(List<AreaData> list, Listenner listenner) {
        this.list = list;
        this.listenner = listenner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_choose_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv.setText(list.get(position).getAreaName());
        holder.tv.setSelected(list.get(position).isSelected());
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenner != null) {
                    listenner.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
        }
    }

    /**
     * Receives the bound position of a tapped area.
     */
    public interface Listenner {
        void onItemClick(int position);
    }
}
