/*
 * Holds a set of approval counts, all kept as strings, plus a flag for whether a video exists,
 * behind plain getters and setters; nothing in the class computes or checks the values.
 */
package com.hb712.huanguantong.beans;

/**
 * Counts are stored as text exactly as set, so a caller that needs arithmetic must parse them and
 * handle null, since no field but existVideo has a default.
 */
public class ApproveCountBeans {
    private String allCount;
    private String untreatedCount;
    private String notPassCount;
    private String notApprovedCount ;
    private String approvedCount;
    private boolean  existVideo = false;



    public String getNotApprovedCount() {
        return notApprovedCount;
    }

    public void setNotApprovedCount(String notApprovedCount) {
        this.notApprovedCount = notApprovedCount;
    }

    public String getApprovedCount() {
        return approvedCount;
    }

    public void setApprovedCount(String approvedCount) {
        this.approvedCount = approvedCount;
    }

    public boolean isExistVideo() {
        return existVideo;
    }

    public void setExistVideo(boolean existVideo) {
        this.existVideo = existVideo;
    }




    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getUntreatedCount() {
        return untreatedCount;
    }

    public void setUntreatedCount(String untreatedCount) {
        this.untreatedCount = untreatedCount;
    }

    public String getNotPassCount() {
        return notPassCount;
    }

    public void setNotPassCount(String notPassCount) {
        this.notPassCount = notPassCount;
    }
}
