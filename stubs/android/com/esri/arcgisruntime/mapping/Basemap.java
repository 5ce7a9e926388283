package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.layers.Layer;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ArcGIS Runtime SDK's Basemap: its list of base layers, bottom first. */
public class Basemap {
    private final List<Layer> baseLayers = new ArrayList<>();

    Basemap() {
    }

    public Basemap(Layer baseLayer) {
        baseLayers.add(baseLayer);
    }

    public List<Layer> getBaseLayers() {
        return baseLayers;
    }
}
