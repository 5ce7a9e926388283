/*
 * Holds one door-opening record: the person, time, an event name, the company and door names,
 * svrIndexCode and a picture URL for the event, all as read-only strings.
 */
package com.hb712.huanguantong.beans;

/**
 * 门禁的开门记录
 */
public class CompanyDoorTableListBean {
    private String personName;
    private String dataTime;
    private String dataName;
    private String companyName;
    private String doorName;
    private String svrIndexCode;
    private String extEventPictureURL;

    public String getPersonName() {
        return personName;
    }

    public String getDataTime() {
        return dataTime;
    }

    public String getDataName() {
        return dataName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getSvrIndexCode() {
        return svrIndexCode;
    }

    public String getExtEventPictureURL() {
        return extEventPictureURL;
    }
}
