/*
 * Describes one station's yearly settlement: id, name, note and discount strings, a list of
 * PV_LIST entries, and the seven yearly quantity and cost figures also found in SettleYearBean.
 * Every value is kept as a String, so the discount and figures must be parsed before any
 * calculation, and anything not set reads as null. The list passed to setPV_LIST is stored by
 * reference, so later changes to it show through getPV_LIST.
 */
package com.velrevio.dnx.module_IECM.bean;

import java.util.List;

public class SettlementBean {
    private String ID; //站点id

    private String NAME; //站点名字

    private String NOTE; //备注

    private String DISCOUNT; //年电费折扣

    /**
     * The field and its element type share the name PV_LIST; the simple name here resolves to the
     * PV_LIST class in this package.
     */
    private List<PV_LIST> PV_LIST;

    /**
     * These seven fields duplicate SettleYearBean one for one, with identical accessor names.
     */
    private String GENER_QUANTITY_YEAR; // 年上网电量

    private String GRID_QUANTITY_YEAR;//年网供电量

    private String SUBSIDY_COST_YEAR;//年补贴电费

    private String GRID_COST_YEAR;//年网供电费

    private String SELFUSE_QUANTITY_YEAR;//年自用电量

    private String TOTAL_STATEMENT_COST_YEAR;//年综合结算费用

    private String SELFUSE_STATEMENT_COST_YEAR;//年自用结算电费

    public void setID(String ID){
        this.ID = ID;
    }
    public String getID(){
        return this.ID;
    }
    public void setNAME(String NAME){
        this.NAME = NAME;
    }
    public String getNAME(){
        return this.NAME;
    }
    public void setNOTE(String NOTE){
        this.NOTE = NOTE;
    }
    public String getNOTE(){
        return this.NOTE;
    }
    public void setDISCOUNT(String DISCOUNT){
        this.DISCOUNT = DISCOUNT;
    }
    public String getDISCOUNT(){
        return this.DISCOUNT;
    }
    /**
     * The fully qualified type names the same PV_LIST class as the field, written out in full
     * while the parameter also bears that name.
     */
    public void setPV_LIST(List<com.velrevio.dnx.module_IECM.bean.PV_LIST> PV_LIST) {
        this.PV_LIST = PV_LIST;
    }
    public List<com.velrevio.dnx.module_IECM.bean.PV_LIST> getPV_LIST() {
        return this.PV_LIST;
    }

    public String getGENER_QUANTITY_YEAR() {
        return GENER_QUANTITY_YEAR;
    }

    public void setGENER_QUANTITY_YEAR(String GENER_QUANTITY_YEAR) {
        this.GENER_QUANTITY_YEAR = GENER_QUANTITY_YEAR;
    }

    public String getGRID_QUANTITY_YEAR() {
        return GRID_QUANTITY_YEAR;
    }

    public void setGRID_QUANTITY_YEAR(String GRID_QUANTITY_YEAR) {
        this.GRID_QUANTITY_YEAR = GRID_QUANTITY_YEAR;
    }

    public String getSUBSIDY_COST_YEAR() {
        return SUBSIDY_COST_YEAR;
    }

    public void setSUBSIDY_COST_YEAR(String SUBSIDY_COST_YEAR) {
        this.SUBSIDY_COST_YEAR = SUBSIDY_COST_YEAR;
    }

    public String getGRID_COST_YEAR() {
        return GRID_COST_YEAR;
    }

    public void setGRID_COST_YEAR(String GRID_COST_YEAR) {
        this.GRID_COST_YEAR = GRID_COST_YEAR;
    }

    public String getSELFUSE_QUANTITY_YEAR() {
        return SELFUSE_QUANTITY_YEAR;
    }

    public void setSELFUSE_QUANTITY_YEAR(String SELFUSE_QUANTITY_YEAR) {
        this.SELFUSE_QUANTITY_YEAR = SELFUSE_QUANTITY_YEAR;
    }

    public String getTOTAL_STATEMENT_COST_YEAR() {
        return TOTAL_STATEMENT_COST_YEAR;
    }

    public void setTOTAL_STATEMENT_COST_YEAR(String TOTAL_STATEMENT_COST_YEAR) {
        this.TOTAL_STATEMENT_COST_YEAR = TOTAL_STATEMENT_COST_YEAR;
    }

    public String getSELFUSE_STATEMENT_COST_YEAR() {
        return SELFUSE_STATEMENT_COST_YEAR;
    }

    public void setSELFUSE_STATEMENT_COST_YEAR(String SELFUSE_STATEMENT_COST_YEAR) {
        this.SELFUSE_STATEMENT_COST_YEAR = SELFUSE_STATEMENT_COST_YEAR;
    }
}
