/*
 * Holds a device name, five charge strings and five more strings named la, P, Q, Cos and TXZT,
 * each with a plain getter and setter.
 */
package com.velrevio.dnx.module_IECM.bean;

public class InverterBean {

    /**
     * Every field is a String that starts null; no value is parsed, so numeric readings arrive and
     * leave as text.
     */
    private String deviceName;
    private String hourCharge;
    private String dayCharge;
    private String monthCharge;
    private String yearCharge;
    private String totalCharge;
    private String la;
    private String P;
    private String Q;
    private String Cos;
    private String TXZT;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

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

    public String getLa() {
        return la;
    }

    public void setLa(String la) {
        this.la = la;
    }

    public String getP() {
        return P;
    }

    /**
     * The parameter is lower-case p while the field is upper-case P, so the plain assignment
     * reaches the field without this; renaming the parameter to P would make the line assign the
     * parameter to itself.
     */
    public void setP(String p) {
        P = p;
    }

    public String getQ() {
        return Q;
    }

    public void setQ(String q) {
        Q = q;
    }

    public String getCos() {
        return Cos;
    }

    /**
     * Same case difference as the P and Q setters: cos is the parameter and Cos the field.
     */
    public void setCos(String cos) {
        Cos = cos;
    }

    public String getTXZT() {
        return TXZT;
    }

    public void setTXZT(String TXZT) {
        this.TXZT = TXZT;
    }
}
