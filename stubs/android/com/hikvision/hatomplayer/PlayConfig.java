package com.hikvision.hatomplayer;

/** Stand-in for Hikvision's PlayConfig. */
public class PlayConfig {
    public boolean hardDecode;
    public boolean privateData;
}
