/*
 * Single-method callback that passes one boolean to whoever implements it.
 */
package com.velrevio.dnx.module_IECM.impl;

public interface OnDialogListener {
    /*提示信息确认后的回调函数*/
    void confirm(boolean b);
}
