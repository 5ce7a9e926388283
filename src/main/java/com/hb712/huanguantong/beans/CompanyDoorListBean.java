/*
 * Holds one access door of a company with the user, time and image of its last opening. Only the
 * last-open fields have setters, so they can be changed on an existing instance while id and name
 * stay fixed.
 */
package com.hb712.huanguantong.beans;

/**
 * 企业的门禁
 */
public class CompanyDoorListBean {
    private String id;
    private String name;
    private String lastOpenUser;
    private String lastOpenTime;
    private String lastOpenImage;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLastOpenUser() {
        return lastOpenUser;
    }

    public void setLastOpenUser(String lastOpenUser) {
        this.lastOpenUser = lastOpenUser;
    }

    public String getLastOpenTime() {
        return lastOpenTime;
    }

    public void setLastOpenTime(String lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    public String getLastOpenImage() {
        return lastOpenImage;
    }

    public void setLastOpenImage(String lastOpenImage) {
        this.lastOpenImage = lastOpenImage;
    }
}
