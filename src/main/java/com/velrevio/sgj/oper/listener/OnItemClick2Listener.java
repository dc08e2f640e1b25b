package com.velrevio.sgj.oper.listener;

/**
 * Gets a type code plus the row and column of the cell, in that order.
 */
public interface OnItemClick2Listener {
    void click(int type, int row, int column);
}
