package com.velrevio.sgj.oper.bean;

/**
 * One cell of the schedule grid (a person on a day): the shift name shown (workType, "" when
 * blank), its shift id, whether the person is scheduled in other groups that day (type "1"), and
 * the cell's state.
 */
public class PaiBanInfo {

    public enum Status {
        BLANK, REVERSE
    }

    private String id;
    private String workType;
    private String banciId;
    private String type;
    private Status status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getBanciId() {
        return banciId;
    }

    public void setBanciId(String banciId) {
        this.banciId = banciId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
