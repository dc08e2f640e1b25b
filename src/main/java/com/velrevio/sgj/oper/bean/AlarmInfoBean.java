/*
 * Carries the text of one alarm row: where it happened, what kind it is, its detail, when it began
 * and ended, and its status.
 */
package com.velrevio.sgj.oper.bean;

/**
 * One alarm row (operations and energy alarm lists); the serial number is the row's 1-based place in the answer.
 */
public class AlarmInfoBean {
    /**
     * Kept as a string, so the numbering is whatever the filler puts here; nothing in this class
     * computes it.
     */
    private String serialNum;
    private String monitorSite;
    private String alarmType;
    private String alarmDetail;
    /**
     * Both times are plain strings; this class does no parsing and no check that the end comes
     * after the start.
     */
    private String occurTime;
    private String endTime;
    /**
     * Status is free text here; no set of allowed values is enforced.
     */
    private String status;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getMonitorSite() {
        return monitorSite;
    }

    public void setMonitorSite(String monitorSite) {
        this.monitorSite = monitorSite;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmDetail() {
        return alarmDetail;
    }

    public void setAlarmDetail(String alarmDetail) {
        this.alarmDetail = alarmDetail;
    }

    public String getOccurTime() {
        return occurTime;
    }

    public void setOccurTime(String occurTime) {
        this.occurTime = occurTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
