/*
 * Holds one flat row that joins the model fields MODEL_ID, DEV_TYPE and VERSION with the item
 * fields ITEM_ID, CONTENT and DATA_TYPE, the same names ModelAllBean splits between its header and
 * List_xs_item. All six are Strings, null until set, with no logic beyond the accessors.
 */
package com.velrevio.sgj.oper.bean;

public class ModelListBean {

    private String MODEL_ID;
    private String DEV_TYPE;
    private String VERSION;
    private String ITEM_ID;
    private String CONTENT;
    private String DATA_TYPE;

    public String getMODEL_ID() {
        return MODEL_ID;
    }

    public void setMODEL_ID(String MODEL_ID) {
        this.MODEL_ID = MODEL_ID;
    }

    public String getDEV_TYPE() {
        return DEV_TYPE;
    }

    public void setDEV_TYPE(String DEV_TYPE) {
        this.DEV_TYPE = DEV_TYPE;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public String getITEM_ID() {
        return ITEM_ID;
    }

    public void setITEM_ID(String ITEM_ID) {
        this.ITEM_ID = ITEM_ID;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getDATA_TYPE() {
        return DATA_TYPE;
    }

    public void setDATA_TYPE(String DATA_TYPE) {
        this.DATA_TYPE = DATA_TYPE;
    }
}
