/*
 * Groups two raw image byte arrays with the item id and device id they belong to, through plain
 * get/set pairs.
 */
package com.velrevio.sgj.oper.bean;

/**
 * The two photos (b1, b2) taken for one item of one device.
 */
public class PhotoBean {

    private String itemId;
    private String resourceId;
    /**
     * The arrays are stored and returned by reference, not copied, so editing a returned array
     * changes the bean's photo; each stays null until set.
     */
    private byte[] b1;
    private byte[] b2;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public byte[] getB1() {
        return b1;
    }

    public void setB1(byte[] b1) {
        this.b1 = b1;
    }

    public byte[] getB2() {
        return b2;
    }

    public void setB2(byte[] b2) {
        this.b2 = b2;
    }
}
