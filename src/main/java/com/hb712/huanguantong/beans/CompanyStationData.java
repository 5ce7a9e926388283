/*
 * Holds one company station's id and name, plus a selection flag used only on the client and false
 * by default.
 */
package com.hb712.huanguantong.beans;

/**
 * 企业的站点
 */
public class CompanyStationData {
    private String id;
    private String name;
    /**
     * 是否已经被选中了（仅客户端使用）
     **/
    private boolean isSelected = false;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
