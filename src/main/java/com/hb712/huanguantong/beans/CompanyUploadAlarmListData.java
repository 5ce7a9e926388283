/*
 * Holds one company-reported event as shown in a list: company, event type code and name, event
 * and finish times, opinion, status and assist status each with a display name, and creation time.
 * It implements Serializable, so a whole item can be put into a Bundle or Intent extra.
 */
package com.hb712.huanguantong.beans;

import java.io.Serializable;

/**
 * 企业上报事件（列表的一条）
 */
public class CompanyUploadAlarmListData implements Serializable {
    private String id;
    private String companyId;
    private String companyName;
    private String eventType;
    private String eventTypeName;
    private String eventTime;
    private String finishTime;
    private String opinion;
    private String opinionDescription;
    /**
     * Each status comes as a code plus a name for display.
     */
    private String status;
    private String statusName;
    private String assistStatus;
    private String assistStatusName;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getOpinionDescription() {
        return opinionDescription;
    }

    public String getStatus() {
        return status;
    }

    /**
     * status, statusName and assistStatus can be changed in place; assistStatusName has no setter,
     * so after setAssistStatus the display name keeps its old value.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getAssistStatus() {
        return assistStatus;
    }

    public void setAssistStatus(String assistStatus) {
        this.assistStatus = assistStatus;
    }

    public String getAssistStatusName() {
        return assistStatusName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
