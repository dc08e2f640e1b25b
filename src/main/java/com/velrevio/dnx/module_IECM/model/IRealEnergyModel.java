/*
 * Declares three loads: the transformer list for a long station id, a real-time Float series, and
 * a DayEnergyBean. The last two are keyed by a String transformer id and a Ym string. All three
 * listeners share the loading, loadCompleted and loadFailed shape.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.DayEnergyBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;

import java.util.List;

public interface IRealEnergyModel {
    void loadRealData(String S_Tranf_ID, String Ym, OnRealDataCompletedListener listener);
    /**
     * Takes the station id as a long, unlike the String transformer ids the other two loads take.
     */
    void loadTransfData(long StationID, OnTransfDataCompletedListener listener);
    void loadEnergyData(String S_Tranf_ID, String Ym, OnEnergyDatasCompletedListener listener);


/********************************************************************    日电能实时曲线回调   *****************************************************/

    //Transf
    interface OnTransfDataCompletedListener{
        void loading();
        void loadCompleted(List<TransfInfoBean> transfList);
        void loadFailed();
    }
    //RealData
    interface OnRealDataCompletedListener{
        void loading();
        void loadCompleted(List<Float> values);
        void loadFailed();
    }
    //Energys
    interface OnEnergyDatasCompletedListener{
        void loading();
        void loadCompleted(DayEnergyBean dayEnergy);
        void loadFailed();
    }
}
