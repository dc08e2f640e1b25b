/*
 * Carries one set of text values keyed by YEAR and MOTH, with GENER, GRID, SUBSIDY and SELFUSE
 * quantity, price and cost fields, exposed only through plain setters and getters that do no
 * conversion.
 */
package com.velrevio.dnx.module_IECM.bean;

/**
 * No constructor is declared, so all 13 fields start null and each getter returns null until its
 * setter runs.
 */
public class PV_LIST {
    private String ID;
    private String YEAR;
    private String MOTH;
    private String GENER_QUANTITY;
    private String GRID_QUANTITY;
    /**
     * Prices and costs are plain strings. Nothing here computes a cost from quantity times price
     * or checks TOTAL_STATEMENT_COST against its parts, so GRID_QUANTITY "100" and GRID_PRICE
     * "0.4" leave GRID_COST as whatever was set.
     */
    private String SUBSIDY_PRICE;
    private String GRID_PRICE;
    private String SUBSIDY_COST;
    private String GRID_COST;
    private String TOTAL_STATEMENT_COST;
    private String SELFUSE_QUANTITY;
    private String SELFUSE_PRICE;
    private String SELFUSE_STATEMENT_COST;

    public void setID(String value) {
        this.ID = value;
    }

    /**
     * Each accessor suffix starts with two uppercase letters, so JavaBeans introspection keeps
     * names such as ID and GENER_QUANTITY unchanged as property names, matching the fields.
     */
    public String getID() {
        return this.ID;
    }

    public void setYEAR(String value) {
        this.YEAR = value;
    }

    public String getYEAR() {
        return this.YEAR;
    }

    public void setMOTH(String value) {
        this.MOTH = value;
    }

    public String getMOTH() {
        return this.MOTH;
    }

    public void setGENER_QUANTITY(String value) {
        this.GENER_QUANTITY = value;
    }

    public String getGENER_QUANTITY() {
        return this.GENER_QUANTITY;
    }

    public void setGRID_QUANTITY(String value) {
        this.GRID_QUANTITY = value;
    }

    public String getGRID_QUANTITY() {
        return this.GRID_QUANTITY;
    }

    public void setSUBSIDY_PRICE(String value) {
        this.SUBSIDY_PRICE = value;
    }

    public String getSUBSIDY_PRICE() {
        return this.SUBSIDY_PRICE;
    }

    public void setGRID_PRICE(String value) {
        this.GRID_PRICE = value;
    }

    public String getGRID_PRICE() {
        return this.GRID_PRICE;
    }

    public void setSUBSIDY_COST(String value) {
        this.SUBSIDY_COST = value;
    }

    public String getSUBSIDY_COST() {
        return this.SUBSIDY_COST;
    }

    public void setGRID_COST(String value) {
        this.GRID_COST = value;
    }

    public String getGRID_COST() {
        return this.GRID_COST;
    }

    public void setTOTAL_STATEMENT_COST(String value) {
        this.TOTAL_STATEMENT_COST = value;
    }

    public String getTOTAL_STATEMENT_COST() {
        return this.TOTAL_STATEMENT_COST;
    }

    public void setSELFUSE_QUANTITY(String value) {
        this.SELFUSE_QUANTITY = value;
    }

    public String getSELFUSE_QUANTITY() {
        return this.SELFUSE_QUANTITY;
    }

    public void setSELFUSE_PRICE(String value) {
        this.SELFUSE_PRICE = value;
    }

    public String getSELFUSE_PRICE() {
        return this.SELFUSE_PRICE;
    }

    /**
     * Like every setter in this class, it replaces the value outright; null clears it.
     */
    public void setSELFUSE_STATEMENT_COST(String value) {
        this.SELFUSE_STATEMENT_COST = value;
    }

    public String getSELFUSE_STATEMENT_COST() {
        return this.SELFUSE_STATEMENT_COST;
    }
}
