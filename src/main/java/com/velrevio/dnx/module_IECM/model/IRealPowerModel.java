/*
 * Declares three loads: the transformer list for a long station id, a real-time curve for a
 * transformer id and Ymd string, and a DayPowerBean for a transformer id and Ym string. The curve
 * is delivered as two Float lists in a single callback.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.DayPowerBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;

import java.util.List;

public interface IRealPowerModel {
    void loadRealData(String S_Tranf_ID, String Ymd, OnRealDataCompletedListener listener);
    void loadTransfData(long StationID, OnTransfDataCompletedListener listener);
    void loadPowerData(String S_Tranf_ID, String Ym, OnPowerDataCompletedListener listener);


/********************************************************************    日功率实时曲线回调   *****************************************************/

    //Transf
    interface OnTransfDataCompletedListener{
        void loading();
        void loadCompleted(List<TransfInfoBean> transfList);
        void loadFailed();
    }
    //RealData
    interface OnRealDataCompletedListener{
        void loading();
        /**
         * Both series arrive in one call, so a listener receives them together or not at all.
         */
        void loadCompleted(List<Float> values1, List<Float> values2);
        void loadFailed();
    }
    //Powers
    interface OnPowerDataCompletedListener{
        void loading();
        void loadCompleted(DayPowerBean dayPower);
        void loadFailed();
    }
}
