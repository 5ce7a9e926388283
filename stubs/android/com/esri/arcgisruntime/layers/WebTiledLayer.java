package com.esri.arcgisruntime.layers;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ArcGIS Runtime SDK's WebTiledLayer: it keeps the tile address template and its sub
 * domains; no tile is fetched (the map renderer is not rebuilt).
 */
public class WebTiledLayer extends Layer {
    private final String templateUri;
    private final List<String> subDomains;

    public WebTiledLayer(String templateUri, List<String> subDomains) {
        this.templateUri = templateUri;
        this.subDomains = subDomains == null ? new ArrayList<String>() : new ArrayList<>(subDomains);
    }

    public String getTemplateUri() {
        return templateUri;
    }

    public List<String> getSubDomains() {
        return subDomains;
    }
}
