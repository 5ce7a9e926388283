/*
 * Holds one device of a company or station with its type, the time of its data and the latest
 * value of each monitored item.
 */
package com.hb712.huanguantong.beans;

import java.util.List;

/**
 * 企业（或站点）的设备及其最新数据
 */
public class CompanyDeviceData {
    private String deviceId;
    private String deviceName;
    private String deviceType;
    private String dataTime;
    /**
     * 设备各监测项的最新数据（JSON 的 valueList）
     */
    private List<DeviceDetialsDataValue> valueList;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDataTime() {
        return dataTime;
    }

    /**
     * The getter name differs from the field: getListValue returns valueList.
     */
    public List<DeviceDetialsDataValue> getListValue() {
        return valueList;
    }
}
