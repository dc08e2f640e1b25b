// Stand-in for the AMap 3D map SDK (com.amap.api.maps; no registry-served build runs on the JVM): what a marker shows.
package com.amap.api.maps.model;

public class MarkerOptions {
    private LatLng position;
    private float alpha = 1f;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getAlpha() {
        return alpha;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
