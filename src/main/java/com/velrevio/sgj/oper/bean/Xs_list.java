/*
 * Holds one list row of twenty string fields, set and read through plain accessors, with nothing
 * parsed or checked. Its field names largely match TongjiBean.Bill_list, but here LAT and LON are
 * strings rather than doubles, and this class adds DISTANCE. Code that moves values between the
 * two classes must convert the coordinates.
 */
package com.velrevio.sgj.oper.bean;

public class Xs_list {

    private String ID;
    private String TASK_BILL_ID;
    private String CATEGORY;
    private String RESOURCE_ID;
    private String CREATE_PEOPLE;
    private String CREATE_DATE;
    private String ENTER_DATE;
    /**
     * STATUS is stored as text, so checks against it compare exact strings, including case and
     * spacing.
     */
    private String STATUS;
    private String RESOURCE_NAME;
    private String GROUPNAME_ID;
    private String CREATE_MODE;
    private String XSR_ID;
    private String PLANDATE;
    private String XSR_NAME;
    private String GROUPNAME;
    /**
     * START_TIME and JD_TIME are independent strings, with no format check and no ordering check
     * between them.
     */
    private String START_TIME;
    private String JD_TIME;
    /**
     * LAT, LON and DISTANCE are text, so an unset value is null instead of 0.0. A caller doing
     * distance math or sorting by distance must parse them first, because sorting the strings
     * directly puts "10" before "9".
     */
    private String LAT;
    private String LON;
    /**
     * DISTANCE is not computed from LAT and LON anywhere in this class; it holds only what its
     * setter was given.
     */
    private String DISTANCE;

    /**
     * Accessors for DISTANCE, LAT, LON and JD_TIME come first and the rest follow field order, so
     * the getter order here does not mirror the declarations.
     */
    public String getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(String DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    public String getLAT() {
        return LAT;
    }

    public void setLAT(String LAT) {
        this.LAT = LAT;
    }

    public String getLON() {
        return LON;
    }

    public void setLON(String LON) {
        this.LON = LON;
    }

    public String getJD_TIME() {
        return JD_TIME;
    }

    public void setJD_TIME(String JD_TIME) {
        this.JD_TIME = JD_TIME;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setTASK_BILL_ID(String TASK_BILL_ID) {
        this.TASK_BILL_ID = TASK_BILL_ID;
    }

    public String getTASK_BILL_ID() {
        return TASK_BILL_ID;
    }

    public void setCATEGORY(String CATEGORY) {
        this.CATEGORY = CATEGORY;
    }

    public String getCATEGORY() {
        return CATEGORY;
    }

    public void setRESOURCE_ID(String RESOURCE_ID) {
        this.RESOURCE_ID = RESOURCE_ID;
    }

    public String getRESOURCE_ID() {
        return RESOURCE_ID;
    }

    public void setCREATE_PEOPLE(String CREATE_PEOPLE) {
        this.CREATE_PEOPLE = CREATE_PEOPLE;
    }

    public String getCREATE_PEOPLE() {
        return CREATE_PEOPLE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setENTER_DATE(String ENTER_DATE) {
        this.ENTER_DATE = ENTER_DATE;
    }

    public String getENTER_DATE() {
        return ENTER_DATE;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setRESOURCE_NAME(String RESOURCE_NAME) {
        this.RESOURCE_NAME = RESOURCE_NAME;
    }

    public String getRESOURCE_NAME() {
        return RESOURCE_NAME;
    }

    public void setGROUPNAME_ID(String GROUPNAME_ID) {
        this.GROUPNAME_ID = GROUPNAME_ID;
    }

    public String getGROUPNAME_ID() {
        return GROUPNAME_ID;
    }

    public void setCREATE_MODE(String CREATE_MODE) {
        this.CREATE_MODE = CREATE_MODE;
    }

    public String getCREATE_MODE() {
        return CREATE_MODE;
    }

    public void setXSR_ID(String XSR_ID) {
        this.XSR_ID = XSR_ID;
    }

    public String getXSR_ID() {
        return XSR_ID;
    }

    public void setPLANDATE(String PLANDATE) {
        this.PLANDATE = PLANDATE;
    }

    public String getPLANDATE() {
        return PLANDATE;
    }

    public void setXSR_NAME(String XSR_NAME) {
        this.XSR_NAME = XSR_NAME;
    }

    public String getXSR_NAME() {
        return XSR_NAME;
    }

    public void setGROUPNAME(String GROUPNAME) {
        this.GROUPNAME = GROUPNAME;
    }

    public String getGROUPNAME() {
        return GROUPNAME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    public String getSTART_TIME() {
        return START_TIME;
    }
}
