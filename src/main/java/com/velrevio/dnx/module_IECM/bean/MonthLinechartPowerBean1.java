/*
 * Carries one month's daily values with the month's maximum, minimum and average, plus the times
 * of the two extremes. The daily list is filled through its getter, and the statistics have
 * setters.
 */
package com.velrevio.dnx.module_IECM.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A month's curve (one value a day, as text; "-" for none) and its statistics.
 */
public class MonthLinechartPowerBean1 {
    /**
     * Created empty and never replaced, so getDayPowers never returns null and callers add days
     * straight to the returned list. There is no setter for it. Entries are text and may be "-",
     * so check before parsing them as numbers.
     */
    private List<String> dayPowers = new ArrayList<>();
    private String maxPower;
    private String maxPowerOccurTime;
    private String minPower;
    private String minPowerOccurTime;
    private String avgPower;

    public List<String> getDayPowers() {
        return dayPowers;
    }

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
