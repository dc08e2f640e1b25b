/*
 * Declares the alarm model: one loader for the company/station list and one for a filtered, paged
 * alarm list. Each reports through its own loading/completed/failed listener.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.sgj.oper.bean.AlarmInfoBean;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;

import java.util.List;

public interface IAlarmModel {
    void loadCompanyStationData(OnCSDataCLoadListener listener);
    /**
     * Every filter and paging argument, pageNo and pageSize included, is a String, so callers must
     * turn numbers into text first.
     */
    void loadAlarmData(String  ids, String isConfirmed, String  alarmLevel,String alarmType,String pageNo,String pageSize,OnAlarmInfoLoadListener listener);
    interface OnAlarmInfoLoadListener{
        void loading();
        void loadCompleted(List<AlarmInfoBean> data);
        void loadFailed();
    }
    interface OnCSDataCLoadListener{
        void loading();
        void loadCompleted(List<CompanyStationsInfoBean> data);
        void loadFailed();
    }
}
