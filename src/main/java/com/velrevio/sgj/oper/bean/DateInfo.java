/*
 * Pairs a date string with a week string; setDate stores its parameter, named data, into the Date
 * field.
 */
package com.velrevio.sgj.oper.bean;

public class DateInfo {

    private String Date;
    private String week;

    public String getDate() {
        return Date;
    }

    public void setDate(String data) {
        this.Date = data;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
