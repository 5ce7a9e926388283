/*
 * Holds one on-site enforcement record: company and station, alarm time and reason, the enforcing
 * user with time, description and status, a rule opinion, up to three images and one video. It is
 * Serializable, so a record can be put whole into a Bundle or Intent extra, and all fields are
 * read-only strings.
 */
package com.hb712.huanguantong.beans;

import java.io.Serializable;

/**
 * 现场执法记录
 */
public class EnforceData implements Serializable {
    private String companyName;
    private String stationName;
    private String alarmTime;
    private String alarmReason;
    private String leaUserName;
    private String leaTime;
    private String leaDescribe;
    private String leaStatus;
    private String ruleOpinion;
    /**
     * Media slots are fixed fields, so a record holds at most three images and one video.
     */
    private String leaImage1;
    private String leaImage2;
    private String leaImage3;
    private String leaVideo1;

    public String getCompanyName() {
        return companyName;
    }

    public String getStationName() {
        return stationName;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getAlarmReason() {
        return alarmReason;
    }

    public String getLeaUserName() {
        return leaUserName;
    }

    public String getLeaTime() {
        return leaTime;
    }

    public String getLeaDescribe() {
        return leaDescribe;
    }

    public String getLeaStatus() {
        return leaStatus;
    }

    public String getRuleOpinion() {
        return ruleOpinion;
    }

    public String getLeaImage1() {
        return leaImage1;
    }

    public String getLeaImage2() {
        return leaImage2;
    }

    public String getLeaImage3() {
        return leaImage3;
    }

    public String getLeaVideo1() {
        return leaVideo1;
    }
}
