/*
 * View contract that holds a single loading callback for a home screen.
 */
package com.velrevio.dnx.module_IECM.view.activity;

public interface IHomeView {
    void showLoading();
}
