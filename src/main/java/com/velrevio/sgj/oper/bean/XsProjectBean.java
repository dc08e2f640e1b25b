/*
 * Holds one patrol form row: item, template and device ids, the device name, the item's content
 * and data type, two answer strings and a photo flag, with plain get/set pairs. The answer lives
 * in both text and cacheResult, and this class never copies one into the other, so code that edits
 * one must decide what happens to the other.
 */
package com.velrevio.sgj.oper.bean;

/**
 * One patrol item row of the form: the item, its device, the answer (text, cacheResult) and whether it has photos.
 */
public class XsProjectBean {

    private String item_id;
    private String model_id;
    private String resourceId;
    private String resourceName;
    private String content;
    /**
     * Kept as text and not interpreted here; form code decides from it how the answer is entered.
     */
    private String data_type;
    private String text;
    /**
     * Starts null, so a test for an answer must treat null as well as empty text as no answer.
     */
    private String cacheResult;
    /**
     * Defaults to false and is not derived from any photo data here; it has to be set whenever a
     * photo is added or removed.
     */
    private boolean hasPic;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCacheResult() {
        return cacheResult;
    }

    public void setCacheResult(String cacheResult) {
        this.cacheResult = cacheResult;
    }

    public boolean isHasPic() {
        return hasPic;
    }

    public void setHasPic(boolean hasPic) {
        this.hasPic = hasPic;
    }
}
