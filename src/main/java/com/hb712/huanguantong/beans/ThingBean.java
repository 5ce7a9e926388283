/*
 * Holds one monitored item of a device: id, name and unit, plus a selection flag kept only on the
 * client, false by default.
 */
package com.hb712.huanguantong.beans;

/**
 * 设备的监测项
 */
public class ThingBean {
    private String id;
    private String name;
    private String unit;
    /**
     * 是否已经被选中了（仅客户端使用）
     **/
    private boolean isSelected = false;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
