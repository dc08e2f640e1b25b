/*
 * Plain holder for seven yearly settlement figures, each stored as a String exactly as received,
 * so callers parse them before arithmetic and see null for any figure never set. The same seven
 * fields and accessors appear in SettlementBean, which adds station details and PV_LIST; the two
 * share no supertype, so moving data between them is a field-by-field copy.
 */
package com.velrevio.dnx.module_IECM.bean;

public class SettleYearBean{

    /**
     * Field names are upper-case with underscores and the accessors keep that spelling, e.g.
     * getGENER_QUANTITY_YEAR and setGENER_QUANTITY_YEAR.
     */
    private String GENER_QUANTITY_YEAR; // 年上网电量

    private String GRID_QUANTITY_YEAR;//年网供电量

    private String SUBSIDY_COST_YEAR;//年补贴电费

    private String GRID_COST_YEAR;//年网供电费

    private String SELFUSE_QUANTITY_YEAR;//年自用电量

    private String TOTAL_STATEMENT_COST_YEAR;//年综合结算费用

    private String SELFUSE_STATEMENT_COST_YEAR;//年自用结算电费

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
