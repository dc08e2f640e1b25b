package com.velrevio.sgj.oper.sort;

/**
 * A station (shop) under a CompanyInfo; its id is the resource id as a String.
 */
public class StationInfo {
    private String ID;
    private String name;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
