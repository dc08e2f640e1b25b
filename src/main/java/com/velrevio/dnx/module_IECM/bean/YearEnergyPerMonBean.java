/*
 * Per-month counterpart of the yearly energy bean: the same four energy values plus a month label,
 * but all kept as strings that start null, so callers format numbers before setting them and parse
 * them when reading.
 */
package com.velrevio.dnx.module_IECM.bean;

public class YearEnergyPerMonBean {
	private String month;
	private String totalEnergy;
	private String peakEnergy, lowEnergy, flatEnergy;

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

}
