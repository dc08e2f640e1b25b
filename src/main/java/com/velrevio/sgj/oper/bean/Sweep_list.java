/*
 * Pairs a string selday with a list of List_patrol entries; the setter keeps the given list
 * reference rather than a copy, so outside edits to that list show here.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

public class Sweep_list {

    private String selday;
    private List<List_patrol> list_patrol;

    public void setSelday(String selday) {
        this.selday = selday;
    }

    public String getSelday() {
        return selday;
    }

    public void setList_patrol(List<List_patrol> list_patrol) {
        this.list_patrol = list_patrol;
    }

    public List<List_patrol> getList_patrol() {
        return list_patrol;
    }

   }
