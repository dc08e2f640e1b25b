package com.velrevio.dnx.module_IECM.view.fragment;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;

import java.util.List;

/**
 * The single-line diagram: its loading state, the picture id to show, and the company list.
 */
public interface IPrimaryFigureView {
    void showLoading();
    void showData(String data);
    void dataStore(List<CompanyStationsInfoBean> data);
}
