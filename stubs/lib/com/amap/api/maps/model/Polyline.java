// Stand-in for the AMap 3D map SDK (com.amap.api.maps; no registry-served build runs on the JVM): a line on the map.
package com.amap.api.maps.model;

public class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public PolylineOptions getOptions() {
        return options;
    }
}
