package com.velrevio.sgj.oper.bean;

/**
 * A station under an AlarmComBean company in the alarm filters.
 */
public class AlarmStaBean {
    private String id;
    private String stationName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
