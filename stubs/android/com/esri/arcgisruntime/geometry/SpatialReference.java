package com.esri.arcgisruntime.geometry;

/** Stand-in for the ArcGIS Runtime SDK's SpatialReference: only its well-known id. */
public final class SpatialReference {
    private final int wkid;

    SpatialReference(int wkid) {
        this.wkid = wkid;
    }

    public int getWkid() {
        return wkid;
    }
}
