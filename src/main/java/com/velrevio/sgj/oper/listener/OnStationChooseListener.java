package com.velrevio.sgj.oper.listener;

/**
 * Gets the chosen stationId and an int type code.
 */
public interface OnStationChooseListener {
    public void choose(String stationId,int type);
}
