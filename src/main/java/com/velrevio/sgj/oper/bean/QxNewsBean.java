/*
 * Holds one record of eight text fields, with a plain getter and setter for each one. No value is
 * checked, converted or defaulted, so every field stays null until its setter runs.
 */
package com.velrevio.sgj.oper.bean;

public class QxNewsBean {
    private String ID;
    private String TS_USERID;
    private String TITLE;
    private String DETAIL;
    private String TS_TIME;
    /**
     * This flag and the time above are plain strings like every other field. Any read check, time
     * comparison or ordering must parse or compare the text that the caller stored.
     */
    private String ISREAD;
    private String BILL_ID;
    private String TYPE;

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        ID = id;
    }

    public String getTS_USERID() {
        return TS_USERID;
    }

    public void setTS_USERID(String ts_userid) {
        TS_USERID = ts_userid;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String title) {
        TITLE = title;
    }

    public String getDETAIL() {
        return DETAIL;
    }

    public void setDETAIL(String detail) {
        DETAIL = detail;
    }

    public String getTS_TIME() {
        return TS_TIME;
    }

    public void setTS_TIME(String ts_time) {
        TS_TIME = ts_time;
    }

    public String getISREAD() {
        return ISREAD;
    }

    public void setISREAD(String isread) {
        ISREAD = isread;
    }

    public String getBILL_ID() {
        return BILL_ID;
    }

    public void setBILL_ID(String bill_id) {
        BILL_ID = bill_id;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String type) {
        TYPE = type;
    }
}
