/*
 * Holds a bill type name and three counts keyed by status 0, 1 and 2, set and read only through
 * plain getters and setters.
 */
package com.velrevio.sgj.oper.bean;

public class JiaoJieGzpBean {

    private String BILL_TYPE_NAME;
    /**
     * The counts are Strings, so a caller must parse them before any arithmetic, and each stays
     * null until its setter runs.
     */
    private String COUNT_STATUS_0;
    private String COUNT_STATUS_1;
    private String COUNT_STATUS_2;

    public String getBILL_TYPE_NAME() {
        return BILL_TYPE_NAME;
    }

    public void setBILL_TYPE_NAME(String BILL_TYPE_NAME) {
        this.BILL_TYPE_NAME = BILL_TYPE_NAME;
    }

    public String getCOUNT_STATUS_0() {
        return COUNT_STATUS_0;
    }

    public void setCOUNT_STATUS_0(String COUNT_STATUS_0) {
        this.COUNT_STATUS_0 = COUNT_STATUS_0;
    }

    public String getCOUNT_STATUS_1() {
        return COUNT_STATUS_1;
    }

    public void setCOUNT_STATUS_1(String COUNT_STATUS_1) {
        this.COUNT_STATUS_1 = COUNT_STATUS_1;
    }

    public String getCOUNT_STATUS_2() {
        return COUNT_STATUS_2;
    }

    public void setCOUNT_STATUS_2(String COUNT_STATUS_2) {
        this.COUNT_STATUS_2 = COUNT_STATUS_2;
    }
}
