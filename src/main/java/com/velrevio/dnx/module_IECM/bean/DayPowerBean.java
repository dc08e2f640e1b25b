/*
 * Holds one day's load summary as strings: the highest and lowest load, each with the moment it
 * occurred, and the average load. All are set and read through plain accessors.
 */
package com.velrevio.dnx.module_IECM.bean;

public class DayPowerBean {
    private  String maxPower; //最大负荷数值
    /**
     * The occurrence times are plain strings with no parsing or format check, so a caller must
     * convert them before sorting or comparing them as times.
     */
    private String maxPowerOccurTime; //最大负荷发生时刻
    private String minPower; //最小负荷数值
    private String minPowerOccurTime; //最小负荷发生时刻
    private String avgPower; //日平均负荷

    public String getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(String maxPower) {
        this.maxPower = maxPower;
    }

    public String getMaxPowerOccurTime() {
        return maxPowerOccurTime;
    }

    public void setMaxPowerOccurTime(String maxPowerOccurTime) {
        this.maxPowerOccurTime = maxPowerOccurTime;
    }

    public String getMinPower() {
        return minPower;
    }

    public void setMinPower(String minPower) {
        this.minPower = minPower;
    }

    public String getMinPowerOccurTime() {
        return minPowerOccurTime;
    }

    public void setMinPowerOccurTime(String minPowerOccurTime) {
        this.minPowerOccurTime = minPowerOccurTime;
    }

    public String getAvgPower() {
        return avgPower;
    }

    public void setAvgPower(String avgPower) {
        this.avgPower = avgPower;
    }
}
