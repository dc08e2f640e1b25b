/*
 * Stores one day's active total, reactive total and power factor together with the date text. The
 * class only holds these values and computes none of them.
 */
package com.velrevio.dnx.module_IECM.bean;

/**
 * 功率因数对象
 */

public class PowerFactor {
    /**
     * 日期(日)
     */
    private String date;
    /**
     * 有功总电量
     */
    private double totalActive;
    /**
     * 无功总电量
     */
    private double totalReactive;
    /**
     * 功率因数
     */
    private double powerFactor;

    public PowerFactor() {
    }

    /**
     * Takes the four values as given: powerFactor is neither derived from nor checked against
     * totalActive and totalReactive, so the caller must keep them consistent. The no-argument
     * constructor leaves date null and the three doubles at 0.0.
     */
    public PowerFactor(String date, double totalActive, double totalReactive, double powerFactor) {
        this.date = date;
        this.totalActive = totalActive;
        this.totalReactive = totalReactive;
        this.powerFactor = powerFactor;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getTotalActive() {
        return totalActive;
    }

    public void setTotalActive(double totalActive) {
        this.totalActive = totalActive;
    }

    public double getTotalReactive() {
        return totalReactive;
    }

    public void setTotalReactive(double totalReactive) {
        this.totalReactive = totalReactive;
    }

    public double getPowerFactor() {
        return powerFactor;
    }

    public void setPowerFactor(double powerFactor) {
        this.powerFactor = powerFactor;
    }
}
