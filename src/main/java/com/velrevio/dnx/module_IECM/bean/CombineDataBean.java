/*
 * Bundles load-rate figures kept as strings, four series of Float readings and two run capacity
 * strings into one object, which is filled and read only through plain accessors.
 */
package com.velrevio.dnx.module_IECM.bean;

import java.util.List;

public class CombineDataBean {
    private String per1_year; //主变年负载率
    private String per1_month; //主变月负载率
    private String per2_year; // 变压器年负载率
    private String per2_month; //变压器月负载率
    /**
     * Each reading is a boxed Float. The list itself is stored and returned by reference, not
     * copied, so if a caller changes the list after setL1, getL1 returns the changed list.
     */
    private List<Float> l1; //近7天的主变负荷数据
    private List<Float> l2; //近7天的变压器负荷数据
    private List<Float> l3;
    private List<Float> l4;
    /**
     * runCap1 and runCap2 are strings like the load rates, so any arithmetic that combines them
     * with the Float series needs parsing first.
     */
    private String runCap1;
    private String runCap2;

    public String getRunCap1() {
        return runCap1;
    }

    public void setRunCap1(String runCap1) {
        this.runCap1 = runCap1;
    }

    public String getRunCap2() {
        return runCap2;
    }

    public void setRunCap2(String runCap2) {
        this.runCap2 = runCap2;
    }

    public String getPer1_month() {
        return per1_month;
    }

    public void setPer1_month(String per1_month) {
        this.per1_month = per1_month;
    }

    public String getPer2_month() {
        return per2_month;
    }

    public void setPer2_month(String per2_month) {
        this.per2_month = per2_month;
    }

    public String getPer1_year() {
        return per1_year;
    }

    public void setPer1_year(String per1_year) {
        this.per1_year = per1_year;
    }

    public String getPer2_year() {
        return per2_year;
    }

    public void setPer2_year(String per2_year) {
        this.per2_year = per2_year;
    }

    public List<Float> getL1() {
        return l1;
    }

    public void setL1(List<Float> l1) {
        this.l1 = l1;
    }

    public List<Float> getL2() {
        return l2;
    }

    public void setL2(List<Float> l2) {
        this.l2 = l2;
    }

    public List<Float> getL3() {
        return l3;
    }

    public void setL3(List<Float> l3) {
        this.l3 = l3;
    }

    public List<Float> getL4() {
        return l4;
    }

    public void setL4(List<Float> l4) {
        this.l4 = l4;
    }
}
