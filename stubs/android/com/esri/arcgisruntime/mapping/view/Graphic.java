package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the ArcGIS Runtime SDK's Graphic: geometry, symbol and a mutable attribute map. */
public class Graphic {
    /**
     * Fixed here, while the SDK's Graphic lets setters replace geometry and symbol.
     */
    private final Geometry geometry;
    private final Symbol symbol;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public Graphic(Geometry geometry, Symbol symbol) {
        this.geometry = geometry;
        this.symbol = symbol;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
