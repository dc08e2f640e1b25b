/*
 * Holds two numeric identifiers and two names for one record, with plain accessors and no checks.
 */
package com.velrevio.sgj.oper.bean;

public class StationInfoBean {
    /**
     * The long fields default to 0, so an unset ID or CID cannot be told apart from one that was
     * set to 0.
     */
    private long ID;
    private String name;
    private long CID;
    private String CName;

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
}
