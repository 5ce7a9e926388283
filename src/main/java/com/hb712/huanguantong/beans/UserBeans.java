/*
 * Holds the logged-in user: id, user type, and the company and area it belongs to, each as an id
 * plus a name, read only through getters.
 */
package com.hb712.huanguantong.beans;

/**
 * 登录用户
 */
public class UserBeans {
    private String userId;
    private String userType;
    private String companyId;
    private String companyName;
    private String areaId;
    private String areaName;

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
