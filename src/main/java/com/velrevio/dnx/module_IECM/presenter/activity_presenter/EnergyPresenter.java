/*
 * Presenter for the energy view that creates its own energy model instance at construction; it
 * reaches the view through the generic base presenter.
 */
package com.velrevio.dnx.module_IECM.presenter.activity_presenter;

import com.velrevio.dnx.module_IECM.bean.StationInfoBean;
import com.velrevio.dnx.module_IECM.model.EnergyModelImpl;
import com.velrevio.dnx.module_IECM.model.IEnergyUsingInfoModel;
import com.velrevio.dnx.module_IECM.view.activity.IEnergyView;

public class EnergyPresenter extends BasePresenter<IEnergyView> {
    private IEnergyUsingInfoModel mEnergyModel = new EnergyModelImpl();
    
    public void fetch(StationInfoBean stationInfoBean) {
        
    }
}
