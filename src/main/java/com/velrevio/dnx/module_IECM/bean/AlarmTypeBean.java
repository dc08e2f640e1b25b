/*
 * Holds one alarm type entry as three strings: a type code, how many alarms have that type, and a
 * readable name. Each is read and replaced through its own getter and setter, with no checks or
 * conversion.
 */
package com.velrevio.dnx.module_IECM.bean;

/**
 * 告警类型信息
 */
public class AlarmTypeBean {
    private String alarm_type; //类型
    private String count; //个数
    private String alarm_type_name; //类型名称

    public String getAlarm_type() {
        return alarm_type;
    }

    public void setAlarm_type(String alarm_type) {
        this.alarm_type = alarm_type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAlarm_type_name() {
        return alarm_type_name;
    }

    public void setAlarm_type_name(String alarm_type_name) {
        this.alarm_type_name = alarm_type_name;
    }
}
