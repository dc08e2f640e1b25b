/*
 * Describes one station with an int id, a name, coordinates as text, three generic text fields, a
 * list of TransformerBean and a choose flag, all as get/set pairs. TransformerBean carries its own
 * stationId, so the list here and those ids express the same link twice, and nothing in this class
 * keeps them in step.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

/**
 * A station of the patrol store (XSDB_New "stations" / "stations_private"), with its transformers.
 */
public class StationBean {
    /**
     * An int, so an unset bean reads 0 rather than null.
     */
    private int stationId;
    private String name;
    /**
     * Latitude and longitude are text; callers must parse them before any map or distance math and
     * handle null or malformed values.
     */
    private String lat;
    private String lon;
    private String field1;
    private String field2;
    private String field3;
    /**
     * Kept by reference and null until set, so check for null before iterating.
     */
    private List<TransformerBean> transformers;
    /**
     * Selection state for the UI, false by default.
     */
    private boolean choose;

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getField3() {
        return field3;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public List<TransformerBean> getTransformers() {
        return transformers;
    }

    public void setTransformers(List<TransformerBean> transformers) {
        this.transformers = transformers;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
