package com.esri.arcgisruntime.mapping;

/** Stand-in for the ArcGIS Runtime SDK's BasemapStyle. */
public enum BasemapStyle {
    /**
     * Only two of the runtime's many basemap styles exist in this stub.
     */
    ARCGIS_IMAGERY_STANDARD, ARCGIS_STREETS
}
