/*
 * Bundles one patrol upload: the bill it belongs to, the check flag, the sender's id and code, and
 * the list of answered items, each a Data.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

/**
 * One upload of patrol answers (xsjson): the bill, whether it was checked, who sends it and the answers.
 */
public class CommitItemBean {

    private String xs_bill_id;
    /**
     * A string, not a boolean, so whatever text is set here is what the upload carries.
     */
    private String ischeck;
    private String userid;
    private String usercode;
    /**
     * Null until setData is called; the list is held by reference, so later changes to it show
     * here.
     */
    private List<Data> data;

    public String getXs_bill_id() {
        return xs_bill_id;
    }

    public void setXs_bill_id(String xs_bill_id) {
        this.xs_bill_id = xs_bill_id;
    }

    public String getIscheck() {
        return ischeck;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }
}
