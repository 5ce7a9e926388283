package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;

/** Stand-in for the ArcGIS Runtime SDK's Viewpoint: a centre (WGS84) and a map scale (1 : scale). */
public class Viewpoint {
    public enum Type {
        CENTER_AND_SCALE, BOUNDING_GEOMETRY
    }

    private final Point center;
    private final double scale;

    public Viewpoint(double latitude, double longitude, double scale) {
        this.center = new Point(longitude, latitude, SpatialReferences.getWgs84());
        this.scale = scale;
    }

    /**
     * Typed as Point in this stub, where the runtime declares Geometry.
     */
    public Point getTargetGeometry() {
        return center;
    }

    public double getTargetScale() {
        return scale;
    }
}
