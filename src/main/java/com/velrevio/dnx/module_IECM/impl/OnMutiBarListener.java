/*
 * Callback that hands its receiver a float value and three TextView widgets.
 */
package com.velrevio.dnx.module_IECM.impl;

import android.widget.TextView;

public interface OnMutiBarListener {
    /*选择数据清单*/
    void click(float ypY, TextView tSay2, TextView t2, TextView tSay1);
}
