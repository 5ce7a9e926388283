/*
 * Holds the company name, phone, email and URL shown as software information, exposed through
 * getters with no setters.
 */
package com.hb712.huanguantong.beans;

/**
 * 软件信息（关于软件）
 */
public class AppInfoBean {
    private String companyName;
    private String companyPhone;
    private String companyEmail;
    private String companyUrl;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }
}
