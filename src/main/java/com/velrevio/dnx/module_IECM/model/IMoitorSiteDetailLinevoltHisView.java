/*
 * Declares view callbacks with two separate loading indicators and two displays: one for
 * Integer-keyed float series and one for Integer-keyed StatisticDataBean values.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.StatisticDataBean;

import java.util.List;
import java.util.Map;

public interface IMoitorSiteDetailLinevoltHisView {
    void showLoading1();
    void showLoading2();
    void showLinechartData(Map<Integer, List<Float>> linechartData);
    void showSTData(Map<Integer, StatisticDataBean> linechartData);
}
