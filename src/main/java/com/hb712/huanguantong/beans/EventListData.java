/*
 * Holds one device alarm in the approval list: its approval id, status and time, assist status, a
 * general status, the data time, and the company, area, device and monitored item with its unit
 * and value. It is Serializable, so an item can be put whole into a Bundle or Intent extra.
 */
package com.hb712.huanguantong.beans;

import java.io.Serializable;

/**
 * 设备报警（审批列表的一条）
 */
public class EventListData implements Serializable {
    /**
     * approveId, status, approveTime and value have no setters; every other field can be
     * reassigned on an existing item.
     */
    private String approveId;
    /**
     * approveStatus, assistStatus and status are separate string fields, each set on its own.
     */
    private String approveStatus;
    private String assistStatus;
    private String status;
    private String approveTime;
    private String dataTime;
    private String companyId;
    private String companyName;
    private String areaId;
    private String areaName;
    private String deviceId;
    private String deviceName;
    private String deviceType;
    private String thingId;
    private String thingName;
    private String thingUnit;
    /**
     * The reading is kept as a String, so numeric use needs parsing, and the unit lives apart in
     * thingUnit, so the two must be joined for display.
     */
    private String value;

    public String getApproveId() {
        return approveId;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    /**
     * Changing approveStatus leaves approveTime as it was, since that field has no setter, so the
     * two can disagree after an update.
     */
    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getAssistStatus() {
        return assistStatus;
    }

    public void setAssistStatus(String assistStatus) {
        this.assistStatus = assistStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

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

    public String getThingId() {
        return thingId;
    }

    public void setThingId(String thingId) {
        this.thingId = thingId;
    }

    public String getThingName() {
        return thingName;
    }

    public void setThingName(String thingName) {
        this.thingName = thingName;
    }

    public String getThingUnit() {
        return thingUnit;
    }

    public void setThingUnit(String thingUnit) {
        this.thingUnit = thingUnit;
    }

    public String getValue() {
        return value;
    }
}
