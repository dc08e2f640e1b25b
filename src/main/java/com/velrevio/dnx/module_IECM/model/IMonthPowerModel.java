/*
 * Declares three loads that share one listener shape of loading, loadCompleted and loadFailed. The
 * first fetches the transformer list for a station, and the other two fetch a MonthPowerBean
 * summary and a MonthLinechartPowerBean1 chart, both keyed by a String transformer id and a Ym
 * string.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.MonthLinechartPowerBean1;
import com.velrevio.dnx.module_IECM.bean.MonthPowerBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;

import java.util.List;

public interface IMonthPowerModel {
    /**
     * Takes the station id as a long, while the two loads below take their transformer id as a
     * String.
     */
    void loadTransfData(long StationID, OnTransfDataCompletedListener listener);
    void loadPowerData(String S_Tranf_ID, String Ym, OnPowerDataCompletedListener listener);
    void loadLinechartData(String TranfID, String Ym, OnLinechartDataCompletedListener listener);

/********************************************************************    月功率回调   *****************************************************/

    //Transf
    interface OnTransfDataCompletedListener{
        void loading();
        void loadCompleted(List<TransfInfoBean> transfList);
        void loadFailed();
    }
    //Powers
    interface OnPowerDataCompletedListener{
        void loading();
        void loadCompleted(MonthPowerBean monthPower);
        void loadFailed();
    }
    //Linecharts
    interface OnLinechartDataCompletedListener{
        void loading();
        void loadCompleted(MonthLinechartPowerBean1 monthLinechartPower);
        void loadFailed();
    }

}
