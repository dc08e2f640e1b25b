package com.velrevio.sgj.oper.sort;

/**
 * A station of a company in the station pickers.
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
