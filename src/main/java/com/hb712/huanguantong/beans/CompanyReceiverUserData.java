/*
 * Holds the name of one person who receives a company's push messages.
 */
package com.hb712.huanguantong.beans;

/**
 * 企业的推送接收人
 */
public class CompanyReceiverUserData {
    private String name;

    public String getName() {
        return name;
    }
}
