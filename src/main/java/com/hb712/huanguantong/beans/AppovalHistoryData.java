/*
 * Holds one step of the approval flow for a device alarm, with the same shape as the
 * company-upload record except that the opinion and approval users are named opinionName and
 * approvalName. Code that handles both kinds therefore cannot read the user names through one
 * shared getter. All fields are strings read through getters.
 */
package com.hb712.huanguantong.beans;

/**
 * 设备报警的审批流程记录
 */
public class AppovalHistoryData {
    private String approvalId;
    private String operator;
    private String createTime;
    private String updateTime;
    private String opinion;
    private String opinionDescription;
    private String opinionTime;
    private String opinionName;
    private String approval;
    private String approvalTime;
    private String approvalName;
    /**
     * Fixed numbered slots: at most three images and one video per approval step.
     */
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private String videoUrl1;
    private String assistStatus;

    public String getApprovalId() {
        return approvalId;
    }

    public String getOperator() {
        return operator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getOpinionDescription() {
        return opinionDescription;
    }

    public String getOpinionTime() {
        return opinionTime;
    }

    public String getOpinionName() {
        return opinionName;
    }

    public String getApproval() {
        return approval;
    }

    public String getApprovalTime() {
        return approvalTime;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public String getImageUrl1() {
        return imageUrl1;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public String getImageUrl3() {
        return imageUrl3;
    }

    public String getVideoUrl1() {
        return videoUrl1;
    }

    public String getAssistStatus() {
        return assistStatus;
    }
}
