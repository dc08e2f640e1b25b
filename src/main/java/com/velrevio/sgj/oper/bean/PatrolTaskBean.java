/*
 * Holds the state of one patrol task for a station: ids, task and mode flags, dates, the
 * patroller, the location fix taken during the patrol, and a flag for whether the task has been
 * saved locally. It is a plain mutable holder with a getter and setter for each field, and it has
 * no Parcelable support and no validation.
 */
package com.velrevio.sgj.oper.bean;

/**
 * 巡视任务实体类
 */

public class PatrolTaskBean {
    /**
     * The ids and byte flags are primitives, so an unset task reads 0 rather than null. A fresh
     * object therefore reports patrolType 0, which by the field note means normal patrol.
     */
    private int stId;//电站id
    private int taskId;//巡视任务id
    /**
     * The flags are bytes holding -128 to 127, so callers passing an int must cast it, and values
     * outside that range wrap.
     */
    private byte isRawTask;//是否是生单任务
    private byte taskState;//任务状态
    private byte patrolType;//巡视模式(0：正常巡视 1：手工补录)
    private String patrolAddress;//巡视地址
    private String prePatrolDate;//上次巡视日期
    private String patrolDate;//巡视日期
    private String patrolPerson;//巡视人
    private String createDate;//任务创建时间
    private String createMode;//创建任务的模式

    public String getCreateMode() {
        return createMode;
    }

    public void setCreateMode(String createMode) {
        this.createMode = createMode;
    }

    private String xsrId;//巡视人id
    private String jd_time;//定位成功时候的时间
    /**
     * The coordinates, fix time and distance are strings, so any arithmetic on them needs parsing
     * by the caller.
     */
    private String lon;//巡视定位的经度
    private String lat;//巡视定位的纬度
    private String distance;//电站到巡视地距离
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getJd_time() {
        return jd_time;
    }

    public void setJd_time(String jd_time) {
        this.jd_time = jd_time;
    }



    public int getStId() {
        return stId;
    }

    public void setStId(int stId) {
        this.stId = stId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public byte getIsRawTask() {
        return isRawTask;
    }

    public void setIsRawTask(byte isRawTask) {
        this.isRawTask = isRawTask;
    }

    public byte getTaskState() {
        return taskState;
    }

    public void setTaskState(byte taskState) {
        this.taskState = taskState;
    }

    public byte getPatrolType() {
        return patrolType;
    }

    public void setPatrolType(byte patrolType) {
        this.patrolType = patrolType;
    }

    public String getPatrolAddress() {
        return patrolAddress;
    }

    public void setPatrolAddress(String patrolAddress) {
        this.patrolAddress = patrolAddress;
    }

    public String getPrePatrolDate() {
        return prePatrolDate;
    }

    public void setPrePatrolDate(String prePatrolDate) {
        this.prePatrolDate = prePatrolDate;
    }

    public String getPatrolDate() {
        return patrolDate;
    }

    public void setPatrolDate(String patrolDate) {
        this.patrolDate = patrolDate;
    }

    public String getPatrolPerson() {
        return patrolPerson;
    }

    public void setPatrolPerson(String patrolPerson) {
        this.patrolPerson = patrolPerson;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getXsrId() {
        return xsrId;
    }

    public void setXsrId(String xsrId) {
        this.xsrId = xsrId;
    }

    /**
     * Following bean naming, this pair exposes a boolean property called save. It is false until
     * setSave(true) is called.
     */
    public boolean isSave() {
        return isSave;
    }

    public void setSave(boolean save) {
        isSave = save;
    }

    /**
     * 是否已保存到本地
     */
    private boolean isSave;
}
