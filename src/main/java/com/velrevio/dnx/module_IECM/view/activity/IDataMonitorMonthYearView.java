/*
 * Paired callbacks for a month and a year chart, each with loading, success with float values, and
 * failure.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import java.util.List;

public interface IDataMonitorMonthYearView {
    void onMonthLoading();

    void onMonthSuccess(List<Float> list);

    void onMonthFailure();

    void onYearLoading();

    void onYearSuccess(List<Float> list2);

    void onYearFailure();

}
