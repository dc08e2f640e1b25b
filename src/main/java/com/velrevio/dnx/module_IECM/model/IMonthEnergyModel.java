/*
 * Declares loading a MonthEnergyBean for a station id and Ym string, and loading the transformer
 * list for a station. Each load reports loading, loadCompleted or loadFailed through its own
 * listener.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.MonthEnergyBean;
import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;

import java.util.List;

public interface IMonthEnergyModel {
    void loadData(String StationID, String Ym, OnMonthEnergyDataCompletedListener listener);
    /**
     * Takes the station id as a long, while loadData takes it as a String, so callers hold or
     * convert both forms.
     */
    void loadTransfData(long StationID, OnTransfDataCompletedListener listener);


/********************************************************************    月电能回调   *****************************************************/

    interface OnTransfDataCompletedListener{
        void loading();
        void loadCompleted(List<TransfInfoBean> transfList);
        void loadFailed();
    }

    interface OnMonthEnergyDataCompletedListener{
        void loading();
        void loadCompleted(MonthEnergyBean monthEnergy);
        void loadFailed();
    }

}
