/*
 * Top level of the area tree: a city with its id, name, list of districts and a client-side
 * selection flag.
 */
package com.hb712.huanguantong.beans;

import java.util.List;

/**
 * 区域树第一级：城市
 */
public class CityData {
    private String areaId;
    private String areaName;
    /**
     * Each AreaData holds its own streets, so city, district and street form a three-level tree.
     */
    private List<AreaData> listArea;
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

    public List<AreaData> getListArea() {
        return listArea;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
