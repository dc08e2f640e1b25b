/*
 * Login form with two text fields, read and written through plain accessors.
 */
package com.velrevio.dnx.module_IECM.bean;

/**
 * The energy module's login form: account and (MD5) password.
 */
public class User {
    private String usercode;
    /**
     * Holds the password exactly as the caller sets it; nothing in this class hashes or checks it.
     */
    private String password;

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
