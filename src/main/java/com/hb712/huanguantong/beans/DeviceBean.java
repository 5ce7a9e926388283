/*
 * Holds one company device's id, name and type, plus a client-only selection flag that starts as
 * false. Every field has a setter, so a DeviceBean can be filled field by field in code.
 */
package com.hb712.huanguantong.beans;

/**
 * 企业的设备
 */
public class DeviceBean {
    private String deviceId;
    private String deviceName;
    private String deviceType;
    /**
     * 是否已经被选中了（仅客户端使用）
     **/
    private boolean isSelected = false;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
