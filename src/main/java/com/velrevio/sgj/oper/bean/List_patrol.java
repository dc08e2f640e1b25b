/*
 * Holds one station's patrol summary for a day as plain get/set pairs: the station's id and name,
 * a count kept as text, and a nested list of List_xs entries; every setter stores the value as
 * given, with no checks.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

/**
 * One station of a day in the sweep records: how many patrols it had and their list.
 */
public class List_patrol {

    private String resourceid;
    private String resourcename;
    /**
     * The count stays a String, so anything that adds or compares counts must parse it first and
     * handle null or non-numeric text itself.
     */
    private String docount;
    /**
     * The setter keeps the caller's list reference and the getter hands the same list back, so
     * changes made through either show up here.
     */
    private List<List_xs> list_xs;

    public String getResourceid() {
        return resourceid;
    }

    public void setResourceid(String resourceid) {
        this.resourceid = resourceid;
    }

    public String getResourcename() {
        return resourcename;
    }

    public void setResourcename(String resourcename) {
        this.resourcename = resourcename;
    }

    public String getDocount() {
        return docount;
    }

    public void setDocount(String docount) {
        this.docount = docount;
    }

    public List<List_xs> getList_xs() {
        return list_xs;
    }

    public void setList_xs(List<List_xs> list_xs) {
        this.list_xs = list_xs;
    }
}
