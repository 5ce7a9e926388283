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
import com.hb712.huanguantong.beans.CompanyData;

import java.util.ArrayList;
import java.util.List;

/**
 * The company list of the map's search popup. The filter keeps the companies whose name contains
 * the search text; an empty text shows the caller's list itself.
 */
public class PopChooseCompanyAdapter extends RecyclerView.Adapter<PopChooseCompanyAdapter.ViewHolder> implements Filterable {
    private List<CompanyData> list;
    private List<CompanyData> showList;
    private Listenner listenner;

    public PopChooseCompanyAdapter(List<CompanyData> list, Listenner listenner) {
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
        CompanyData companyData = showList.get(position);
        holder.tv.setText(companyData.getCompanyName());
        holder.tv.setSelected(companyData.isSelected());
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenner != null) {
                    listenner.onItemClick(companyData);
                }
            }
        });
    }

    /**
     * Each opening of the popup sets this adapter on its new list, under an empty search box: the
     * caller's whole list shows again, not the last search's result.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        showList = list;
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
                    List<CompanyData> filtered = new ArrayList<>();
                    for (CompanyData companyData : new ArrayList<>(list)) {
                        if (companyData.getCompanyName() != null && companyData.getCompanyName().contains(constraint)) {
                            filtered.add(companyData);
                        }
                    }
                    results.values = filtered;
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                showList = (List<CompanyData>) results.values;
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
     * Receives the tapped company.
     */
    public interface Listenner {
        void onItemClick(CompanyData companyData);
    }
}
