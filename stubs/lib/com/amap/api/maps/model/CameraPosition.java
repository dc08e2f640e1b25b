// Stand-in for the AMap 3D map SDK (com.amap.api.maps; no registry-served build runs on the JVM): where the camera looks and how near.
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
