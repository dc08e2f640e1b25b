package com.velrevio.sgj.oper.bean;

/**
 * A member of the user's team (rest/sgxm/get_teamuser), to whom an order can be assigned.
 */
public class TeamUserBean {
    private String user_name;
    private String user_id;
    private String dept_name;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }
}
