/*
 * Groups string figures, four lists of Float values and a second totaldd field named totalddNew,
 * all stored and returned as given through getters and setters. The two totaldd fields are
 * independent: setting one never changes the other.
 */
package com.velrevio.dnx.module_IECM.bean;

import java.util.List;

public class HuanBaoDataBean {

    private String carbon;
    private String coal;
    private String totaldd;
    private String grid;
    private String cap;
    /**
     * The list fields start null, and each setter keeps the caller's list reference rather than a
     * copy, so later edits to that list show through the getter and edits through the getter reach
     * the caller's list.
     */
    private List<Float> f1;
    private List<Float> f2;
    private List<Float> f3;
    private List<Float> f4;
    /**
     * Upper-case fields are reached through getters named with the same capitals, such as
     * getINVESTMENT, so code calling them must use those exact spellings.
     */
    private String INVESTMENT;
    private String COST_TOTAL;
    private String INVESTMENT_RATE;

    private String totalddNew;

    public String getTotalddNew() {
        return totalddNew;
    }

    public void setTotalddNew(String totalddNew) {
        this.totalddNew = totalddNew;
    }

    /**
     * Lists may hold null elements as well as be null themselves, since nothing checks them on the
     * way in.
     */
    public List<Float> getF3() {
        return f3;
    }

    public void setF3(List<Float> f3) {
        this.f3 = f3;
    }

    public List<Float> getF4() {
        return f4;
    }

    public void setF4(List<Float> f4) {
        this.f4 = f4;
    }

    public String getCarbon() {
        return carbon;
    }

    public void setCarbon(String carbon) {
        this.carbon = carbon;
    }

    public String getCoal() {
        return coal;
    }

    public void setCoal(String coal) {
        this.coal = coal;
    }

    public String getTotaldd() {
        return totaldd;
    }

    public void setTotaldd(String totaldd) {
        this.totaldd = totaldd;
    }

    public String getGrid() {
        return grid;
    }

    public void setGrid(String grid) {
        this.grid = grid;
    }

    public String getCap() {
        return cap;
    }

    public void setCap(String cap) {
        this.cap = cap;
    }

    public List<Float> getF1() {
        return f1;
    }

    public void setF1(List<Float> f1) {
        this.f1 = f1;
    }

    public List<Float> getF2() {
        return f2;
    }

    public void setF2(List<Float> f2) {
        this.f2 = f2;
    }

    public String getINVESTMENT() {
        return INVESTMENT;
    }

    public void setINVESTMENT(String INVESTMENT) {
        this.INVESTMENT = INVESTMENT;
    }

    public String getCOST_TOTAL() {
        return COST_TOTAL;
    }

    public void setCOST_TOTAL(String COST_TOTAL) {
        this.COST_TOTAL = COST_TOTAL;
    }

    public String getINVESTMENT_RATE() {
        return INVESTMENT_RATE;
    }

    public void setINVESTMENT_RATE(String INVESTMENT_RATE) {
        this.INVESTMENT_RATE = INVESTMENT_RATE;
    }


}
