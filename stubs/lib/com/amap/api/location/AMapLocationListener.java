// Stand-in for the AMap location SDK (its served client finds no position off a phone): the callback
// of a location request.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
