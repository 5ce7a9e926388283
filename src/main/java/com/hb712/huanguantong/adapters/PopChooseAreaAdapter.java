/*
 * Puts each AreaData's area name in the shared popup row, highlights the row from the bean's own
 * selected flag and reports a tap to the Listenner by position only. The adapter never changes the
 * flags, so moving the highlight is up to the caller, which must update them and notify.
 */
package com.hb712.huanguantong.adapters;

import com.hb712.huanguantong.beans.AreaData;

import java.util.List;

/**
 * The area column of the area picker. The bean's selected flag drives the text's selected state.
 */
public class PopChooseAreaAdapter extends PopTextListAdapter<AreaData> {
    private Listenner listenner;

    public PopChooseAreaAdapter(List<AreaData> list, Listenner listenner) {
        super(list);
        this.listenner = listenner;
    }

    @Override
    protected String getText(AreaData item) {
        return item.getAreaName();
    }

    @Override
    protected boolean isSelected(AreaData item) {
        return item.isSelected();
    }

    @Override
    protected void onItemClick(AreaData item, int position) {
        // With a null listener, taps are ignored.
        if (listenner != null) {
            listenner.onItemClick(position);
        }
    }

    /**
     * Receives the bound position of a tapped area.
     */
    public interface Listenner {
        void onItemClick(int position);
    }
}
