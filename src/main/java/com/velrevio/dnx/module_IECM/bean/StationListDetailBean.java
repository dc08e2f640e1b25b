package com.velrevio.dnx.module_IECM.bean;

/**
 * One infrared (intrusion) sensor row of a station's environment: its name, intrusion state and
 * link state ("0" = normal).
 */
public class StationListDetailBean {
    private String name;
    private String intruStatus;
    private String commStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntruStatus() {
        return intruStatus;
    }

    public void setIntruStatus(String intruStatus) {
        this.intruStatus = intruStatus;
    }

    public String getCommStatus() {
        return commStatus;
    }

    public void setCommStatus(String commStatus) {
        this.commStatus = commStatus;
    }
}
