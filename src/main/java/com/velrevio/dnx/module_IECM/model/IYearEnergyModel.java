/*
 * Declares four loads for a year string. The first fetches the transformer list for a long station
 * id; the others fetch a pie summary, a per-month energy list and a per-month charge list, each
 * keyed by a String transformer id. All four listeners share the loading, loadCompleted and
 * loadFailed shape.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.bean.YearEnergyBean;
import com.velrevio.dnx.module_IECM.bean.YearEnergyPerMonBean;

import java.util.List;

public interface IYearEnergyModel {
    void loadTransfData(long StationID, OnTransfDataCompletedListener listener);

    void loadPieYearEnergyData(String S_Tranf_ID, String Y, OnPieDataCompletedListener listener);

    void loadYearEnergyForMonthData(String S_Tranf_ID, String Y, OnYearEnergyForMonthCompletedListener listener);

    /**
     * Delivers the same List<YearEnergyPerMonBean> type as loadYearEnergyForMonthData, so only the
     * listener type tells the two results apart.
     */
    void loadYearChargeForMonthData(String S_Tranf_ID, String Y, OnYearChargeForMonthCompletedListener listener);

    interface OnTransfDataCompletedListener {
        void loading();
        void loadCompleted(List<TransfInfoBean> transfList);
        void loadFailed();
    }
    interface OnPieDataCompletedListener {
        void loading();
        void loadCompleted(YearEnergyBean yearEnergy);
        void loadFailed();
    }
    interface OnYearEnergyForMonthCompletedListener {
        void loading();
        void loadCompleted(List<YearEnergyPerMonBean> yearEnergyPerMon);
        void loadFailed();
    }
    interface OnYearChargeForMonthCompletedListener {
        void loading();
        void loadCompleted(List<YearEnergyPerMonBean> yearEnergyPerMon);
        void loadFailed();
    }
}
