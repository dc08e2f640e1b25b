/*
 * Holds one company in the alarm filters: its id, its display name and the list of stations under
 * it.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

/**
 * A company of the alarm filters with its stations.
 */
public class AlarmComBean {
    private String id;
    private String companyName;
    /**
     * Null until setStaList is called; the list is stored as given, by reference, not copied.
     */
    private List<AlarmStaBean> staList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public List<AlarmStaBean> getStaList() {
        return staList;
    }

    public void setStaList(List<AlarmStaBean> staList) {
        this.staList = staList;
    }
}
