/*
 * Builds tile layers for the map from the Tianditu WMTS service. One shared instance holds the
 * service key, and getLayer fills the URL template with a layer name, a matrix set and that key.
 */
package com.hb712.huanguantong.tianditu;

import android.content.Context;

import com.esri.arcgisruntime.layers.WebTiledLayer;

import java.util.Arrays;
import java.util.List;

/**
 * 天地图在线切片图层（单例）。init 传入天地图的 key，getLayer 按类型和坐标系给出 WebTiledLayer。
 */
public class TianDiTuLayer {
    /**
     * WebTiledLayer substitutes these for {subDomain}, which spreads tile requests over eight
     * hosts.
     */
    private static final List<String> SUB_DOMAINS = Arrays.asList("t0", "t1", "t2", "t3", "t4", "t5", "t6", "t7");
    /**
     * %1$s is the layer name and %2$s the matrix set, each used twice; e.g. VECTOR with ID_2000
     * gives the path vec_c, LAYER=vec and TILEMATRIXSET=c.
     */
    private static final String URL_TEMPLATE = "http://{subDomain}.tianditu.gov.cn/%1$s_%2$s/wmts?SERVICE=WMTS"
            + "&REQUEST=GetTile&VERSION=1.0.0&LAYER=%1$s&STYLE=default&TILEMATRIXSET=%2$s&FORMAT=tiles"
            + "&TILEMATRIX={level}&TILEROW={row}&TILECOL={col}&tk=%3$s";

    private static TianDiTuLayer instance;

    /**
     * Read on every getLayer call, so init must run before the first layer is built.
     */
    private String key = "";

    private TianDiTuLayer() {
    }

    public static synchronized TianDiTuLayer getInstance() {
        if (instance == null) {
            instance = new TianDiTuLayer();
        }
        return instance;
    }

    public void init(Context context, String key) {
        this.key = key;
    }

    /**
     * layerType 为 null 只出现在地形图要英文注记时，天地图没有这一层，给中文地形注记
     */
    public WebTiledLayer getLayer(TianDiTuLayerType layerType, TianDiTuLayerType.SR sr) {
        TianDiTuLayerType type = layerType == null ? TianDiTuLayerType.TERRAIN_ANNOTATION_CN : layerType;
        String templateUri = String.format(URL_TEMPLATE, type.layerName, sr.matrixSet, key);
        return new WebTiledLayer(templateUri, SUB_DOMAINS);
    }
}
