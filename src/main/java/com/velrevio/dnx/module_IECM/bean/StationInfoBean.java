/*
 * Holds a station's identity: numeric ID and CID as longs, which read as 0 until set, alongside
 * name, CName and resource_type_id strings, which read as null until set.
 */
package com.velrevio.dnx.module_IECM.bean;

public class StationInfoBean {

    private long ID;

    private String name;

    private long CID;

    private String CName;

    /**
     * Unlike the other fields, this one keeps snake_case, and its accessors follow it as
     * getResource_type_id.
     */
    private String resource_type_id;

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCID() {
        return CID;
    }

    public void setCID(long CID) {
        this.CID = CID;
    }

    public String getCName() {
        return CName;
    }

    public void setCName(String CName) {
        this.CName = CName;
    }

    public String getResource_type_id() {
        return resource_type_id;
    }

    public void setResource_type_id(String resource_type_id) {
        this.resource_type_id = resource_type_id;
    }
}
