/*
 * Carries three text fields as one record through getters and setters; nothing is parsed, checked
 * or defaulted, so each field is null until set.
 */
package com.velrevio.sgj.oper.bean;

public class JiaoJieQxBean {

    private String SSWZ;
    private String GZNR;
    private String RESULT;

    public String getSSWZ() {
        return SSWZ;
    }

    public void setSSWZ(String SSWZ) {
        this.SSWZ = SSWZ;
    }

    public String getGZNR() {
        return GZNR;
    }

    public void setGZNR(String GZNR) {
        this.GZNR = GZNR;
    }

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }
}
