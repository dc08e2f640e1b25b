package com.velrevio.dnx.module_IECM.bean;

/**
 * One cell of the PV generation grid: the hour, day or month, its generation (kWh, as text), and
 * whether that period has no reading yet (shown as "-").
 */
public class PvEnergyBean {
    private String time;
    private String value;
    private boolean is;

    public PvEnergyBean(String time, String value, boolean is) {
        this.time = time;
        this.value = value;
        this.is = is;
    }

    public String getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }

    public boolean is() {
        return is;
    }
}
