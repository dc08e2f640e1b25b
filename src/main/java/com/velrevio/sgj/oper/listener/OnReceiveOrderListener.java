/*
 * Callback carrying a row position; QSListAdapter fires it from each row's button.
 */
package com.velrevio.sgj.oper.listener;

public interface OnReceiveOrderListener {
    public void receive(int position);
}
