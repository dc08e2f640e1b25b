/*
 * Groups one company's numeric id and name with its list of StationInfoBean entries. The list
 * starts as an empty ArrayList, so getStations returns null only if setStations was given null.
 */
package com.velrevio.dnx.module_IECM.bean;

import java.util.ArrayList;
import java.util.List;

public class CompanyStationsInfoBean {
    private long CID;
    private String CName;
    private List<StationInfoBean> stations=new ArrayList<>();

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

    public List<StationInfoBean> getStations() {
        return stations;
    }

    public void setStations(List<StationInfoBean> stations) {
        this.stations = stations;
    }
}
