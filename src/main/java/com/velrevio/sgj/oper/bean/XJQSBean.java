/*
 * Holds one record of twenty-three string fields, each reached through its own setter and getter
 * with no checks, conversion or derived values. Most field names repeat those of
 * TongjiBean.Bill_list and Xs_list, and this class adds CLYJ, END_TIME and YLZD1 to YLZD4. It
 * shares no type with either of those classes, so moving data between them means copying field by
 * field.
 */
package com.velrevio.sgj.oper.bean;

public class XJQSBean {

    /**
     * The fields are declared in two blocks, while the accessors further down follow a third
     * order. Searching by name is the quickest way to find the pair for a given field.
     */
    private String ID;
    private String TASK_BILL_ID;
    private String CATEGORY;
    private String JD_TIME;
    /**
     * CLYJ is stored exactly as given; like every field here it may be null, empty or of any
     * length.
     */
    private String CLYJ;
    /**
     * END_TIME and START_TIME are independent strings. Nothing checks that one falls after the
     * other or that either one parses as a time.
     */
    private String END_TIME;
    /**
     * YLZD1 through YLZD4 are four separate fields with matching accessors rather than an array,
     * so adding a fifth means adding a new field, getter and setter.
     */
    private String YLZD1;
    private String YLZD2;
    private String YLZD3;
    private String YLZD4;

    private String RESOURCE_ID;
    private String CREATE_PEOPLE;
    private String CREATE_DATE;
    private String ENTER_DATE;
    /**
     * STATUS is free text here. No set of allowed values is enforced, so comparisons against it
     * must use equals on the exact string stored.
     */
    private String STATUS;
    private String RESOURCE_NAME;
    private String GROUPNAME_ID;
    private String CREATE_MODE;
    private String XSR_ID;
    private String PLANDATE;
    private String XSR_NAME;
    private String GROUPNAME;
    private String START_TIME;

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

    public void setJD_TIME(String JD_TIME) {
        this.JD_TIME = JD_TIME;
    }

    public String getJD_TIME() {
        return JD_TIME;
    }

    public void setCLYJ(String CLYJ) {
        this.CLYJ = CLYJ;
    }

    public String getCLYJ() {
        return CLYJ;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setYLZD1(String YLZD1) {
        this.YLZD1 = YLZD1;
    }

    public String getYLZD1() {
        return YLZD1;
    }

    public void setYLZD2(String YLZD2) {
        this.YLZD2 = YLZD2;
    }

    public String getYLZD2() {
        return YLZD2;
    }

    public void setYLZD3(String YLZD3) {
        this.YLZD3 = YLZD3;
    }

    public String getYLZD3() {
        return YLZD3;
    }

    public void setYLZD4(String YLZD4) {
        this.YLZD4 = YLZD4;
    }

    public String getYLZD4() {
        return YLZD4;
    }
}
