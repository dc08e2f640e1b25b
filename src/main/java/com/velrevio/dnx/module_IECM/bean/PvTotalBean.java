/*
 * Holds a set of summary values as text: hourly through total charge figures, their earlier-period
 * counterparts, capacity, a day count and several other readings, all filled and read back through
 * getters and setters. No method derives one field from another, so any totals or comparisons
 * between periods are left to the code that uses the object.
 */
package com.velrevio.dnx.module_IECM.bean;

public class PvTotalBean {

    /**
     * The charge fields run hour, day, month, year and total. They are strings, so a numeric view
     * needs parsing, and an unset one is null rather than zero.
     */
    private String hourCharge;
    private String dayCharge;
    private String monthCharge;
    private String yearCharge;
    private String totalCharge;
    private String totalP;
    private String carbon_let;
    private String standardCoal;

    /**
     * chargeEfficiency is the only primitive field. When never set it reads as 0.0f, which cannot
     * be told apart from a real zero, whereas every other field reads as null.
     */
    private float chargeEfficiency;

    /**
     * twoPreCharge, yesterdayCharge, lastMonthCharge and lastYearCharge are kept separate from the
     * current-period fields; nothing here links a current value to its earlier one.
     */
    private String twoPreCharge;
    private String yesterdayCharge;
    private String lastMonthCharge;
    private String lastYearCharge;
    /**
     * tem, hum and ri are stored as plain text like the charge fields, with no unit or range
     * check.
     */
    private String tem;
    private String hum;
    private String ri;

    /**
     * dayCount and capacity are also strings, so any arithmetic with them needs parsing first and
     * must handle null or non-numeric text.
     */
    private String dayCount;
    private String capacity;

    public String getHourCharge() {
        return hourCharge;
    }

    public void setHourCharge(String hourCharge) {
        this.hourCharge = hourCharge;
    }

    public String getDayCharge() {
        return dayCharge;
    }

    public void setDayCharge(String dayCharge) {
        this.dayCharge = dayCharge;
    }

    public String getMonthCharge() {
        return monthCharge;
    }

    public void setMonthCharge(String monthCharge) {
        this.monthCharge = monthCharge;
    }

    public String getYearCharge() {
        return yearCharge;
    }

    public void setYearCharge(String yearCharge) {
        this.yearCharge = yearCharge;
    }

    public String getTotalCharge() {
        return totalCharge;
    }

    public void setTotalCharge(String totalCharge) {
        this.totalCharge = totalCharge;
    }

    public String getTotalP() {
        return totalP;
    }

    public void setTotalP(String totalP) {
        this.totalP = totalP;
    }

    public String getCarbon_let() {
        return carbon_let;
    }

    public void setCarbon_let(String carbon_let) {
        this.carbon_let = carbon_let;
    }

    public String getStandardCoal() {
        return standardCoal;
    }

    public void setStandardCoal(String standardCoal) {
        this.standardCoal = standardCoal;
    }

    public float getChargeEfficiency() {
        return chargeEfficiency;
    }

    public void setChargeEfficiency(float chargeEfficiency) {
        this.chargeEfficiency = chargeEfficiency;
    }

    public String getTwoPreCharge() {
        return twoPreCharge;
    }

    public void setTwoPreCharge(String twoPreCharge) {
        this.twoPreCharge = twoPreCharge;
    }

    public String getYesterdayCharge() {
        return yesterdayCharge;
    }

    public void setYesterdayCharge(String yesterdayCharge) {
        this.yesterdayCharge = yesterdayCharge;
    }

    public String getLastMonthCharge() {
        return lastMonthCharge;
    }

    public void setLastMonthCharge(String lastMonthCharge) {
        this.lastMonthCharge = lastMonthCharge;
    }

    public String getLastYearCharge() {
        return lastYearCharge;
    }

    public void setLastYearCharge(String lastYearCharge) {
        this.lastYearCharge = lastYearCharge;
    }

    public String getTem() {
        return tem;
    }

    public void setTem(String tem) {
        this.tem = tem;
    }

    public String getHum() {
        return hum;
    }

    public void setHum(String hum) {
        this.hum = hum;
    }

    public String getRi() {
        return ri;
    }

    public void setRi(String ri) {
        this.ri = ri;
    }

    public String getDayCount() {
        return dayCount;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }
}
