/*
 * Flat record for one tour point: its id, bill id, device id and name, point name, order,
 * begin/end sign and item id, plus the answer value, text and picture flag. Every field is a
 * String with a get/set pair, stored as given with no checks.
 */
package com.velrevio.sgj.oper.bean;

/**
 * A guard-tour point of a round and, once scanned, its answer (VALUE, TEXT) and whether it has pictures.
 */
public class XunValueBean {

    private String ID;
    private String BILL_ID;
    private String RESOURCE_ID;
    private String RESOURCE_NAME;
    private String PATROL_NAME;
    /**
     * Text, so sorting points by it as strings puts "10" before "2"; parse it to an int first when
     * order matters.
     */
    private String PATROL_ORD;
    private String BEGIN_END_SIGN;
    private String ITEM_ID;
    /**
     * VALUE and TEXT stay null until set, so display code must handle null for an unanswered
     * point.
     */
    private String VALUE;
    private String TEXT;
    /**
     * A String flag, not a boolean: compare its text, and treat null as unset.
     */
    private String IsHavePic;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBILL_ID() {
        return BILL_ID;
    }

    public void setBILL_ID(String BILL_ID) {
        this.BILL_ID = BILL_ID;
    }

    public String getRESOURCE_ID() {
        return RESOURCE_ID;
    }

    public void setRESOURCE_ID(String RESOURCE_ID) {
        this.RESOURCE_ID = RESOURCE_ID;
    }

    public String getRESOURCE_NAME() {
        return RESOURCE_NAME;
    }

    public void setRESOURCE_NAME(String RESOURCE_NAME) {
        this.RESOURCE_NAME = RESOURCE_NAME;
    }

    public String getPATROL_NAME() {
        return PATROL_NAME;
    }

    public void setPATROL_NAME(String PATROL_NAME) {
        this.PATROL_NAME = PATROL_NAME;
    }

    public String getPATROL_ORD() {
        return PATROL_ORD;
    }

    public void setPATROL_ORD(String PATROL_ORD) {
        this.PATROL_ORD = PATROL_ORD;
    }

    public String getBEGIN_END_SIGN() {
        return BEGIN_END_SIGN;
    }

    public void setBEGIN_END_SIGN(String BEGIN_END_SIGN) {
        this.BEGIN_END_SIGN = BEGIN_END_SIGN;
    }

    public String getITEM_ID() {
        return ITEM_ID;
    }

    public void setITEM_ID(String ITEM_ID) {
        this.ITEM_ID = ITEM_ID;
    }

    public String getVALUE() {
        return VALUE;
    }

    public void setVALUE(String VALUE) {
        this.VALUE = VALUE;
    }

    public String getTEXT() {
        return TEXT;
    }

    public void setTEXT(String TEXT) {
        this.TEXT = TEXT;
    }

    public String getIsHavePic() {
        return IsHavePic;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field.
     */
    public void setIsHavePic(String IsHavePic) {
        this.IsHavePic = IsHavePic;
    }
}
