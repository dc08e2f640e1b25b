/*
 * Single-method callback that passes one int position to whoever implements it.
 */
package com.velrevio.dnx.module_IECM.impl;

/**
 * 报表查看接口
 *
 */
public interface onSeeReportListener {
    void see(int position);
}
