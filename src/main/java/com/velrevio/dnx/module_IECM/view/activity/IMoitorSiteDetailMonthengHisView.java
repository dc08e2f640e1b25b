/*
 * Chart callbacks in two numbered sets, each with its own loading hook plus a bar chart and a line
 * chart fed float lists.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import java.util.List;

public interface IMoitorSiteDetailMonthengHisView {
    void showBarChart1(List<Float> dataList);

    void showLoading2();

    void showLineChart2(List<Float> dataList);

    void showLoading1();

    void showBarChart2(List<Float> dataList);

    void showLineChart1(List<Float> dataList);
}
