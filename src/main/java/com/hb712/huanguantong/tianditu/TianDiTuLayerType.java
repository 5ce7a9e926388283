/*
 * Maps each tile layer the app can show to its service layer code, and each spatial reference to
 * its matrix set code; TianDiTuLayer puts both codes into the request URL.
 */
package com.hb712.huanguantong.tianditu;

/**
 * 天地图图层类型：服务图层名（WMTS 的 LAYER）
 */
public enum TianDiTuLayerType {
    /**
     * 矢量底图、矢量注记（中文、英文）
     */
    VECTOR("vec"), VECTOR_ANNOTATION_CN("cva"), VECTOR_ANNOTATION_EN("eva"),
    /**
     * 地形晕渲、地形注记（只有中文）
     */
    TERRAIN("ter"), TERRAIN_ANNOTATION_CN("cta"),
    /**
     * 影像底图、影像注记（中文、英文）
     */
    IMAGE("img"), IMAGE_ANNOTATION_CN("cia"), IMAGE_ANNOTATION_EN("eia");

    final String layerName;

    TianDiTuLayerType(String layerName) {
        this.layerName = layerName;
    }

    /**
     * 切片的坐标系（WMTS 的 TILEMATRIXSET）
     */
    public enum SR {
        /**
         * CGCS2000 经纬度
         */
        ID_2000("c");

        /**
         * Suffix of the service path and the TILEMATRIXSET value.
         */
        final String matrixSet;

        SR(String matrixSet) {
            this.matrixSet = matrixSet;
        }
    }
}
