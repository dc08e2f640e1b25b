// Stand-in for the AMap 3D map SDK (com.amap.api.maps; no registry-served build runs on the JVM): the map of a MapView: its camera, markers, lines and listeners.
package com.amap.api.maps;

import android.graphics.PointF;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f);
    private OnCameraChangeListener cameraChangeListener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /** The map has nothing to fetch: it is loaded once the view is attached and its queue runs. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        view.post(new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    /** The markers whose position falls inside the view. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            PointF p = view.toScreen(marker.getOptions().getPosition());
            if (p.x >= 0 && p.y >= 0 && p.x <= view.getWidth() && p.y <= view.getHeight()) shown.add(marker);
        }
        return shown;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, view.getWidth(), view.getHeight());
        cameraChanged(false);
        cameraChanged(true);
    }

    /** Moves the camera by a drag of dx, dy pixels: the map follows the finger. */
    void drag(float dx, float dy) {
        double degreesPerPixel = MapView.degreesPerPixel(camera.zoom);
        double lat = Math.max(-90, Math.min(90, camera.target.latitude + dy * degreesPerPixel));
        double lon = ((camera.target.longitude - dx * degreesPerPixel + 180) % 360 + 360) % 360 - 180;
        camera = new CameraPosition(new LatLng(lat, lon), camera.zoom);
        cameraChanged(false);
    }

    void cameraChanged(boolean finished) {
        view.invalidate();
        if (cameraChangeListener == null) return;
        if (!finished) cameraChangeListener.onCameraChange(camera);
        else cameraChangeListener.onCameraChangeFinish(camera);
    }
}
