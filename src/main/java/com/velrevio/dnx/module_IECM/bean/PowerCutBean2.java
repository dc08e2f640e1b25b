/*
 * Holds the same first twelve string fields as PowerCutBean, without HEAD_MSG and END_MSG, as a
 * plain getter and setter object. It does not implement Parcelable, so it cannot be put into a
 * Parcel the way PowerCutBean can.
 */
package com.velrevio.dnx.module_IECM.bean;

/**
 * Unlike PowerCutBean it declares no constructor, so the default no-argument one applies and every
 * field stays null until a setter runs.
 */
public class PowerCutBean2 {

    private String RESOURCE_ID;
    private String RESOURCE_NAME;
    private String CITY;
    private String DISTRICT;
    private String LINE;
    private String STARTTIME;
    private String ENDTIME;
    private String CUTPOWERDATE;
    private String TYPE;
    private String BRANCH;
    /**
     * PROVINCE is declared before ID here; the order has no effect in this class, since it writes
     * its fields nowhere by position.
     */
    private String PROVINCE;
    private String ID;

    public String getRESOURCE_ID() {
        return RESOURCE_ID;
    }

    public void setRESOURCE_ID(String RESOURCE_ID) {
        this.RESOURCE_ID = RESOURCE_ID;
    }

    public String getRESOURCE_NAME() {
        return RESOURCE_NAME;
    }

    public void setRESOURCE_NAME(String RESOURCE_NAME) {
        this.RESOURCE_NAME = RESOURCE_NAME;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public String getLINE() {
        return LINE;
    }

    public void setLINE(String LINE) {
        this.LINE = LINE;
    }

    public String getSTARTTIME() {
        return STARTTIME;
    }

    public void setSTARTTIME(String STARTTIME) {
        this.STARTTIME = STARTTIME;
    }

    public String getENDTIME() {
        return ENDTIME;
    }

    public void setENDTIME(String ENDTIME) {
        this.ENDTIME = ENDTIME;
    }

    public String getCUTPOWERDATE() {
        return CUTPOWERDATE;
    }

    public void setCUTPOWERDATE(String CUTPOWERDATE) {
        this.CUTPOWERDATE = CUTPOWERDATE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getBRANCH() {
        return BRANCH;
    }

    public void setBRANCH(String BRANCH) {
        this.BRANCH = BRANCH;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
