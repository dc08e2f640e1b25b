package com.velrevio.dnx.module_IECM.view.fragment;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.TransformerBean;

import java.util.List;

/**
 * The station's transformer figures and the company list.
 */
public interface ITransformerView {
    void showData(TransformerBean transformerBean);
    void dataStore(List<CompanyStationsInfoBean> dataList);
}
