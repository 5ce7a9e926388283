package com.esri.arcgisruntime.symbology;

import android.graphics.drawable.BitmapDrawable;

/** Stand-in for the ArcGIS Runtime SDK's PictureMarkerSymbol: the picture, drawn centred on its point. */
public class PictureMarkerSymbol extends Symbol {
    private final BitmapDrawable drawable;

    public PictureMarkerSymbol(BitmapDrawable drawable) {
        this.drawable = drawable;
    }

    public BitmapDrawable getDrawable() {
        return drawable;
    }
}
