// Stand-in for the AMap 3D map SDK (com.amap.api.maps; no registry-served build runs on the JVM): options of a map.
package com.amap.api.maps;

public class AMapOptions {
    private boolean scaleControlsEnabled;

    public AMapOptions scaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
        return this;
    }
}
