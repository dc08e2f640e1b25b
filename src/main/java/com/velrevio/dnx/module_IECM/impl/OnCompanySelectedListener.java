package com.velrevio.dnx.module_IECM.impl;

/**
 * 选择公司的接口
 */
public interface OnCompanySelectedListener {
    //公司选择之后的操作
    void onSelected(String item);
}
