/*
 * Callback invoked on a dialog confirm, passing back a single text value.
 */
package com.velrevio.sgj.oper.impl;

public interface OnDialogConfirm2Listener {
    void confirm(String text);
}
