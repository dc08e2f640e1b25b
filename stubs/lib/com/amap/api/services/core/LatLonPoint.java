// Stand-in for AMap search (com.amap.api.services; the served SDK asks AMap's servers, which can't be reached from here): a point in degrees.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** "latitude,longitude", as the served class writes it. */
    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
