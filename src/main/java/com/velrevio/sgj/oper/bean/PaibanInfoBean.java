/*
 * Plain holder for one schedule cell to send: user id, state and shift id, all text with get/set
 * pairs and no validation, so null or empty values pass through unchanged.
 */
package com.velrevio.sgj.oper.bean;

/**
 * One schedule cell as sent to create_schedule: user, state and shift.
 */
public class PaibanInfoBean {
    private String userid;
    private String state;
    private String shift_id;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getShift_id() {
        return shift_id;
    }

    public void setShift_id(String shift_id) {
        this.shift_id = shift_id;
    }

}
