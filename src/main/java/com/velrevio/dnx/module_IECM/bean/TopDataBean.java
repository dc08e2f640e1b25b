/*
 * Carries a flat set of twelve string values, each read and written only through its own getter
 * and setter, with no checks or conversion. Every field starts as null, and numeric-looking
 * entries stay strings, so any parsing or formatting belongs to the code that fills or reads the
 * bean.
 */
package com.velrevio.dnx.module_IECM.bean;

public class TopDataBean {
	private String hetongCap;
	private String zjCap;
	private String transfNum;
	private String monitorNum;
	/**
	 * The two cos fields are independent; nothing here ties one to the other or computes a change
	 * between them.
	 */
	private String last_month_cos;
	private String this_month_cos;
	private String tag;

	// 负载率
	private String fz;
	private String fdxl;

	// 温度和湿度，等级
	private String wd;
	private String hum;
	private String vLevel;

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getThis_month_cos() {
		return this_month_cos;
	}

	public void setThis_month_cos(String this_month_cos) {
		this.this_month_cos = this_month_cos;
	}

	public String getLast_month_cos() {
		return last_month_cos;
	}

	public void setLast_month_cos(String last_month_cos) {
		this.last_month_cos = last_month_cos;
	}

	public String getFdxl() {
		return fdxl;
	}

	public void setFdxl(String fdxl) {
		this.fdxl = fdxl;
	}

	public String getFz() {
		return fz;
	}

	public void setFz(String fz) {
		this.fz = fz;
	}

	public String getWd() {
		return wd;
	}

	public void setWd(String wd) {
		this.wd = wd;
	}

	public String getHum() {
		return hum;
	}

	public void setHum(String hum) {
		this.hum = hum;
	}

	/**
	 * The accessor keeps the lowercase v after get, so bean-style name derivation gives vLevel,
	 * matching the field; a getVLevel spelling would derive VLevel instead.
	 */
	public String getvLevel() {
		return vLevel;
	}

	public void setvLevel(String vLevel) {
		this.vLevel = vLevel;
	}

	public String getHetongCap() {
		return hetongCap;
	}

	public void setHetongCap(String hetongCap) {
		this.hetongCap = hetongCap;
	}

	public String getZjCap() {
		return zjCap;
	}

	public void setZjCap(String zjCap) {
		this.zjCap = zjCap;
	}

	public String getTransfNum() {
		return transfNum;
	}

	public void setTransfNum(String transfNum) {
		this.transfNum = transfNum;
	}

	public String getMonitorNum() {
		return monitorNum;
	}

	public void setMonitorNum(String monitorNum) {
		this.monitorNum = monitorNum;
	}
}
