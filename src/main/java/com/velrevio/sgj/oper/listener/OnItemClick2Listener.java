package com.velrevio.sgj.oper.listener;

/**
 * Gets a type code plus two positions, in that order.
 */
public interface OnItemClick2Listener {
    void click(int type, int position, int position2);
}
