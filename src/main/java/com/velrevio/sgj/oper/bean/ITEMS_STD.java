/*
 * Holds one record of String fields: groupName, value and TEXT alongside ID, ITEMSID, STDCODE,
 * CONTENT and DATA_TYPE. Each is stored and returned as given with no conversion.
 */
package com.velrevio.sgj.oper.bean;

public class ITEMS_STD {
    private String groupName;
    /**
     * value and TEXT are separate fields, and setting one leaves the other unchanged. A caller
     * that treats them as a pair must set both.
     */
    private String value;
    private String TEXT;

    public String getTEXT() {
        return TEXT;
    }

    public void setTEXT(String TEXT) {
        this.TEXT = TEXT;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    private String ID;
    public void setID(String ID){
        this.ID = ID;
    }
    public String getID(){
        return this.ID;
    }
    private String ITEMSID;
    public void setITEMSID(String ITEMSID){
        this.ITEMSID = ITEMSID;
    }
    public String getITEMSID(){
        return this.ITEMSID;
    }
    private String STDCODE;
    public void setSTDCODE(String STDCODE){
        this.STDCODE = STDCODE;
    }
    public String getSTDCODE(){
        return this.STDCODE;
    }
    private String CONTENT;
    public void setCONTENT(String CONTENT){
        this.CONTENT = CONTENT;
    }
    public String getCONTENT(){
        return this.CONTENT;
    }
    /**
     * DATA_TYPE is free text, and nothing here checks that CONTENT or value matches the type it
     * names.
     */
    private String DATA_TYPE;
    public void setDATA_TYPE(String DATA_TYPE){
        this.DATA_TYPE = DATA_TYPE;
    }
    public String getDATA_TYPE(){
        return this.DATA_TYPE;
    }
}
