/*
 * Holds one station record: two long ids, ID and CID, and two strings, name and CName. Each has a
 * setter and getter with no checks. Until set, the ids are 0 and the strings are null.
 */
package com.velrevio.dnx.module_IECM.search2;

public class StationInfo {
    private long ID;
    private long CID;
    private String name;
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
