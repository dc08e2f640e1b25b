package com.velrevio.sgj.oper.bean;

import java.util.List;

/**
 * One page of the work-order search (rest/sgxm/bill_page_msg): the page asked for, the number of
 * pages and the orders of the page.
 */
public class BillListBean {
    private int curpage;
    private int totalPages;
    private List<Bill_list> bill_list;

    public int getCurpage() {
        return curpage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<Bill_list> getBill_list() {
        return bill_list;
    }
}
