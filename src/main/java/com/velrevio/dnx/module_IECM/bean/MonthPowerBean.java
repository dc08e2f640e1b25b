/*
 * Carries a month's power summary as five Strings: maximum and minimum values, each paired with
 * the text of when it occurred, plus an average; nothing is computed or checked here.
 */
package com.velrevio.dnx.module_IECM.bean;

public class MonthPowerBean {
    private String maxPower;
    /**
     * Each occur-time field is set separately from its value, so the bean does not keep a max or
     * min paired with its time.
     */
    private String maxPowerOccurTime;
    private String minPower;
    private String minPowerOccurTime;
    private String avgPower;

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
