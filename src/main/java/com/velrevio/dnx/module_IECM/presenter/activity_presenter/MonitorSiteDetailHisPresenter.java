/*
 * Presenter bound to the history view type, adding nothing to BasePresenter.
 */
package com.velrevio.dnx.module_IECM.presenter.activity_presenter;

import com.velrevio.dnx.module_IECM.view.activity.IMoitorSiteDetailHisView;

public class MonitorSiteDetailHisPresenter extends BasePresenter<IMoitorSiteDetailHisView> {
}
