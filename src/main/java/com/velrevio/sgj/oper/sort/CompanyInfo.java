package com.velrevio.sgj.oper.sort;

import java.util.List;

/**
 * A company (group of shops) in the A-Z shop picker: its name, its index letter and its stations.
 */
public class CompanyInfo {
    private String name;
    private String letter;
    private List<StationInfo> stationList;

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
