/*
 * Holds one record of String fields, including HAND_USER_NAME, RECEIVE_USER_ID, RECEIVE_USER_NAME,
 * MEMBERS, SHIFT, WEATHER, ADD_TIME and MY_ROWNUM. Each is kept and returned unchanged.
 */
package com.velrevio.sgj.oper.bean;

public class JiaoJIeHisBean {
    private String ID;
    private String HAND_USER_NAME;
    /**
     * RECEIVE_USER_ID and RECEIVE_USER_NAME are separate fields with no link enforced. There is no
     * id field for HAND_USER_NAME, so only a name is kept on that side.
     */
    private String RECEIVE_USER_ID;
    /**
     * MEMBERS is a single String, so several entries must be packed into and split out of one text
     * value by the code using it.
     */
    private String MEMBERS;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getHAND_USER_NAME() {
        return HAND_USER_NAME;
    }

    public void setHAND_USER_NAME(String HAND_USER_NAME) {
        this.HAND_USER_NAME = HAND_USER_NAME;
    }

    public String getRECEIVE_USER_ID() {
        return RECEIVE_USER_ID;
    }

    public void setRECEIVE_USER_ID(String RECEIVE_USER_ID) {
        this.RECEIVE_USER_ID = RECEIVE_USER_ID;
    }

    public String getMEMBERS() {
        return MEMBERS;
    }

    public void setMEMBERS(String MEMBERS) {
        this.MEMBERS = MEMBERS;
    }

    public String getSHIFT() {
        return SHIFT;
    }

    public void setSHIFT(String SHIFT) {
        this.SHIFT = SHIFT;
    }

    public String getWEATHER() {
        return WEATHER;
    }

    public void setWEATHER(String WEATHER) {
        this.WEATHER = WEATHER;
    }

    public String getADD_TIME() {
        return ADD_TIME;
    }

    public void setADD_TIME(String ADD_TIME) {
        this.ADD_TIME = ADD_TIME;
    }

    public String getRECEIVE_USER_NAME() {
        return RECEIVE_USER_NAME;
    }

    public void setRECEIVE_USER_NAME(String RECEIVE_USER_NAME) {
        this.RECEIVE_USER_NAME = RECEIVE_USER_NAME;
    }

    /**
     * MY_ROWNUM is text, so sorting on it directly puts "10" before "2". Parse it to order rows
     * numerically.
     */
    public String getMY_ROWNUM() {
        return MY_ROWNUM;
    }

    public void setMY_ROWNUM(String MY_ROWNUM) {
        this.MY_ROWNUM = MY_ROWNUM;
    }

    /**
     * These fields are declared after the accessors that use them, which has no effect in Java.
     * Each stays null until set.
     */
    private String SHIFT;
    private String WEATHER;
    private String ADD_TIME;
    private String RECEIVE_USER_NAME;
    private String MY_ROWNUM;
}
