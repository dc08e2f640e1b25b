/*
 * A loading signal, two float series for a line chart, and a pair of day and month values.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import java.util.List;

public interface IMonitorSiteDetailPowerfactorView {
    void showLoading();
    void showLinechart(List<Float> value,List<Float> data);
    void showPowerData(double dayvalue, double monthvalue);
}
