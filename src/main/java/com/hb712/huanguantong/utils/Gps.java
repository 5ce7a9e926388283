/*
 * Immutable latitude and longitude pair: both fields are set once in the constructor and only read
 * afterwards.
 */
package com.hb712.huanguantong.utils;

/**
 * WGS-84 经纬度
 */
public class Gps {
    private double wgLat;
    private double wgLon;

    public Gps(double wgLat, double wgLon) {
        this.wgLat = wgLat;
        this.wgLon = wgLon;
    }

    public double getWgLat() {
        return wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }
}
