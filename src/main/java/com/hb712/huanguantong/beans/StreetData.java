/*
 * Third level of the area tree: a street, whose areaId is the street id, with the companies under
 * it and a client-only selection flag.
 */
package com.hb712.huanguantong.beans;

import java.util.List;

/**
 * 区域树第三级：街道（areaId 即街道ID），含其下企业
 */
public class StreetData {
    private String areaId;
    private String areaName;
    /**
     * CompanyData items form the level below streets.
     */
    private List<CompanyData> companyList;
    /**
     * 是否已经被选中了（仅客户端使用）
     **/
    private boolean isSelected = false;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<CompanyData> getCompanyList() {
        return companyList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
