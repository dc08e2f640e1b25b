/*
 * Plain holder for three strings; with no explicit constructor, the default one leaves each null
 * until its setter runs.
 */
package com.velrevio.dnx.module_IECM.bean;

public class EnergyUseInfoBean {

    /**
     * Fields have package-level access, so other classes in this package can read or write them
     * directly, bypassing the setters.
     */
    String user_number;
    String contract_capacity;
    String run_compacity;

    public String getUser_number() {
        return user_number;
    }

    public void setUser_number(String user_number) {
        this.user_number = user_number;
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
}
