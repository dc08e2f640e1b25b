/*
 * Callbacks for a company information screen: one stores the company and station list, the other
 * shows a company's details.
 */
package com.velrevio.dnx.module_IECM.view.fragment;

import com.velrevio.dnx.module_IECM.bean.CoinfoBean;
import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import java.util.List;

/**
 * What PersonalCenterCoinfo_UsingEngPresenter hands to its view.
 */
public interface IPersonalCenterCoinfo_UsingEngView {
    void dataStore(List<CompanyStationsInfoBean> b);
    void showData(CoinfoBean item);
}
