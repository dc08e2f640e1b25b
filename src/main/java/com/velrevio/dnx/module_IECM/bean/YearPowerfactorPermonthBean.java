/*
 * One month's power factor with that month's total active and total reactive power, all held as
 * text through plain accessors.
 */
package com.velrevio.dnx.module_IECM.bean;

/**
 * One month's row of the yearly power-factor table.
 */
public class YearPowerfactorPermonthBean {
    private String month;
    /**
     * Stored as given. Nothing in this class derives it from the two power totals below.
     */
    private String powerfactor;
    private String totalActivePower;
    private String totalReactivePower;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getPowerfactor() {
        return powerfactor;
    }

    public void setPowerfactor(String powerfactor) {
        this.powerfactor = powerfactor;
    }

    public String getTotalActivePower() {
        return totalActivePower;
    }

    public void setTotalActivePower(String totalActivePower) {
        this.totalActivePower = totalActivePower;
    }

    public String getTotalReactivePower() {
        return totalReactivePower;
    }

    public void setTotalReactivePower(String totalReactivePower) {
        this.totalReactivePower = totalReactivePower;
    }
}
