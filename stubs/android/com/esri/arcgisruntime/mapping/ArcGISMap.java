package com.esri.arcgisruntime.mapping;

/** Stand-in for the ArcGIS Runtime SDK's ArcGISMap: a style or a basemap. */
public class ArcGISMap {
    private final Basemap basemap;

    /**
     * The style is not kept in this stub, so the basemap stays empty whatever style is asked; the
     * runtime's map builds its basemap from the style.
     */
    public ArcGISMap(BasemapStyle style) {
        this.basemap = new Basemap();
    }

    public ArcGISMap(Basemap basemap) {
        this.basemap = basemap;
    }

    public Basemap getBasemap() {
        return basemap;
    }
}
