// Stand-in for the AMap 3D map SDK (com.amap.api.maps; no registry-served build runs on the JVM): the map's controls; the scale bar is drawn by MapView.
package com.amap.api.maps;

public class UiSettings {
    boolean scaleControlsEnabled;

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }
}
