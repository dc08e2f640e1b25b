/*
 * Holds seven string values for one entry, with a plain setter and getter for each field and no
 * checks or derived values, so unset fields read back as null.
 */
package com.velrevio.sgj.oper.bean;

public class XunBean {

    private String BILL_ID;
    private String ID;
    private String RESOURCE_ID;
    private String RESOURCE_NAME;
    private String PATROL_NAME;
    /**
     * PATROL_ORD is text, so ordering entries by it as strings puts "10" before "2"; parse it to a
     * number first when sorting.
     */
    private String PATROL_ORD;
    /**
     * BEGIN_END_SIGN accepts any string, because no set of allowed values is enforced here.
     */
    private String BEGIN_END_SIGN;

    public void setBILL_ID(String BILL_ID) {
        this.BILL_ID = BILL_ID;
    }

    public String getBILL_ID() {
        return BILL_ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setRESOURCE_ID(String RESOURCE_ID) {
        this.RESOURCE_ID = RESOURCE_ID;
    }

    public String getRESOURCE_ID() {
        return RESOURCE_ID;
    }

    public void setRESOURCE_NAME(String RESOURCE_NAME) {
        this.RESOURCE_NAME = RESOURCE_NAME;
    }

    public String getRESOURCE_NAME() {
        return RESOURCE_NAME;
    }

    public void setPATROL_NAME(String PATROL_NAME) {
        this.PATROL_NAME = PATROL_NAME;
    }

    public String getPATROL_NAME() {
        return PATROL_NAME;
    }

    public void setPATROL_ORD(String PATROL_ORD) {
        this.PATROL_ORD = PATROL_ORD;
    }

    public String getPATROL_ORD() {
        return PATROL_ORD;
    }

    public void setBEGIN_END_SIGN(String BEGIN_END_SIGN) {
        this.BEGIN_END_SIGN = BEGIN_END_SIGN;
    }

    public String getBEGIN_END_SIGN() {
        return BEGIN_END_SIGN;
    }
}
