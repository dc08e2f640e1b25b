/*
 * Callback receiving a chosen banci as both its display text and its id.
 */
package com.velrevio.sgj.oper.impl;

public interface OnChooseBanci2Listener {
    void confirm(String banci, String banciId);
}
