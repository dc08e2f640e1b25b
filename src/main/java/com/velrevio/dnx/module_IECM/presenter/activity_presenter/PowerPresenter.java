/*
 * Presenter for the power view that adds no behaviour to its base class; it only fixes the view
 * type to IPowerView.
 */
package com.velrevio.dnx.module_IECM.presenter.activity_presenter;

import com.velrevio.dnx.module_IECM.view.activity.IPowerView;

public class PowerPresenter extends BasePresenter<IPowerView> {
}
