package com.esri.arcgisruntime.layers;

/** Stand-in for the ArcGIS Runtime SDK's Layer: nothing is fetched or drawn. */
public abstract class Layer {
    public void loadAsync() {
    }
}
