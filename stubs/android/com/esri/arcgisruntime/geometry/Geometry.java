package com.esri.arcgisruntime.geometry;

/** Stand-in for the ArcGIS Runtime SDK's Geometry. */
public abstract class Geometry {
}
