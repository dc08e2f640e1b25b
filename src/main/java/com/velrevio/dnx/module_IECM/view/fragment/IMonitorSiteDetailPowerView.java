/*
 * A loading signal, two float series for a line chart, and two power figures.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import java.util.List;

public interface IMonitorSiteDetailPowerView {
    void showLoading();
    void showLinechart(List<Float> value, List<Float> data);
    void showPowerData(double value, double reverse);
}
