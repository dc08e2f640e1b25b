/*
 * Carries a code, a name and two identifiers for one entry, plus a list of Sonlist children, all
 * set and read through plain accessors with no checks or derived values.
 */
package com.velrevio.sgj.oper.bean;

import java.util.List;

public class ShopBean {
    private String code;
    private String name;
    private String mId;
    private String resourceid;
    private List<Sonlist> sonlist;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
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

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Stores the caller's list reference as it is, so later changes made to that list show through
     * getSonlist.
     */
    public void setSonlist(List<Sonlist> sonlist) {
        this.sonlist = sonlist;
    }

    public List<Sonlist> getSonlist() {
        return sonlist;
    }
}
