/*
 * Site detail callbacks: one loading hook and two double values for the power display.
 */
package com.velrevio.dnx.module_IECM.view.activity;

public interface IMonitorSiteDetailView {
    void showLoading();

    void showPowerData(double activeVal, double dianrongzhiVal);
}
