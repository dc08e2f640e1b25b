/*
 * Callbacks for an alarm screen: loading, the delivered alarm entries, failure, and a list of
 * company stations to store.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import com.velrevio.sgj.oper.bean.AlarmInfoBean;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;

import java.util.List;

public interface IAlarmView {
    void showLoading();

    void showData(List<AlarmInfoBean> dataList);

    void onFailure();

    void dataStore(List<CompanyStationsInfoBean> dataList);
}
