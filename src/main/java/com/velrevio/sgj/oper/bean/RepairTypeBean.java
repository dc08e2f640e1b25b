/*
 * Holds five string values for one record, each set and read through a plain setter and getter
 * pair. Nothing is parsed, checked or derived, so a field stays null until its setter runs.
 */
package com.velrevio.sgj.oper.bean;

public class RepairTypeBean {
    private String ID;
    private String SBCODE;
    private String SBNAME;
    /**
     * REPLACE_TIME and REPLACE_ALL_TIME are kept as text like the other fields, so a caller that
     * wants a number or a time must parse the value itself.
     */
    private String REPLACE_TIME;
    private String REPLACE_ALL_TIME;

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setSBCODE(String SBCODE) {
        this.SBCODE = SBCODE;
    }

    public String getSBCODE() {
        return SBCODE;
    }

    public void setSBNAME(String SBNAME) {
        this.SBNAME = SBNAME;
    }

    public String getSBNAME() {
        return SBNAME;
    }

    public void setREPLACE_TIME(String REPLACE_TIME) {
        this.REPLACE_TIME = REPLACE_TIME;
    }

    public String getREPLACE_TIME() {
        return REPLACE_TIME;
    }

    public void setREPLACE_ALL_TIME(String REPLACE_ALL_TIME) {
        this.REPLACE_ALL_TIME = REPLACE_ALL_TIME;
    }

    public String getREPLACE_ALL_TIME() {
        return REPLACE_ALL_TIME;
    }
}
