/*
 * Declares the device-monitor model: one loader for the company/station list and one for the
 * inverter list of a given ID, each with an onLoading/onFailure/onSuccess listener.
 */
package com.velrevio.dnx.module_IECM.model;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.InverterBean;

import java.util.List;

public interface IDeviceMonitorModel {
    void loadCompanyStationData(OnCompanyDataListener listener);
    /**
     * The final on id does not bind implementations, because parameter modifiers are not part of
     * an interface method's signature.
     */
    void loadInverterData(final String id,OnLnverterDataListener listener);

    interface OnCompanyDataListener {
        void onLoading();

        void onFailure();

        void onSuccess(List<CompanyStationsInfoBean> companyStationsInfoBeans);
    }
    interface OnLnverterDataListener{
        void onLoading();

        void onFailure();

        void onSuccess(List<InverterBean> inverterBeans);
    }
}
