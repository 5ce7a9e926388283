/*
 * Puts each CityData's area name in the shared popup row, highlights the row from the bean's
 * selected flag and reports a tap by position only. Flags are never changed here; the caller sets
 * them and notifies to move the highlight.
 */
package com.hb712.huanguantong.adapters;

import com.hb712.huanguantong.beans.CityData;

import java.util.List;

/**
 * The city column of the area picker. The bean's selected flag drives the text's selected state.
 */
public class PopChooseCityAdapter extends PopTextListAdapter<CityData> {
    private Listenner listenner;

    public PopChooseCityAdapter(List<CityData> list, Listenner listenner) {
        super(list);
        this.listenner = listenner;
    }

    @Override
    protected String getText(CityData item) {
        return item.getAreaName();
    }

    @Override
    protected boolean isSelected(CityData item) {
        return item.isSelected();
    }

    @Override
    protected void onItemClick(CityData item, int position) {
        // With a null listener, taps are ignored.
        if (listenner != null) {
            listenner.onItemClick(position);
        }
    }

    /**
     * Receives the bound position of a tapped city.
     */
    public interface Listenner {
        void onItemClick(int position);
    }
}
