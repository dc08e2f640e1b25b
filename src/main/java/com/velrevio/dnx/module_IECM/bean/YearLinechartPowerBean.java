/*
 * Stores one display value for each of twelve numbered slots as separate fields rather than an
 * array, so code filling it must pick the setter by its number, such as setMonthPower3 for slot 3.
 */
package com.velrevio.dnx.module_IECM.bean;

public class YearLinechartPowerBean {
	/**
	 * Every slot starts as the string "-" instead of null, so a slot nobody sets still yields a
	 * printable placeholder; for example, setting only slots 1 and 2 leaves getMonthPower3 through
	 * getMonthPower12 returning "-". Passing null to a setter replaces the placeholder with null.
	 */
	private String monthPower1 = "-", monthPower2 = "-", monthPower3 = "-", monthPower4 = "-", monthPower5 = "-",
			monthPower6 = "-", monthPower7 = "-", monthPower8 = "-", monthPower9 = "-", monthPower10 = "-",
			monthPower11 = "-", monthPower12 = "-";

	public String getMonthPower1() {
		return monthPower1;
	}

	public void setMonthPower1(String monthPower1) {
		this.monthPower1 = monthPower1;
	}

	public String getMonthPower2() {
		return monthPower2;
	}

	public void setMonthPower2(String monthPower2) {
		this.monthPower2 = monthPower2;
	}

	public String getMonthPower3() {
		return monthPower3;
	}

	public void setMonthPower3(String monthPower3) {
		this.monthPower3 = monthPower3;
	}

	public String getMonthPower4() {
		return monthPower4;
	}

	public void setMonthPower4(String monthPower4) {
		this.monthPower4 = monthPower4;
	}

	public String getMonthPower5() {
		return monthPower5;
	}

	public void setMonthPower5(String monthPower5) {
		this.monthPower5 = monthPower5;
	}

	public String getMonthPower6() {
		return monthPower6;
	}

	public void setMonthPower6(String monthPower6) {
		this.monthPower6 = monthPower6;
	}

	public String getMonthPower7() {
		return monthPower7;
	}

	public void setMonthPower7(String monthPower7) {
		this.monthPower7 = monthPower7;
	}

	public String getMonthPower8() {
		return monthPower8;
	}

	public void setMonthPower8(String monthPower8) {
		this.monthPower8 = monthPower8;
	}

	public String getMonthPower9() {
		return monthPower9;
	}

	public void setMonthPower9(String monthPower9) {
		this.monthPower9 = monthPower9;
	}

	public String getMonthPower10() {
		return monthPower10;
	}

	public void setMonthPower10(String monthPower10) {
		this.monthPower10 = monthPower10;
	}

	public String getMonthPower11() {
		return monthPower11;
	}

	public void setMonthPower11(String monthPower11) {
		this.monthPower11 = monthPower11;
	}

	/**
	 * The highest slot; there is no slot 0 and no thirteenth, so any index-to-accessor mapping
	 * must stay within 1 to 12.
	 */
	public String getMonthPower12() {
		return monthPower12;
	}

	public void setMonthPower12(String monthPower12) {
		this.monthPower12 = monthPower12;
	}

}
