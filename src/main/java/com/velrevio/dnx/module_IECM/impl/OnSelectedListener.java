package com.velrevio.dnx.module_IECM.impl;

/**
 * 选择电站时的接口
 *
 */
public interface OnSelectedListener {
    //电站选择之后的操作
    void onSelected(String item);
}
