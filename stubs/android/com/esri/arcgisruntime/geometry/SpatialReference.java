package com.esri.arcgisruntime.geometry;

/** Stand-in for the ArcGIS Runtime SDK's SpatialReference: it holds nothing (the app asks only for WGS84). */
public final class SpatialReference {
    SpatialReference() {
    }
}
