/*
 * Holds one report's id, station id and two time values as text, set and read through plain
 * accessors.
 */
package com.velrevio.dnx.module_IECM.bean;

/**
 * One energy-analysis report of a station: its id, upload date, report period and station id.
 */
public class EnergyAnalysisBean {
    private String id;
    /**
     * up_date and report_time are stored as the server's strings. No date format is checked or
     * applied here.
     */
    private String up_date;
    private String report_time;
    private String resource_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUp_date() {
        return up_date;
    }

    public void setUp_date(String up_date) {
        this.up_date = up_date;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }
}
