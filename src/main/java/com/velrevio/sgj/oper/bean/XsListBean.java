/*
 * Holds one device of a bill: its id, name and template id, a scan flag, and the id and name of
 * whoever scanned it, all strings with plain get/set pairs.
 */
package com.velrevio.sgj.oper.bean;

/**
 * A device of a patrol bill: its template and whether it was scanned (is_sweep_code 0/1), and by whom.
 */
public class XsListBean {

    private String resource_id;
    private String resource_name;
    private String model_id;
    /**
     * The flag is a String, so tests must compare text, e.g. "1".equals(getIs_sweep_code()), which
     * also stays false on null instead of throwing.
     */
    private String is_sweep_code;
    /**
     * These upper-case names differ in style from the fields above; anything that maps this bean
     * by field name needs exactly these spellings.
     */
    private String USER_ID;
    private String USER_NAME;

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getIs_sweep_code() {
        return is_sweep_code;
    }

    public void setIs_sweep_code(String is_sweep_code) {
        this.is_sweep_code = is_sweep_code;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }
}
