/*
 * Callback that hands its receiver a float value and seven TextView widgets.
 */
package com.velrevio.dnx.module_IECM.impl;

import android.widget.TextView;

public interface OnSixLineListener {
    /*选择数据清单*/
    void click(float y1, TextView s1, TextView t1, TextView s3, TextView t3, TextView s4, TextView t4, TextView t5);

}
