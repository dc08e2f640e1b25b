/*
 * Holds one answered patrol item: which item and resource it concerns, plus a value and a text,
 * all kept as strings.
 */
package com.velrevio.sgj.oper.bean;

/**
 * One answered patrol item of a CommitItemBean.
 */
public class Data {

    private String item_id;
    private String resourceId;
    /**
     * Value and text are independent fields; setting one does not fill the other.
     */
    private String value;
    private String text;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
