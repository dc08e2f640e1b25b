package com.velrevio.sgj.oper.bean;

import java.util.List;

/**
 * A page of unattended patrol records grouped by day: {totalPages, curpage, sweep_list[]} (the msg of the answer).
 */
public class RecordBean {

    private int totalPages;
    private int curpage;
    private List<Sweep_list> sweep_list;

    public int getTotalPages() {
        return totalPages;
    }

    public int getCurpage() {
        return curpage;
    }

    public List<Sweep_list> getSweep_list() {
        return sweep_list;
    }
}
