/*
 * Declares three year-level loads. A YearPowerBean summary and a YearLinechartPowerBean1 chart are
 * each fetched for a String transformer id and a year string, and the transformer list is fetched
 * for a long station id. Each load reports through its own loading, loadCompleted and loadFailed
 * listener.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.bean.YearLinechartPowerBean1;
import com.velrevio.dnx.module_IECM.bean.YearPowerBean;

import java.util.List;

public interface IYearPowerModel {
    void loadPowerData(String S_Tranf_ID, String Y, OnPowerDataCompletedListener listener);
    /**
     * Takes the station id as a long, while the other two loads take String ids.
     */
    void loadTransfData(long StationID, OnTransfDataCompletedListener listener);
    void loadLinechartData(String TranfID, String Y, OnLinechartDataCompletedListener listener);

/********************************************************************    年功率回调   *****************************************************/

    //Transf
    interface OnTransfDataCompletedListener{
        void loading();
        void loadCompleted(List<TransfInfoBean> transfList);
        void loadFailed();
    }
    //Powers
    interface OnPowerDataCompletedListener{
        void loading();
        void loadCompleted(YearPowerBean yearPower);
        void loadFailed();
    }
    //Linecharts
    interface OnLinechartDataCompletedListener{
        void loading();
        void loadCompleted(YearLinechartPowerBean1 yearLinechartPower);
        void loadFailed();
    }
}
