/*
 * Lists KeyValueBean entries by name with the search filtering of PopFilterTextListAdapter and
 * hands the tapped bean to the Listenner. No row is ever highlighted, because isSelected keeps the
 * base default of false.
 */
package com.hb712.huanguantong.adapters;

import com.hb712.huanguantong.beans.KeyValueBean;

import java.util.List;

/**
 * A popup list of names, filtered by the search text.
 */
public class PopStringListAdapter extends PopFilterTextListAdapter<KeyValueBean> {
    private Listenner listenner;

    public PopStringListAdapter(List<KeyValueBean> list, Listenner listenner) {
        super(list);
        this.listenner = listenner;
    }

    @Override
    protected String getText(KeyValueBean item) {
        return item.getName();
    }

    @Override
    protected void onItemClick(KeyValueBean item, int position) {
        if (listenner != null) {
            listenner.onItemClick(item);
        }
    }

    /**
     * Receives the tapped entry.
     */
    public interface Listenner {
        void onItemClick(KeyValueBean bean);
    }
}
