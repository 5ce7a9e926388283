package com.hb712.huanguantong.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.beans.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list of names. The filter keeps the entries whose name contains the search text; an
 * empty text shows the caller's list itself, so later changes to it show after a notify.
 */
public class PopStringListAdapter extends RecyclerView.Adapter<PopStringListAdapter.ViewHolder> implements Filterable {
    private List<KeyValueBean> list;
    private List<KeyValueBean> showList;
    private Listenner listenner;

    public PopStringListAdapter(List<KeyValueBean> list, Listenner listenner) {
        this.list = list;
        this.showList = list;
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
        KeyValueBean bean = showList.get(position);
        holder.tv.setText(bean.getName());
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenner != null) {
                    listenner.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return showList != null ? showList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (TextUtils.isEmpty(constraint)) {
                    results.values = list;
                } else {
                    List<KeyValueBean> filtered = new ArrayList<>();
                    for (KeyValueBean bean : new ArrayList<>(list)) {
                        if (bean.getName() != null && bean.getName().contains(constraint)) {
                            filtered.add(bean);
                        }
                    }
                    results.values = filtered;
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                showList = (List<KeyValueBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
        }
    }

    /**
     * Receives the tapped entry.
     */
    public interface Listenner {
        void onItemClick(KeyValueBean bean);
    }
}
