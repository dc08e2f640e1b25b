package com.velrevio.dnx.module_IECM.bean;

/**
 * One item of the electricity health check (E28 electricExam2): which check, its period type, the device and
 * message of a fault, the flag the server gives and the score deducted. Kept in the improve table.
 */
public class ImproveBean {
    private String name;
    private String type;
    private String itemCode;
    private String message;
    private String dev_id;
    private String flag;
    private String tag;
    private String date;
    private String deductScore;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDeductScore() {
        return deductScore;
    }

    public void setDeductScore(String deductScore) {
        this.deductScore = deductScore;
    }
}
