/*
 * Holds a model header with MODEL_ID, MODEL, DEV_TYPE, VERSION and VOL_LEVEL, together with a list
 * of List_xs_item entries, each carrying an item id, a MODEL_ID, content and a data type. Values
 * are set and read only through accessors, and the list stays null until setList_xs_item runs.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

public class ModelAllBean {

    private String MODEL_ID;
    private String MODEL;
    private String DEV_TYPE;
    private String VERSION;
    private String VOL_LEVEL;
    /**
     * The setter stores the caller's list itself and the getter returns it, so both share one list
     * object.
     */
    private List<List_xs_item> list_xs_item;

    public void setMODEL_ID(String MODEL_ID) {
        this.MODEL_ID = MODEL_ID;
    }

    public String getMODEL_ID() {
        return MODEL_ID;
    }

    public void setDEV_TYPE(String DEV_TYPE) {
        this.DEV_TYPE = DEV_TYPE;
    }

    public String getDEV_TYPE() {
        return DEV_TYPE;
    }

    public void setVOL_LEVEL(String VOL_LEVEL) {
        this.VOL_LEVEL = VOL_LEVEL;
    }

    public String getVOL_LEVEL() {
        return VOL_LEVEL;
    }

    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }

    public String getMODEL() {
        return MODEL;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setList_xs_item(List<List_xs_item> list_xs_item) {
        this.list_xs_item = list_xs_item;
    }

    public List<List_xs_item> getList_xs_item() {
        return list_xs_item;
    }

    /**
     * This is a non-static inner class, so each List_xs_item needs an enclosing ModelAllBean;
     * outside code must write outer.new List_xs_item().
     */
    public class List_xs_item {

        private String ITEM_ID;
        /**
         * Set on its own; nothing here copies it from, or checks it against, the enclosing bean's
         * MODEL_ID.
         */
        private String MODEL_ID;
        private String CONTENT;
        private String DATA_TYPE;

        public void setITEM_ID(String ITEM_ID) {
            this.ITEM_ID = ITEM_ID;
        }

        public String getITEM_ID() {
            return ITEM_ID;
        }

        public void setMODEL_ID(String MODEL_ID) {
            this.MODEL_ID = MODEL_ID;
        }

        public String getMODEL_ID() {
            return MODEL_ID;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setDATA_TYPE(String DATA_TYPE) {
            this.DATA_TYPE = DATA_TYPE;
        }

        public String getDATA_TYPE() {
            return DATA_TYPE;
        }
    }
}
