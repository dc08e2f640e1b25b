package com.velrevio.sgj.oper.listener;

/**
 * All seven values arrive as strings, including the start and end times.
 */
public interface OnShaixuanListener {
    public void shaixuan(String stationId,String factoryId,String taskDetailId,String startTime,String endTime,String state,String isFree);
}
