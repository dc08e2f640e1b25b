/*
 * Serves the transformer view. fetch hands the chosen StationInfoBean to the model and shows the
 * returned TransformerBean. fetchCSData loads the company and station list and gives it to the
 * view through dataStore, not through a display call.
 */
package com.velrevio.dnx.module_IECM.presenter.fragment_presenter;

import com.velrevio.dnx.module_IECM.bean.CompanyStationsInfoBean;
import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.bean.TransformerBean;
import com.velrevio.dnx.module_IECM.model.IEnergyUsingInfoModel;
import com.velrevio.dnx.module_IECM.model.ITransformerModel;
import com.velrevio.dnx.module_IECM.model.TransformerModelImpl;
import com.velrevio.dnx.module_IECM.view.fragment.ITransformerView;

import java.util.List;

public class TransformerPresenter extends BasePresenter<ITransformerView> {
    ITransformerModel transformerModel = new TransformerModelImpl();

    public void fetch(StationInfoBean bean) {
        // This listener has no loading() callback, so the view gets no loading state for
        // transformer data.
        transformerModel.loadData(bean, new ITransformerModel.OnCompletedListener() {
            @Override
            public void loadCompleted(TransformerBean transformerBean) {
                if (getView() != null) {
                    getView().showData(transformerBean);
                }
            }

            @Override
            public void loadFailed() {

            }
        });
    }

    public void fetchCSData() {
        // The listener type comes from IEnergyUsingInfoModel, not ITransformerModel, so this call
        // uses the energy-usage model's callback contract.
        transformerModel.loadCompanyStationData(new IEnergyUsingInfoModel.OnCSDataCompletedListener() {
            @Override
            public void loading() {
            }

            @Override
            public void loadCompleted(List<CompanyStationsInfoBean> dataList) {
                if (getView() != null) {
                    getView().dataStore(dataList);
                }
            }

            @Override
            public void loadFailed() {

            }
        });
    }
}
