package com.velrevio.sgj.oper.listener;

/**
 * Gets the chosen name and its int id.
 */
public interface OnStationChooseListener {
    public void choose(String name,int id);
}
