// Stand-in for AMap search (com.amap.api.services; the served SDK asks AMap's servers, which can't be reached from here): the places found by a POI search.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public final class PoiResult {
    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public final ArrayList<PoiItem> getPois() {
        return pois;
    }
}
