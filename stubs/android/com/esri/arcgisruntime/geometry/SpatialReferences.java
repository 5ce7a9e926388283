package com.esri.arcgisruntime.geometry;

/** Stand-in for the ArcGIS Runtime SDK's SpatialReferences. */
public final class SpatialReferences {
    private static final SpatialReference WGS84 = new SpatialReference();

    private SpatialReferences() {
    }

    public static SpatialReference getWgs84() {
        return WGS84;
    }
}
