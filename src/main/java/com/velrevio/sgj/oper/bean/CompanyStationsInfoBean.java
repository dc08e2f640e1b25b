/*
 * Groups a numeric CID and a name with a list of StationInfoBean entries. The list starts empty,
 * so getStations returns null only after setStations has been given null.
 */
package com.velrevio.sgj.oper.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司 信息实体类
 */
public class CompanyStationsInfoBean {

    private long CID;
    private String CName;
    private List<StationInfoBean> stations = new ArrayList<StationInfoBean>();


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

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getStations.
     */
    public void setStations(List<StationInfoBean> stations) {
        this.stations = stations;
    }
}
