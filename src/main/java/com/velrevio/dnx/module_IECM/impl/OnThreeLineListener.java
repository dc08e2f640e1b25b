/*
 * Callback that hands its receiver a float value and four TextView widgets.
 */
package com.velrevio.dnx.module_IECM.impl;

import android.widget.TextView;

public interface OnThreeLineListener {
    /*选择数据清单*/
    void click(float y1, TextView s2, TextView s1, TextView t1, TextView t2);
}
