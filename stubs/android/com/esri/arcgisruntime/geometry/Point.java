package com.esri.arcgisruntime.geometry;

/** Stand-in for the ArcGIS Runtime SDK's Point: x is the longitude, y the latitude in WGS84. */
public class Point extends Geometry {
    private final double x;
    private final double y;
    /**
     * Kept but never returned: this stub has no getSpatialReference, which the runtime's
     * geometries offer.
     */
    private final SpatialReference spatialReference;

    public Point(double x, double y, SpatialReference spatialReference) {
        this.x = x;
        this.y = y;
        this.spatialReference = spatialReference;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
