/*
 * Extends the energy holder with a state string and public accessors for the four energy values
 * that the base class keeps protected.
 */
package com.velrevio.dnx.module_IECM.bean;

public class Energy1 extends Energy {

    private String stateStr;

    public Energy1() {
    }

    /**
     * Arguments run tag, stateStr, then the four energies, but stateStr is kept out of the super
     * call, so swapping positions when calling would silently store a state in an energy field.
     */
    public Energy1(String tag, String stateStr, String totalEnergy, String peakEnergy, String cerealEnergy, String flatEnergy) {
        super(tag, totalEnergy, peakEnergy, cerealEnergy, flatEnergy);
        this.stateStr = stateStr;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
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
