// Stand-in for the AMap 3D map SDK (com.amap.api.maps; no registry-served build runs on the JVM): an icon or texture, kept as its resource id.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
