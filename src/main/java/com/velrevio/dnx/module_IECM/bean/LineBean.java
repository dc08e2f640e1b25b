package com.velrevio.dnx.module_IECM.bean;

/**
 * One incoming line of a station (E7 getdevice): its device id and name.
 */
public class LineBean {
    private String deviceId;
    private String name;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
