/*
 * Holds one company's profile as eleven text fields, each with a getter and setter that only read
 * or assign it, with no checks or conversion.
 */
package com.velrevio.dnx.module_IECM.bean;

/**
 * A company's base information as the server sends it (Gson keys = field names).
 */
public class ComBaseInfoBean {
    private String name;
    private String area;
    /**
     * Counts, funds and capacities are kept as text, not numbers. A caller that needs arithmetic
     * must parse them itself and handle empty or non-numeric values.
     */
    private String employee_count;
    private String register_funds;
    private String user_number;
    private String vol_trans_count;
    private String monitor_count;
    private String contract_capacity;
    /**
     * Gson fills fields by matching JSON keys to field names. Renaming a field such as this one or
     * run_compacity stops it from being filled from the server reply.
     */
    private String run_compacity;
    private String elec_responser;
    private String responser_tel;

    /**
     * Getters return the stored reference as it is. A key missing from the parsed JSON leaves its
     * field null.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getEmployee_count() {
        return employee_count;
    }

    public void setEmployee_count(String employee_count) {
        this.employee_count = employee_count;
    }

    public String getRegister_funds() {
        return register_funds;
    }

    public void setRegister_funds(String register_funds) {
        this.register_funds = register_funds;
    }

    public String getUser_number() {
        return user_number;
    }

    public void setUser_number(String user_number) {
        this.user_number = user_number;
    }

    public String getVol_trans_count() {
        return vol_trans_count;
    }

    public void setVol_trans_count(String vol_trans_count) {
        this.vol_trans_count = vol_trans_count;
    }

    public String getMonitor_count() {
        return monitor_count;
    }

    public void setMonitor_count(String monitor_count) {
        this.monitor_count = monitor_count;
    }

    public String getContract_capacity() {
        return contract_capacity;
    }

    public void setContract_capacity(String contract_capacity) {
        this.contract_capacity = contract_capacity;
    }

    public String getRun_compacity() {
        return run_compacity;
    }

    public void setRun_compacity(String run_compacity) {
        this.run_compacity = run_compacity;
    }

    public String getElec_responser() {
        return elec_responser;
    }

    public void setElec_responser(String elec_responser) {
        this.elec_responser = elec_responser;
    }

    public String getResponser_tel() {
        return responser_tel;
    }

    public void setResponser_tel(String responser_tel) {
        this.responser_tel = responser_tel;
    }
}
