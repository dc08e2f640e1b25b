/*
 * View callback with one hook for showing a loading state.
 */
package com.velrevio.dnx.module_IECM.view.activity;

public interface IPowerView {
    void showLoading();
}
