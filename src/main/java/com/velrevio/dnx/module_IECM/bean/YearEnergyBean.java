/*
 * Holds four energy totals as doubles that default to 0.0, so an unset value reads as zero, and
 * nothing here checks that the peak, low and flat parts add up to the total.
 */
package com.velrevio.dnx.module_IECM.bean;

public class YearEnergyBean {
	private double totalEnergy;
	private double peakEnergy, lowEnergy, flatEnergy;

	public double getTotalEnergy() {
		return totalEnergy;
	}

	public void setTotalEnergy(double totalEnergy) {
		this.totalEnergy = totalEnergy;
	}

	public double getPeakEnergy() {
		return peakEnergy;
	}

	public void setPeakEnergy(double peakEnergy) {
		this.peakEnergy = peakEnergy;
	}

	public double getLowEnergy() {
		return lowEnergy;
	}

	public void setLowEnergy(double lowEnergy) {
		this.lowEnergy = lowEnergy;
	}

	public double getFlatEnergy() {
		return flatEnergy;
	}

	public void setFlatEnergy(double flatEnergy) {
		this.flatEnergy = flatEnergy;
	}

}
