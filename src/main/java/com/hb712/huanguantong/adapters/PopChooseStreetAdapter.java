/*
 * Puts each StreetData's area name in the shared popup row, highlights the row from the bean's
 * selected flag and reports a tap by position only. The adapter leaves the flags alone, so the
 * caller must change them and notify to move the highlight.
 */
package com.hb712.huanguantong.adapters;

import com.hb712.huanguantong.beans.StreetData;

import java.util.List;

/**
 * The street column of the area picker. The bean's selected flag drives the text's selected state.
 */
public class PopChooseStreetAdapter extends PopTextListAdapter<StreetData> {
    private Listenner listenner;

    public PopChooseStreetAdapter(List<StreetData> list, Listenner listenner) {
        super(list);
        this.listenner = listenner;
    }

    @Override
    protected String getText(StreetData item) {
        return item.getAreaName();
    }

    @Override
    protected boolean isSelected(StreetData item) {
        return item.isSelected();
    }

    @Override
    protected void onItemClick(StreetData item, int position) {
        // With a null listener, taps are ignored.
        if (listenner != null) {
            listenner.onItemClick(position);
        }
    }

    /**
     * Receives the bound position of a tapped street.
     */
    public interface Listenner {
        void onItemClick(int position);
    }
}
