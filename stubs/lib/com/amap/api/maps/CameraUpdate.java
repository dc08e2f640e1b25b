// Stand-in for the AMap 3D map SDK (com.amap.api.maps; no registry-served build runs on the JVM): a camera move, applied to a view of the given size.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }

    /** Centres the bounds and zooms so they fill the view less the padding (zoom kept when the view has no size yet). */
    CameraPosition apply(CameraPosition current, int width, int height) {
        LatLng sw = bounds.southwest, ne = bounds.northeast;
        LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        double degreesPerPixel = Math.max((ne.longitude - sw.longitude) / (width - 2 * padding),
                (ne.latitude - sw.latitude) / (height - 2 * padding));
        float zoom = current.zoom;
        if (width > 2 * padding && height > 2 * padding && degreesPerPixel > 0) {
            zoom = (float) (Math.log(360 / (MapView.TILE * degreesPerPixel)) / Math.log(2));
        }
        return new CameraPosition(centre, zoom);
    }
}
