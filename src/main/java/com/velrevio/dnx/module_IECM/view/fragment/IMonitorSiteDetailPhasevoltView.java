/*
 * A loading signal, a line chart taking one float series per integer key, and two power figures.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import java.util.List;
import java.util.Map;

public interface IMonitorSiteDetailPhasevoltView {
    void showLoading();
    void showLinechart(Map<Integer, List<Float>> data);
    void showPowerData(double value, double reverse);
}
