package com.esri.arcgisruntime;

/**
 * Stand-in for the ArcGIS Runtime SDK's environment (map renderer; plain stand-in). It keeps the key and
 * licence string it is given and checks neither: nothing here unlocks anything.
 */
public final class ArcGISRuntimeEnvironment {
    private static String apiKey;
    private static String license;

    private ArcGISRuntimeEnvironment() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void setLicense(String licenseKey) {
        license = licenseKey;
    }
}
