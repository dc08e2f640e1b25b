/*
 * Pairs a float maximum with a time string; the float defaults to 0.0 and the time to null until
 * set.
 */
package com.velrevio.dnx.module_IECM.bean;

public class MaxNeedBean {

    private float max_value;
    private String max_time;

    public float getMax_value() {
        return max_value;
    }

    public void setMax_value(float max_value) {
        this.max_value = max_value;
    }

    public String getMax_time() {
        return max_time;
    }

    public void setMax_time(String max_time) {
        this.max_time = max_time;
    }
}
