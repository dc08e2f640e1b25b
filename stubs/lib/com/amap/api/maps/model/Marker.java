// Stand-in for the AMap 3D map SDK (com.amap.api.maps; no registry-served build runs on the JVM): a marker on the map.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setSnippet(String snippet) {
        options.snippet(snippet);
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
