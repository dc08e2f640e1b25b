/*
 * Holds eleven strings: four energy values, three fields named fengPer, guPer and pingPer, and
 * four charge values, each with a plain getter and setter.
 */
package com.velrevio.dnx.module_IECM.bean;

public class MonthEnergyBean {

    /**
     * Nothing computes or checks the totals, so totalEnergy need not equal the sum of peak, low
     * and flat energy, and totalCharge need not match its parts; whoever fills the bean decides.
     */
    private String totalEnergy;
    private String peakEnergy;
    private String lowEnergy;
    private String flatEnergy;
    /**
     * These three fields have no computation behind them either; each setter stores whatever
     * string it gets, null included, and the getters hand it back unchanged.
     */
    private String fengPer;
    private String guPer;
    private String pingPer;
    private String totalCharge;
    private String peakCharge;
    private String lowCharge;
    private String flatCharge;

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

    /**
     * Charge fields are as unchecked as energy fields; a blank or non-numeric string is kept as
     * given and any parsing must happen at the reader.
     */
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
