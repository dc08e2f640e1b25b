package com.velrevio.sgj.oper.bean;

import java.util.List;

/**
 * A station of the local station tables, with its devices (transformers).
 */
public class StationBean {
    private int stationId;
    private String name;
    private List<TransformerBean> transformers;
    private String field1;
    private String field2;
    private String field3;
    private String lat;
    private String lon;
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

    public List<TransformerBean> getTransformers() {
        return transformers;
    }

    public void setTransformers(List<TransformerBean> transformers) {
        this.transformers = transformers;
    }

    public String getField1() {
        return field1;
    }

    public String getField2() {
        return field2;
    }

    public String getField3() {
        return field3;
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

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
