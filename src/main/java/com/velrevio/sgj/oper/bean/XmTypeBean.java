/*
 * Holds an id, a type code and a display name, plus a boolean selection flag that starts as false.
 */
package com.velrevio.sgj.oper.bean;

public class XmTypeBean {

    private String id;
    private String xm_type;
    private String type_name;
    private boolean isChoose;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXm_type() {
        return xm_type;
    }

    public void setXm_type(String xm_type) {
        this.xm_type = xm_type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    /**
     * Under JavaBeans naming, the isChoose and setChoose pair exposes a property called choose,
     * not isChoose. This matters to tools that map properties by name.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
