/*
 * Callbacks a power-factor presenter drives on its view: it starts two loading indicators,
 * delivers lists of ZhuBeiInfoBean and TransfInfoBean, and hands over a year of line-chart data
 * and its per-month list.
 */
package com.velrevio.dnx.module_IECM.view.activity;

import com.velrevio.dnx.module_IECM.bean.TransfInfoBean;
import com.velrevio.dnx.module_IECM.bean.YearLinechartPowerfactorBean1;
import com.velrevio.dnx.module_IECM.bean.YearPowerfactorPermonthBean;
import com.velrevio.dnx.module_IECM.bean.ZhuBeiInfoBean;

import java.util.List;

public interface IPowerFactorView {
    void showLinechartLoading();

    void showListLoading();

    void storeAndShowZBData(List<ZhuBeiInfoBean> data);

    void storeAndShowTransfData(List<TransfInfoBean> data);

    void showLineChartYearData(YearLinechartPowerfactorBean1 data);

    void showYearDataList(List<YearPowerfactorPermonthBean> data);
}
