/*
 * Holds one message record pushed to a logged-in mobile user, as plain string fields with a getter
 * and setter for each and no checks or conversion. Every value is kept as the raw string it was
 * set with, including the read state, the date and the work-order link, so any parsing or
 * validation is left to whoever reads it.
 */
package com.velrevio.sgj.oper.bean;

/**
 * 消息
 */

public class NewsBean {
    private String ID;                           //主键
    private String TS_USERID;                    //登录手机用户ID
    private String TS_USERCODE;                  //登录手机用户名
    private String TITLE;                        //消息标题
    private String DETAIL;                       //消息内容
    private String TS_TIME;                      //消息日期
    /**
     * The read state is a free-form string: no allowed values are enforced here, and it stays null
     * until it is set.
     */
    private String ISREAD;                       //状态
    private String BILL_ID;                       //工单id

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setTS_USERID(String TS_USERID) {
        this.TS_USERID = TS_USERID;
    }

    public String getTS_USERID() {
        return TS_USERID;
    }

    public void setTS_USERCODE(String TS_USERCODE) {
        this.TS_USERCODE = TS_USERCODE;
    }

    public String getTS_USERCODE() {
        return TS_USERCODE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setDETAIL(String DETAIL) {
        this.DETAIL = DETAIL;
    }

    public String getDETAIL() {
        return DETAIL;
    }

    public void setTS_TIME(String TS_TIME) {
        this.TS_TIME = TS_TIME;
    }

    public String getTS_TIME() {
        return TS_TIME;
    }

    public void setISREAD(String ISREAD) {
        this.ISREAD = ISREAD;
    }

    public String getISREAD() {
        return ISREAD;
    }

    public void setBILL_ID(String BILL_ID) {
        this.BILL_ID = BILL_ID;
    }

    public String getBILL_ID() {
        return BILL_ID;
    }
}
