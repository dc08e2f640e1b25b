/*
 * Holds one point that has no setters, so it never changes after construction; PositionUtil builds
 * it with the latitude first.
 */
package com.velrevio.sgj.oper.utils;

/**
 * A point as latitude and longitude (degrees).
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
