/*
 * Second level of the area tree: a district with its id, name and list of streets, plus a
 * selection flag.
 */
package com.hb712.huanguantong.beans;

import java.util.List;

/**
 * 区域树第二级：区县
 */
public class AreaData {
    private String areaId;
    private String areaName;
    /**
     * Holds the StreetData children; null if never set, since it has no default.
     */
    private List<StreetData> listStreet;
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

    public List<StreetData> getListStreet() {
        return listStreet;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only the selection flag is writable; the tree data has no setters.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
