/*
 * Holds one record of six text fields, each behind a plain getter and setter, with no checks or
 * defaults.
 */
package com.velrevio.sgj.oper.bean;

public class RepairNewBean {
    private String ID;
    private String QX_ID;
    private String QX_CONFIRM_USR_ID;

    public String getQX_CONFIRM_USR_name() {
        return QX_CONFIRM_USR_name;
    }

    public void setQX_CONFIRM_USR_name(String QX_CONFIRM_USR_name) {
        this.QX_CONFIRM_USR_name = QX_CONFIRM_USR_name;
    }

    /**
     * This field and its accessors keep a lowercase suffix, unlike the other fields. Any code that
     * finds this property by name must use that exact spelling.
     */
    private String QX_CONFIRM_USR_name;
    private String QX_CONFIRM_CONTENT;
    private String CONFIRM_TIME;

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setQX_ID(String QX_ID) {
        this.QX_ID = QX_ID;
    }

    public String getQX_ID() {
        return QX_ID;
    }

    public void setQX_CONFIRM_USR_ID(String QX_CONFIRM_USR_ID) {
        this.QX_CONFIRM_USR_ID = QX_CONFIRM_USR_ID;
    }

    public String getQX_CONFIRM_USR_ID() {
        return QX_CONFIRM_USR_ID;
    }

    public void setQX_CONFIRM_CONTENT(String QX_CONFIRM_CONTENT) {
        this.QX_CONFIRM_CONTENT = QX_CONFIRM_CONTENT;
    }

    public String getQX_CONFIRM_CONTENT() {
        return QX_CONFIRM_CONTENT;
    }

    public void setCONFIRM_TIME(String CONFIRM_TIME) {
        this.CONFIRM_TIME = CONFIRM_TIME;
    }

    public String getCONFIRM_TIME() {
        return CONFIRM_TIME;
    }
}
