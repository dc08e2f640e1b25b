/*
 * Callback that passes a chosen string together with an int selection type.
 */
package com.velrevio.dnx.module_IECM.impl;

public interface OnSelectetGListener {
    void onSelected(String item, int selectType);
}
