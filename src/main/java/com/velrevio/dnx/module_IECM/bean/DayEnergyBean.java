/*
 * Holds one day's electricity split into peak, valley and flat periods: a ratio, an energy amount
 * and a charge for each period, plus the day's total energy and total charge. Every value is a
 * string set by the caller, and nothing here computes or checks them, so no code ties the three
 * parts to the totals.
 */
package com.velrevio.dnx.module_IECM.bean;

public class DayEnergyBean {
    /**
     * The ratio fields use the feng/gu/ping spelling, while the amount fields use peak/low/flat.
     * fengPer pairs with peakEnergy and peakCharge, guPer with lowEnergy and lowCharge, and
     * pingPer with flatEnergy and flatCharge.
     */
    private String fengPer; //峰时段比例
    private String guPer; //谷时段比例
    private String pingPer; //平时段比例
    private String totalEnergy; // 当日总电量
    private String peakEnergy; //峰时段电量
    private String lowEnergy; //谷时段电量
    private String flatEnergy; //平时段电量
    /**
     * Charges are stored separately from energy and no price field is kept, so a charge cannot be
     * derived from this object alone.
     */
    private String totalCharge; //当日总电费
    private String peakCharge; //峰时段电费
    private String lowCharge; //谷时段电费
    private String flatCharge; //平时段电费


    public String getFengPer() {
        return fengPer;
    }

    public void setFengPer(String fengPer) {
        this.fengPer = fengPer;
    }

    public String getGuPer() {
        return guPer;
    }

    public void setGuPer(String guPer) {
        this.guPer = guPer;
    }

    public String getPingPer() {
        return pingPer;
    }

    public void setPingPer(String pingPer) {
        this.pingPer = pingPer;
    }

    public String getTotalEnergy() {
        return totalEnergy;
    }

    public void setTotalEnergy(String totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    public String getPeakEnergy() {
        return peakEnergy;
    }

    public void setPeakEnergy(String peakEnergy) {
        this.peakEnergy = peakEnergy;
    }

    public String getLowEnergy() {
        return lowEnergy;
    }

    public void setLowEnergy(String lowEnergy) {
        this.lowEnergy = lowEnergy;
    }

    public String getFlatEnergy() {
        return flatEnergy;
    }

    public void setFlatEnergy(String flatEnergy) {
        this.flatEnergy = flatEnergy;
    }

    public String getTotalCharge() {
        return totalCharge;
    }

    public void setTotalCharge(String totalCharge) {
        this.totalCharge = totalCharge;
    }

    public String getPeakCharge() {
        return peakCharge;
    }

    public void setPeakCharge(String peakCharge) {
        this.peakCharge = peakCharge;
    }

    public String getLowCharge() {
        return lowCharge;
    }

    public void setLowCharge(String lowCharge) {
        this.lowCharge = lowCharge;
    }

    public String getFlatCharge() {
        return flatCharge;
    }

    public void setFlatCharge(String flatCharge) {
        this.flatCharge = flatCharge;
    }
}
