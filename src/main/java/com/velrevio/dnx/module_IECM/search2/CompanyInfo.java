package com.velrevio.dnx.module_IECM.search2;

import java.util.ArrayList;
import java.util.List;

/**
 * One company of the picker: its name, the index letter it is sorted under, and its stations.
 */
public class CompanyInfo {
    private String name;
    private String letter;
    private List<StationInfo> stationList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<StationInfo> getStationList() {
        return stationList;
    }

    public void setStationList(List<StationInfo> stationList) {
        this.stationList = stationList;
    }
}
