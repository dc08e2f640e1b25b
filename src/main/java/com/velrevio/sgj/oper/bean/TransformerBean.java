package com.velrevio.sgj.oper.bean;

/**
 * A device (transformer) of a station in the local station tables.
 */
public class TransformerBean {
    private int transId;
    private String name;
    private int stationId;
    private String field1;
    private String field2;
    private String field3;

    public int getTransId() {
        return transId;
    }

    public void setTransId(int transId) {
        this.transId = transId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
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
}
