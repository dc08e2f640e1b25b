package com.velrevio.dnx.module_IECM.impl;

/**
 *  光伏监控-电能监控页面选择监控对象接口
 */
public interface OnMonitorChangeListener {
    //监控对象选择之后的操作
    void change(String item);
}
