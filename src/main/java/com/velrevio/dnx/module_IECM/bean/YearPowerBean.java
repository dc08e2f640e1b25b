/*
 * Summarises one power series with its largest and smallest values, each paired with the time it
 * occurred, plus an average that has no time attached.
 */
package com.velrevio.dnx.module_IECM.bean;

public class YearPowerBean {
	private String maxPower; 	// 最大值
	private String maxPowerOccurTime; 	// 出现时间
	/**
	 * Like the maximum, the minimum and its time are set separately, so nothing keeps the two
	 * fields consistent with each other.
	 */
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
