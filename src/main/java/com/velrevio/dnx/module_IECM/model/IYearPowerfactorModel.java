/*
 * Declares four loads. Transformer and ZhuBeiInfoBean lists are fetched for a long station id, and
 * a per-month YearPowerfactorPermonthBean list is fetched for a transformer id and year string. A
 * YearLinechartPowerfactorBean1 chart is also fetched for a ZBID and year string. Every listener
 * has loading, loadCompleted and loadFailed.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.bean.YearLinechartPowerfactorBean1;
import com.velrevio.dnx.module_IECM.bean.YearPowerfactorPermonthBean;
import com.velrevio.dnx.module_IECM.bean.ZhuBeiInfoBean;

import java.util.List;

public interface IYearPowerfactorModel {
    void loadTransfData(long StationID, OnTransfDataCompletedListener listener);
    /**
     * Takes the same long station id as loadTransfData but reports a ZhuBeiInfoBean list through
     * its own listener.
     */
    void loadZBData(long StationID, OnZBDataCompletedListener listener);
    void loadYearData(String S_Tranf_ID, String Y, OnYearDataCompletedListener listener);
    /**
     * Keyed by a ZBID string rather than the transformer id that loadYearData takes.
     */
    void loadYearLinechartData(String ZBID, String Y, OnLineChartDataCompletedListener listener);

/********************************************************************    年功率因数回调   *****************************************************/

    //Transf
    interface OnTransfDataCompletedListener{
        void loading();
        void loadCompleted(List<TransfInfoBean> transfList);
        void loadFailed();
    }
    //ZB
    interface OnZBDataCompletedListener{
        void loading();
        void loadCompleted(List<ZhuBeiInfoBean> zhuBeiList);
        void loadFailed();
    }
    //Y
    interface OnYearDataCompletedListener{
        void loading();
        void loadCompleted(List<YearPowerfactorPermonthBean> yearPowerfactorPermonthBean);
        void loadFailed();
    }
    //LineChart
    interface OnLineChartDataCompletedListener{
        void loading();
        void loadCompleted(YearLinechartPowerfactorBean1 yearLinechartPowerfactorBean1);
        void loadFailed();
    }
}
