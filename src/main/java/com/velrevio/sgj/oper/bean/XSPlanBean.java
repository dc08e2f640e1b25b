/*
 * Read-only shape of a paged task answer: an int code and a nested Msg with page numbers and a
 * list of Xs_list. No setter or constructor assigns any field, so values arrive only from whatever
 * fills the object from outside.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

/**
 * A page of patrol (or cleaning/maintenance) tasks: {code, msg{totalPages, curpage, xs_list[]}}.
 */
public class XSPlanBean {

    private int code;
    private Msg msg;

    public int getCode() {
        return code;
    }

    public Msg getMsg() {
        return msg;
    }

    public static class Msg {
        /**
         * Both page numbers default to 0 when not filled, so a missing value reads as page 0 of 0.
         */
        private int totalPages;
        private int curpage;
        private List<Xs_list> xs_list;

        public int getTotalPages() {
            return totalPages;
        }

        public int getCurpage() {
            return curpage;
        }

        public List<Xs_list> getXs_list() {
            return xs_list;
        }
    }
}
