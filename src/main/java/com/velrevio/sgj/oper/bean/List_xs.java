/*
 * Holds one record with its ids, dates, status, resource and group names, XSR fields, QR scan
 * details and a position, plus the List_xs_items beneath it. It has no serialization code of its
 * own, only getters and setters. Position appears in two forms: QRCODE_LON and QRCODE_LAT here are
 * Strings, while LON and LAT are doubles and List_xs_items stores its QR coordinates as doubles,
 * so values moving between them need converting.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

public class List_xs {
    private String ID;
    private String TASK_BILL_ID;
    private String CATEGORY;
    private String RESOURCE_ID;
    private String CREATE_PEOPLE;
    /**
     * CREATE_DATE, ENTER_DATE, PLANDATE, START_TIME, JD_TIME and QRCODE_TIME are all raw Strings;
     * any date ordering or arithmetic needs parsing first.
     */
    private String CREATE_DATE;
    private String ENTER_DATE;
    /**
     * STATUS, IS_SWEEP_QRCODE and ABNORMAL are Strings, so flags are tested by string comparison
     * and no set of allowed values is enforced here.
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
    private String JD_TIME;
    private String IS_SWEEP_QRCODE;
    private String QRCODE_TIME;
    private String QRCODE_LON;
    private String QRCODE_LAT;
    /**
     * SWEEP_LOCATION is kept beside QRCODE_LON and QRCODE_LAT; nothing here derives one from the
     * others.
     */
    private String SWEEP_LOCATION;
    /**
     * As primitives, LON and LAT default to 0.0 rather than null, so an unset position cannot be
     * told apart from a real 0.0 coordinate.
     */
    private double LON;          //经度
    private double LAT;          //纬度
    /**
     * Defaults to false until setRouteNormal runs; the accessors follow the JavaBean boolean form,
     * so the property name bean tools see is routeNormal, not isRouteNormal.
     */
    private boolean isRouteNormal;  //巡视路线是否正常
    private String ABNORMAL;   //是否存在异常
    /**
     * Stays null until setList_xs_items is called; the getter hands back the same list object, so
     * edits through it change this record.
     */
    private List<List_xs_items> list_xs_items;

    public boolean isRouteNormal() {
        return isRouteNormal;
    }

    public void setRouteNormal(boolean routeNormal) {
        isRouteNormal = routeNormal;
    }

    public String getABNORMAL() {
        return ABNORMAL;
    }

    public void setABNORMAL(String ABNORMAL) {
        this.ABNORMAL = ABNORMAL;
    }

    public List<List_xs_items> getList_xs_items() {
        return list_xs_items;
    }

    public void setList_xs_items(List<List_xs_items> list_xs_items) {
        this.list_xs_items = list_xs_items;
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

    public void setJD_TIME(String JD_TIME) {
        this.JD_TIME = JD_TIME;
    }

    public String getJD_TIME() {
        return JD_TIME;
    }

    public void setIS_SWEEP_QRCODE(String IS_SWEEP_QRCODE) {
        this.IS_SWEEP_QRCODE = IS_SWEEP_QRCODE;
    }

    public String getIS_SWEEP_QRCODE() {
        return IS_SWEEP_QRCODE;
    }

    public void setQRCODE_TIME(String QRCODE_TIME) {
        this.QRCODE_TIME = QRCODE_TIME;
    }

    public String getQRCODE_TIME() {
        return QRCODE_TIME;
    }

    public void setQRCODE_LON(String QRCODE_LON) {
        this.QRCODE_LON = QRCODE_LON;
    }

    public String getQRCODE_LON() {
        return QRCODE_LON;
    }

    public void setQRCODE_LAT(String QRCODE_LAT) {
        this.QRCODE_LAT = QRCODE_LAT;
    }

    public String getQRCODE_LAT() {
        return QRCODE_LAT;
    }

    public void setSWEEP_LOCATION(String SWEEP_LOCATION) {
        this.SWEEP_LOCATION = SWEEP_LOCATION;
    }

    public String getSWEEP_LOCATION() {
        return SWEEP_LOCATION;
    }

    /**
     * Setting either coordinate leaves QRCODE_LON and QRCODE_LAT untouched; the two pairs are held
     * separately.
     */
    public void setLON(double LON) {
        this.LON = LON;
    }

    public double getLON() {
        return LON;
    }

    public void setLAT(double LAT) {
        this.LAT = LAT;
    }

    public double getLAT() {
        return LAT;
    }
}
