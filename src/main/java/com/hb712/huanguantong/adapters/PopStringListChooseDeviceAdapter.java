/*
 * Lists DeviceBean entries by device name without a search filter. Each row is highlighted from
 * the bean's own selected flag, and the tapped bean itself goes to the Listenner. The caller moves
 * the highlight by changing the flags and notifying.
 */
package com.hb712.huanguantong.adapters;

import com.hb712.huanguantong.beans.DeviceBean;

import java.util.List;

/**
 * A popup list of devices by name. The bean's selected flag drives the text's selected state.
 */
public class PopStringListChooseDeviceAdapter extends PopTextListAdapter<DeviceBean> {
    private Listenner listenner;

    public PopStringListChooseDeviceAdapter(List<DeviceBean> list, Listenner listenner) {
        super(list);
        this.listenner = listenner;
    }

    @Override
    protected String getText(DeviceBean item) {
        return item.getDeviceName();
    }

    @Override
    protected boolean isSelected(DeviceBean item) {
        return item.isSelected();
    }

    @Override
    protected void onItemClick(DeviceBean item, int position) {
        // With a null listener, taps are ignored.
        if (listenner != null) {
            listenner.onItemClick(item);
        }
    }

    /**
     * Receives the tapped device.
     */
    public interface Listenner {
        void onItemClick(DeviceBean bean);
    }
}
