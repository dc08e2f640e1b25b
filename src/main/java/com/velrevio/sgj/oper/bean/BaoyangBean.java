/*
 * Plain holder for an item with an ID, a name and a code, plus a list of ITEMS_STD entries. The
 * setter stores the given list reference as is and the getter returns that same list, so changes
 * made through either are shared.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

public class BaoyangBean {

    private String ID;
    private String NAME;
    private String CODE;
    /**
     * The field shares its name with its element type: in expressions ITEMS_STD means this field,
     * and in type positions it means the type.
     */
    private List<ITEMS_STD> ITEMS_STD;

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getNAME() {
        return NAME;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getCODE() {
        return CODE;
    }

    public void setITEMS_STD(List<ITEMS_STD> ITEMS_STD) {
        this.ITEMS_STD = ITEMS_STD;
    }

    public List<ITEMS_STD> getITEMS_STD() {
        return ITEMS_STD;
    }
}
