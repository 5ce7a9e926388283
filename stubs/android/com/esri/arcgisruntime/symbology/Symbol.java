package com.esri.arcgisruntime.symbology;

/** Stand-in for the ArcGIS Runtime SDK's Symbol. */
public abstract class Symbol {
}
