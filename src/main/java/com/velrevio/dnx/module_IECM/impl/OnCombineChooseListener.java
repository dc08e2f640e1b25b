/*
 * Callback that hands its receiver a float value and five TextView widgets.
 */
package com.velrevio.dnx.module_IECM.impl;

import android.widget.TextView;

public interface OnCombineChooseListener {
    /*选择数据清单*/
    void click(float ypY, TextView tSay2, TextView tSay1, TextView t1, TextView tSay3, TextView t3);

}
