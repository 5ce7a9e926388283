/*
 * Displays ThingBean names as selectable rows. Each bean's isSelected flag is mirrored into the
 * TextView's selected state, and taps are reported by position to the Listenner. The adapter never
 * changes the flag itself. The caller updates the beans and refreshes the list so the highlight
 * moves.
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
import com.hb712.huanguantong.beans.ThingBean;

import java.util.ArrayList;
import java.util.List;

public class CheckedJianCeXiangMuAdapter extends RecyclerView.Adapter<CheckedJianCeXiangMuAdapter.ViewHolder> {
    private Context context;
    private List<ThingBean> list = new ArrayList<>();
    private Listenner listenner;

    /**
     * The list may be null (getItemCount returns 0). The listener may also be null, because clicks
     * check for it.
     */
    public CheckedJianCeXiangMuAdapter(List<ThingBean> list, Listenner listenner) {
        this.list = list;
        this.listenner = listenner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_jiance_xiangmu, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
        // Setting the selected state lets state-list resources in the row layout change the look.
        // Both true and false are written, so recycled holders do not keep an old highlight.
        holder.tvName.setSelected(list.get(position).isSelected());
        // The click handler keeps the position from bind time, so the caller must rebind after
        // reordering or removing items.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check allows the adapter to be used for display only.
                if (listenner != null) {
                    listenner.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        TextView tvName;

        public ViewHolder(@NonNull View view) {
            super(view);
            ll = view.findViewById(R.id.ll);
            tvName = view.findViewById(R.id.tv);
        }
    }

    public interface Listenner {
        void onItemClick(int position);
    }
}
