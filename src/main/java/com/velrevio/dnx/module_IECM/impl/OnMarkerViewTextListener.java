/*
 * Single-method callback that passes one int tag to whoever implements it.
 */
package com.velrevio.dnx.module_IECM.impl;

public interface OnMarkerViewTextListener {
    void setText(int tag);
}
