package com.velrevio.dnx.module_IECM.bean;

/**
 * What the energy module's login answers: the account and the user's id.
 */
public class LoginInfoBean {
    private String usercode;
    private String user_id;

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
