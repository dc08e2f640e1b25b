/*
 * Pairs a device's id and name with the id and version of its patrol template, all strings, stored
 * as given with no checks.
 */
package com.velrevio.sgj.oper.bean;

/**
 * The patrol template (model id and version) of one device.
 */
public class XsItemBean {

    private String resource_id;
    private String resource_name;
    private String model_id;
    /**
     * The version is text, so comparing two versions as strings puts "10" before "9"; parse them
     * first when order matters.
     */
    private String model_version;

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

    public String getModel_version() {
        return model_version;
    }

    public void setModel_version(String model_version) {
        this.model_version = model_version;
    }
}
