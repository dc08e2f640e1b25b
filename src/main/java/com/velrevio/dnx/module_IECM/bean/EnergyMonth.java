/*
 * Extends the energy holder with a month string and public getters and setters for the four
 * protected energy values, mirroring the state-string variant.
 */
package com.velrevio.dnx.module_IECM.bean;

public class EnergyMonth extends Energy {

    private String month;

    public EnergyMonth() {
    }


    /**
     * Parameter order is tag, month, then the energies; the month is assigned here after super
     * stores the rest, and neither this class nor its parent has a setter for tag.
     */
    public EnergyMonth(String tag, String month, String totalEnergy, String peakEnergy, String cerealEnergy, String flatEnergy) {
        super(tag, totalEnergy, peakEnergy, cerealEnergy, flatEnergy);
        this.month = month;
    }


    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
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

    public String getCerealEnergy() {
        return cerealEnergy;
    }

    public void setCerealEnergy(String cerealEnergy) {
        this.cerealEnergy = cerealEnergy;
    }


    public String getFlatEnergy() {
        return flatEnergy;
    }

    public void setFlatEnergy(String flatEnergy) {
        this.flatEnergy = flatEnergy;
    }
}
