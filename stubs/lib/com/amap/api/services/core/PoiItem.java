// Stand-in for AMap search (com.amap.api.services; the served SDK asks AMap's servers, which can't be reached from here): a place found by a POI search.
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId;
    private final String title;
    private final String adName;

    public PoiItem(String poiId, String title, String adName) {
        this.poiId = poiId;
        this.title = title;
        this.adName = adName;
    }

    public String getPoiId() { return poiId; }

    public String getTitle() { return title; }

    /** The district of the place. */
    public String getAdName() { return adName; }
}
