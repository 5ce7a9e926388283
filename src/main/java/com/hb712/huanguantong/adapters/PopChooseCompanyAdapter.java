/*
 * Lists CompanyData by company name with the search filtering of PopFilterTextListAdapter, and
 * highlights each row from the company's selected flag. A tap hands back the company object
 * instead of a position; the object stays correct after filtering, when the row position indexes
 * the filtered list rather than the caller's list.
 */
package com.hb712.huanguantong.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb712.huanguantong.beans.CompanyData;

import java.util.List;

/**
 * The company list of the map's search popup, filtered by the search text.
 */
public class PopChooseCompanyAdapter extends PopFilterTextListAdapter<CompanyData> {
    private Listenner listenner;

    public PopChooseCompanyAdapter(List<CompanyData> list, Listenner listenner) {
        super(list);
        this.listenner = listenner;
    }

    @Override
    protected String getText(CompanyData item) {
        return item.getCompanyName();
    }

    @Override
    protected boolean isSelected(CompanyData item) {
        return item.isSelected();
    }

    @Override
    protected void onItemClick(CompanyData item, int position) {
        // With a null listener, taps are ignored.
        if (listenner != null) {
            listenner.onItemClick(item);
        }
    }

    /**
     * Each opening of the popup sets this adapter on its new list, under an empty search box: the
     * caller's whole list shows again, not the last search's result.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        showList = list;
    }

    /**
     * Receives the tapped company.
     */
    public interface Listenner {
        void onItemClick(CompanyData companyData);
    }
}
