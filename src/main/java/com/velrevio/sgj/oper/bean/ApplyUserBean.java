/*
 * Holds one colleague offered for a swap on a given day, with that person's state and the shift's
 * id and display name, all as strings.
 */
package com.velrevio.sgj.oper.bean;

/**
 * A colleague offered for a shift swap on a day: user, state and shift.
 */
public class ApplyUserBean {
    private String user_id;
    private String state;
    /**
     * Shift id and name are set separately, so nothing here keeps them consistent with each other.
     */
    private String shift_id;
    private String shift_name;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getShift_name() {
        return shift_name;
    }

    public void setShift_name(String shift_name) {
        this.shift_name = shift_name;
    }

}
