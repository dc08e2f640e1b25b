/*
 * Argument-free callback for a dialog confirm action, carrying no data back.
 */
package com.velrevio.sgj.oper.impl;

public interface OnDialogConfirmListener {
    void confirm();
}
