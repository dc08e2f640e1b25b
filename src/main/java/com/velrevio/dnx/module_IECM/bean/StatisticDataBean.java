/*
 * Holds one set of statistics as Strings: an average, a maximum and a minimum, with occurTime_max
 * and occurTime_min recorded beside the extremes.
 */
package com.velrevio.dnx.module_IECM.bean;

/**
 * @Description 统计数据 bean
 */

public class StatisticDataBean {

    private String avg;
    private String max;
    private String min;
    private String occurTime_max;
    private String occurTime_min;

    /**
     * An explicit no-argument constructor; every field starts null, so callers must set each value
     * they later read.
     */
    public StatisticDataBean() {
    }

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getOccurTime_max() {
        return occurTime_max;
    }

    public void setOccurTime_max(String occurTime_max) {
        this.occurTime_max = occurTime_max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getOccurTime_min() {
        return occurTime_min;
    }

    public void setOccurTime_min(String occurTime_min) {
        this.occurTime_min = occurTime_min;
    }

}
