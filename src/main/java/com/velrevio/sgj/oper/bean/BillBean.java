/*
 * Holds a bill listing in two parts: one paginated page of bills in LIST_BILL and per-state counts
 * in LIST_COUNT. Both nested types are inner (non-static) classes, so each instance is tied to an
 * enclosing BillBean and cannot be created without one. Fields stay null or zero until set.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

public class BillBean {

    /**
     * Each field has the same name as its type; the name means the field in expressions and the
     * type in declarations.
     */
    private LIST_BILL LIST_BILL;
    private List<LIST_COUNT> LIST_COUNT;

    public void setLIST_COUNT(List<LIST_COUNT> LIST_COUNT) {
        this.LIST_COUNT = LIST_COUNT;
    }

    public List<LIST_COUNT> getLIST_COUNT() {
        return LIST_COUNT;
    }

    public void setLIST_BILL(LIST_BILL LIST_BILL) {
        this.LIST_BILL = LIST_BILL;
    }

    public LIST_BILL getLIST_BILL() {
        return LIST_BILL;
    }

    public class LIST_COUNT {

        /**
         * The count is kept as a String, so callers must parse it before doing arithmetic.
         */
        private String billcount;
        private String billstate;
        private String billstate_category;

        public String getBillstate_category() {
            return billstate_category;
        }

        public void setBillstate_category(String billstate_category) {
            this.billstate_category = billstate_category;
        }

        public void setBillcount(String billcount) {
            this.billcount = billcount;
        }

        public String getBillcount() {
            return billcount;
        }

        public void setBillstate(String billstate) {
            this.billstate = billstate;
        }

        public String getBillstate() {
            return billstate;
        }
    }

    public class LIST_BILL {

        /**
         * The four ints are stored independently and no method here relates them. For example,
         * totalRows 45 with pageSize 20 gives 3 pages only if the caller also sets totalPages to
         * 3.
         */
        private int curpage;
        private int totalPages;
        private int totalRows;
        private int pageSize;
        /**
         * The list is kept by reference, and stays null until set.
         */
        private List<Bill_list> bill_list;

        public void setCurpage(int curpage) {
            this.curpage = curpage;
        }

        public int getCurpage() {
            return curpage;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setBill_list(List<Bill_list> bill_list) {
            this.bill_list = bill_list;
        }

        public List<Bill_list> getBill_list() {
            return bill_list;
        }



    }
}
