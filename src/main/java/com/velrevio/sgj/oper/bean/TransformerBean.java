/*
 * Holds one transformer with an int id, the int id of its station, a name and three text fields,
 * as get/set pairs with no checks.
 */
package com.velrevio.sgj.oper.bean;

/**
 * A transformer of a station in the patrol store (XSDB_New "transformers" / "transformers_private").
 */
public class TransformerBean {
    private int transId;
    /**
     * Points back to StationBean.stationId; both are int, so an unset value reads 0 and cannot be
     * told apart from a real id of 0.
     */
    private int stationId;
    private String name;
    /**
     * field1 to field3 are stored as plain text; this class gives them no meaning and applies no
     * format.
     */
    private String field1;
    private String field2;
    private String field3;

    public int getTransId() {
        return transId;
    }

    public void setTransId(int transId) {
        this.transId = transId;
    }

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
}
