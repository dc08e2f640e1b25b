/*
 * Holds four String fields, dev_id, name, is_bindrfid and rfid_code, each stored and returned
 * directly with no checks.
 */
package com.velrevio.sgj.oper.bean;

public class DevBean {

    private String dev_id;
    private String name;
    /**
     * is_bindrfid is text rather than a boolean, and nothing keeps it consistent with rfid_code. A
     * record can therefore show a binding value while rfid_code is still null.
     */
    private String is_bindrfid;
    private String rfid_code;

    public String getRfid_code() {
        return rfid_code;
    }

    public void setRfid_code(String rfid_code) {
        this.rfid_code = rfid_code;
    }

    public String getIs_bindrfid() {
        return is_bindrfid;
    }

    public void setIs_bindrfid(String is_bindrfid) {
        this.is_bindrfid = is_bindrfid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }
}
