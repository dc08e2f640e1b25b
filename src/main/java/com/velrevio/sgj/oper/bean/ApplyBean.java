package com.velrevio.sgj.oper.bean;

import java.util.List;

/**
 * A day of a shift-swap request with the colleagues on duty that day.
 */
public class ApplyBean {
    private String time;
    private List<ApplyUserBean> userList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ApplyUserBean> getUserList() {
        return userList;
    }

    public void setUserList(List<ApplyUserBean> userList) {
        this.userList = userList;
    }

}
