// Stand-in for the AMap 3D map SDK (com.amap.api.maps; no registry-served build runs on the JVM).
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
