/*
 * Holds four string identifiers and a name for one child entry, the element type of ShopBean's
 * sonlist; each accessor only stores or returns its field.
 */
package com.velrevio.sgj.oper.bean;

public class Sonlist {
    /**
     * No constructor assigns these fields, so each reads back as null until its setter is called,
     * and no setter rejects null or empty input.
     */
    private String resourceid;
    private String name;
    private String resource_type_id;
    private String companyid;
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setResourceid(String resourceid) {
        this.resourceid = resourceid;
    }

    public String getResourceid() {
        return resourceid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setResource_type_id(String resource_type_id) {
        this.resource_type_id = resource_type_id;
    }

    public String getResource_type_id() {
        return resource_type_id;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getCompanyid() {
        return companyid;
    }
}
