/*
 * Presenter-facing callbacks that EnergyActivity implements, each with an empty body there.
 */
package com.velrevio.dnx.module_IECM.view.activity;

public interface IEnergyView {
    void showEnergyList(String s);

    void showLoading();

    void showEnergyPie(String s);
}
