/*
 * Base holder for a tag and four energy strings; only the tag has a getter here, so the other
 * values are read through subclasses that add accessors.
 */
package com.velrevio.dnx.module_IECM.bean;

public class Energy {

    protected String tag;
    protected String totalEnergy;
    protected String peakEnergy;
    protected String cerealEnergy;
    protected String flatEnergy;

    public Energy() {
    }


    public Energy(String tag, String totalEnergy, String peakEnergy, String cerealEnergy, String flatEnergy) {
        this.tag = tag;
        this.totalEnergy = totalEnergy;
        this.peakEnergy = peakEnergy;
        this.cerealEnergy = cerealEnergy;
        this.flatEnergy = flatEnergy;
    }


    public String getTag() {
        return tag;
    }

}
