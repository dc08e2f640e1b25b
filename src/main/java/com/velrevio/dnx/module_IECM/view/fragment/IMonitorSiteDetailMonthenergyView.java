/*
 * A loading signal, one float series each for a line chart and a bar chart, and two power figures.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import java.util.List;

public interface IMonitorSiteDetailMonthenergyView {
    void showLoading();
    void showLinechart(List<Float> data);
    void showBarchart(List<Float> data);
    void showPowerData(double value, double reverse);
}
