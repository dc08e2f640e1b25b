/*
 * Callback delivering seven strings at once: a keyword, user ids and names, state ids and names,
 * and begin and end times.
 */
package com.velrevio.sgj.oper.listener;

public interface OnShaixuanListener {
    public void shaixuan(String keyWord,String userIds,String userNames,String stateIds,String stateNames,String beginTime,String endTime);
}
