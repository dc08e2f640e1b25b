package com.velrevio.dnx.module_IECM.impl;

/**
 * 光伏资源树选择后的接口
 *
 */
public interface OnTreeSelectListener {
    //单位的选择之后的操作   告警信息中，还有电站选择操作
    void select(String item0, String item1, String item2);
}
