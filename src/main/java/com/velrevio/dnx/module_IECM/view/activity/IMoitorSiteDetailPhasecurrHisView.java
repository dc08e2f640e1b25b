/*
 * Two loading hooks, line-chart data as float lists keyed by integer, and statistics beans keyed
 * by integer.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import com.velrevio.dnx.module_IECM.bean.StatisticDataBean;

import java.util.List;
import java.util.Map;

public interface IMoitorSiteDetailPhasecurrHisView {

    void showLinechartData(Map<Integer, List<Float>> result);

    void showLoading1();

    void showLoading2();

    void showSTData(Map<Integer, StatisticDataBean> result1);
}
