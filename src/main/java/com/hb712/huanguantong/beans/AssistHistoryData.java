/*
 * Holds one assistance record from an operations company, tied to an approval by approvalId and
 * approvalType. The requesting side is the opinion fields with up to three images and a video; the
 * assisting side is the assist fields with its own three images and no video. assistStatus sits
 * between the two, and all values are strings read through getters.
 */
package com.hb712.huanguantong.beans;

/**
 * 运维公司协助记录：申请方（opinion*、imageUrl*）与协助方（assist*）
 */
public class AssistHistoryData {
    /**
     * id names this assist record itself, while approvalId points to the approval it belongs to.
     */
    private String id;
    private String approvalId;
    private String approvalType;
    private String operator;
    private String opinion;
    private String opinionDescription;
    private String opinionTime;
    private String opinionUserName;
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private String videoUrl1;
    private String assistStatus;
    private String assist;
    private String assistTime;
    private String assistUserName;
    /**
     * The assisting side has its own three image slots, separate from the requester's imageUrl1 to
     * imageUrl3.
     */
    private String assistImage1;
    private String assistImage2;
    private String assistImage3;

    public String getId() {
        return id;
    }

    public String getApprovalId() {
        return approvalId;
    }

    public String getApprovalType() {
        return approvalType;
    }

    public String getOperator() {
        return operator;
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

    public String getOpinionUserName() {
        return opinionUserName;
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

    public String getAssist() {
        return assist;
    }

    public String getAssistTime() {
        return assistTime;
    }

    public String getAssistUserName() {
        return assistUserName;
    }

    public String getAssistImage1() {
        return assistImage1;
    }

    public String getAssistImage2() {
        return assistImage2;
    }

    public String getAssistImage3() {
        return assistImage3;
    }
}
