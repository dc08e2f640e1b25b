/*
 * Two loading hooks, a second line chart fed one float list, and a first line chart fed three
 * float series.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import java.util.List;

public interface IMoitorSiteDetailPowerfactorHisView {

    void showLineChart2(List<Float> dataList);

    void showLoading1();

    void showLoading2();

    void showLineChart1(List<Float> activePower, List<Float> inPk, List<Float> noPk);
}
