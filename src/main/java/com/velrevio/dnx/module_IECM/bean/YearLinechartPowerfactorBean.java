/*
 * Mirrors the power line-chart bean slot for slot, with twelve numbered string fields holding
 * power-factor values instead of power values, each reached only through its own getter and
 * setter.
 */
package com.velrevio.dnx.module_IECM.bean;

public class YearLinechartPowerfactorBean {
	/**
	 * Each slot defaults to "-", so an unfilled slot reads as a placeholder rather than null;
	 * setting only slot 5 to "0.92" leaves the other eleven returning "-". A setter given null
	 * overwrites that default, and no check limits the string to a number or a range.
	 */
	private String monthPowerfactor1 = "-", monthPowerfactor2 = "-", monthPowerfactor3 = "-", monthPowerfactor4 = "-",
			monthPowerfactor5 = "-", monthPowerfactor6 = "-", monthPowerfactor7 = "-", monthPowerfactor8 = "-",
			monthPowerfactor9 = "-", monthPowerfactor10 = "-", monthPowerfactor11 = "-", monthPowerfactor12 = "-";

	/**
	 * Slot numbering starts at 1, matching the field suffix, so a loop over an index 0 to 11 has
	 * to add one when choosing the accessor.
	 */
	public String getMonthPowerfactor1() {
		return monthPowerfactor1;
	}

	public void setMonthPowerfactor1(String monthPowerfactor1) {
		this.monthPowerfactor1 = monthPowerfactor1;
	}

	public String getMonthPowerfactor2() {
		return monthPowerfactor2;
	}

	public void setMonthPowerfactor2(String monthPowerfactor2) {
		this.monthPowerfactor2 = monthPowerfactor2;
	}

	public String getMonthPowerfactor3() {
		return monthPowerfactor3;
	}

	public void setMonthPowerfactor3(String monthPowerfactor3) {
		this.monthPowerfactor3 = monthPowerfactor3;
	}

	public String getMonthPowerfactor4() {
		return monthPowerfactor4;
	}

	public void setMonthPowerfactor4(String monthPowerfactor4) {
		this.monthPowerfactor4 = monthPowerfactor4;
	}

	public String getMonthPowerfactor5() {
		return monthPowerfactor5;
	}

	public void setMonthPowerfactor5(String monthPowerfactor5) {
		this.monthPowerfactor5 = monthPowerfactor5;
	}

	public String getMonthPowerfactor6() {
		return monthPowerfactor6;
	}

	public void setMonthPowerfactor6(String monthPowerfactor6) {
		this.monthPowerfactor6 = monthPowerfactor6;
	}

	public String getMonthPowerfactor7() {
		return monthPowerfactor7;
	}

	public void setMonthPowerfactor7(String monthPowerfactor7) {
		this.monthPowerfactor7 = monthPowerfactor7;
	}

	public String getMonthPowerfactor8() {
		return monthPowerfactor8;
	}

	public void setMonthPowerfactor8(String monthPowerfactor8) {
		this.monthPowerfactor8 = monthPowerfactor8;
	}

	public String getMonthPowerfactor9() {
		return monthPowerfactor9;
	}

	public void setMonthPowerfactor9(String monthPowerfactor9) {
		this.monthPowerfactor9 = monthPowerfactor9;
	}

	public String getMonthPowerfactor10() {
		return monthPowerfactor10;
	}

	public void setMonthPowerfactor10(String monthPowerfactor10) {
		this.monthPowerfactor10 = monthPowerfactor10;
	}

	public String getMonthPowerfactor11() {
		return monthPowerfactor11;
	}

	public void setMonthPowerfactor11(String monthPowerfactor11) {
		this.monthPowerfactor11 = monthPowerfactor11;
	}

	public String getMonthPowerfactor12() {
		return monthPowerfactor12;
	}

	/**
	 * Last of the twelve setters; a caller mapping numbers to setters needs a case for each of 1
	 * through 12, as anything beyond has no field.
	 */
	public void setMonthPowerfactor12(String monthPowerfactor12) {
		this.monthPowerfactor12 = monthPowerfactor12;
	}

}
