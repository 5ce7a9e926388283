package com.esri.arcgisruntime.mapping.view;

import java.util.List;

/** Stand-in for the ArcGIS Runtime SDK's IdentifyGraphicsOverlayResult. */
public class IdentifyGraphicsOverlayResult {
    /**
     * The SDK's result also gives its overlay and error.
     */
    private final List<Graphic> graphics;

    IdentifyGraphicsOverlayResult(List<Graphic> graphics) {
        this.graphics = graphics;
    }

    public List<Graphic> getGraphics() {
        return graphics;
    }
}
