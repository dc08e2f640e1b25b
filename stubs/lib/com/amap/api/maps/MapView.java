// Stand-in for the AMap 3D map SDK (com.amap.api.maps; no registry-served build runs on the JVM): a plain view that draws the map's lines and markers around the camera
// (equirectangular projection) and moves the camera when dragged.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

public class MapView extends View {
    /** Pixels of the whole world's width at zoom 0. */
    static final int TILE = 256;

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private boolean dragged;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    static double degreesPerPixel(float zoom) {
        return 360 / (TILE * Math.pow(2, zoom));
    }

    PointF toScreen(LatLng point) {
        double degreesPerPixel = degreesPerPixel(map.camera.zoom);
        LatLng target = map.camera.target;
        return new PointF((float) (getWidth() / 2f + (point.longitude - target.longitude) / degreesPerPixel),
                (float) (getHeight() / 2f - (point.latitude - target.latitude) / degreesPerPixel));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getX() != lastX || event.getY() != lastY) {
                    dragged = true;
                    map.drag(event.getX() - lastX, event.getY() - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged) map.cameraChanged(true);
                dragged = false;
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFEAF0E4);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * density);
        for (Polyline polyline : map.polylines) {
            PolylineOptions options = polyline.getOptions();
            Path path = new Path();
            for (LatLng point : options.getPoints()) {
                PointF p = toScreen(point);
                if (path.isEmpty()) path.moveTo(p.x, p.y);
                else path.lineTo(p.x, p.y);
            }
            paint.setColor(options.getColor());
            paint.setPathEffect(options.isDottedLine() ? new DashPathEffect(new float[]{8 * density, 6 * density}, 0) : null);
            canvas.drawPath(path, paint);
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers) {
            MarkerOptions options = marker.getOptions();
            PointF p = toScreen(options.getPosition());
            paint.setColor(0xFFE53935);
            paint.setAlpha((int) (255 * options.getAlpha()));
            Bitmap icon = options.getIcon() == null ? null : BitmapFactory.decodeResource(getResources(), options.getIcon().getResourceId());
            if (icon != null) canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), paint);
            else canvas.drawCircle(p.x, p.y, 6 * density, paint);
        }
        if (map.getUiSettings().scaleControlsEnabled) {
            // A bar of 100 px at the bottom left, labelled with the ground distance it spans.
            float x = 12 * density, y = getHeight() - 12 * density;
            LatLng target = map.camera.target;
            float metres = AMapUtils.calculateLineDistance(target,
                    new LatLng(target.latitude, target.longitude + 100 * degreesPerPixel(map.camera.zoom)));
            paint.setColor(0xFF333333);
            paint.setStrokeWidth(2 * density);
            canvas.drawLine(x, y, x + 100, y, paint);
            paint.setTextSize(12 * density);
            canvas.drawText(Math.round(metres) + " m", x, y - 4 * density, paint);
        }
    }
}
