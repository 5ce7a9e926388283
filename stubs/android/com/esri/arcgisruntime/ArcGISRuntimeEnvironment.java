package com.esri.arcgisruntime;

/**
 * Stand-in for the ArcGIS Runtime SDK's environment (map renderer; plain stand-in). It takes the key and
 * licence string it is given and keeps neither: nothing here unlocks anything.
 */
public final class ArcGISRuntimeEnvironment {
    private ArcGISRuntimeEnvironment() {
    }

    public static void setApiKey(String key) {
    }

    public static void setLicense(String licenseKey) {
    }
}
