package com.esri.arcgisruntime.layers;

import java.util.List;

/**
 * Stand-in for the ArcGIS Runtime SDK's WebTiledLayer: it keeps the tile address template (not its sub
 * domains); no tile is fetched (the map renderer is not rebuilt).
 */
public class WebTiledLayer extends Layer {
    private final String templateUri;

    public WebTiledLayer(String templateUri, List<String> subDomains) {
        this.templateUri = templateUri;
    }

    public String getTemplateUri() {
        return templateUri;
    }
}
