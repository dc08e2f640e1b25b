/*
 * View contract with no callbacks, so implementing it adds no methods.
 */
package com.velrevio.dnx.module_IECM.view.activity;

public interface IMoitorSiteDetailHisView {
}
