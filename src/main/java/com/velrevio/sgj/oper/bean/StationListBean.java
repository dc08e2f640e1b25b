/*
 * One flat station row where every field is a String: name, resource id, address, district,
 * transformer count, manager name and phone, and coordinates; setters store values unchecked.
 */
package com.velrevio.sgj.oper.bean;

/**
 * One station row of the station list (rest/patrol/getAppuser_sub); coordinates are kept as text.
 */
public class StationListBean {
    private String name;
    /**
     * Unlike StationBean's int stationId, this id is text, so moving between the two beans needs
     * parsing and a plan for non-numeric ids.
     */
    private String resource_id;
    private String address;
    private String district;
    /**
     * Kept as text, so showing it needs no conversion, but summing counts means parsing each and
     * handling null.
     */
    private String transCount;
    private String electric_manager;
    /**
     * Holding the phone as a String keeps leading zeros and symbols intact.
     */
    private String manager_tel;
    /**
     * Coordinates must become doubles before use on a map; Double.parseDouble throws on null or
     * empty text, so check before parsing.
     */
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTransCount() {
        return transCount;
    }

    public void setTransCount(String transCount) {
        this.transCount = transCount;
    }

    public String getElectric_manager() {
        return electric_manager;
    }

    public void setElectric_manager(String electric_manager) {
        this.electric_manager = electric_manager;
    }

    public String getManager_tel() {
        return manager_tel;
    }

    public void setManager_tel(String manager_tel) {
        this.manager_tel = manager_tel;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
