/*
 * Adds a search filter on top of the base picker rows. shownList makes the base class bind and
 * count from showList instead of list. performFiltering builds the result, and publishResults
 * swaps showList and redraws.
 */
package com.hb712.huanguantong.adapters;

import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup picker's rows under a search box. The filter keeps the entries whose text contains the
 * search text; an empty text shows the caller's list itself, so later changes to it show after a
 * notify.
 */
public abstract class PopFilterTextListAdapter<T> extends PopTextListAdapter<T> implements Filterable {
    /**
     * Either the caller's list itself or a separate filtered copy; it is replaced only by
     * publishResults or by a subclass.
     */
    protected List<T> showList;

    protected PopFilterTextListAdapter(List<T> list) {
        super(list);
        this.showList = list;
    }

    @Override
    protected List<T> shownList() {
        return showList;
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
                    List<T> filtered = new ArrayList<>();
                    // Iterates over a copy because performFiltering runs on a worker thread while
                    // the caller may still change list.
                    for (T item : new ArrayList<>(list)) {
                        // The match is a case-sensitive substring test, and entries with null text
                        // never match. For example, a search for ab keeps cab but drops AB.
                        if (getText(item) != null && getText(item).contains(constraint)) {
                            filtered.add(item);
                        }
                    }
                    results.values = filtered;
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the main thread, so showList changes where the
                // RecyclerView reads it and is then redrawn.
                showList = (List<T>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
