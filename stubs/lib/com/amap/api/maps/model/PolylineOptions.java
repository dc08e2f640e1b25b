// Stand-in for the AMap 3D map SDK (com.amap.api.maps; no registry-served build runs on the JVM): the points and look of a line.
package com.amap.api.maps.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    public enum LineJoinType { LineJoinMiter }

    public enum LineCapType { LineCapButt }

    private final List<LatLng> points = new ArrayList<>();
    private LineJoinType joinType;
    private LineCapType capType;
    private int color = Color.BLACK;
    private boolean dotted;
    private List<BitmapDescriptor> textures;
    private List<Integer> textureIndex;
    private boolean useTexture;

    public PolylineOptions lineJoinType(LineJoinType joinType) {
        this.joinType = joinType;
        return this;
    }

    public PolylineOptions lineCapType(LineCapType capType) {
        this.capType = capType;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions setDottedLine(boolean dotted) {
        this.dotted = dotted;
        return this;
    }

    public PolylineOptions setCustomTextureList(List<BitmapDescriptor> textures) {
        this.textures = textures;
        return this;
    }

    public PolylineOptions setCustomTextureIndex(List<Integer> textureIndex) {
        this.textureIndex = textureIndex;
        return this;
    }

    public PolylineOptions setUseTexture(boolean useTexture) {
        this.useTexture = useTexture;
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) this.points.add(point);
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public boolean isDottedLine() {
        return dotted;
    }
}
